/*
 * Drives a screen that moves a token balance from one chain instance to another for the wallet
 * address stored under "current_wallet_address". On start it loads the instance list, falling back
 * to CoreInstanceEnum when the server returns none, then loads the source instance's fee and its
 * first token balance. Popups let the user pick instances and tokens, and each choice's id is kept
 * in that view's tag. Submitting validates the form, unlocks a Keystore by fingerprint or
 * password, and runs submitCrossTransfer on a worker thread. That method chains blocking requests
 * for balance, fee and transaction height, signs a cross-out transaction and broadcasts it,
 * reporting back through mHandle on the main thread.
 */
package org.cydano.wallet.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.ListPopupWindow;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Cipher;

import org.json.JSONObject;
import org.cydano.core.base.Amount;
import org.cydano.core.base.Unit;
import org.cydano.core.chain.structure.instance.CoreInstanceEnum;
import org.cydano.core.chain.transaction.Tx;
import org.cydano.core.chain.transaction.TxCrossService;
import org.cydano.core.chain.transaction.TxGasType;
import org.cydano.core.chain.transaction.context.TxContext;
import org.cydano.core.chain.transaction.context.TxContextService;
import org.cydano.core.crypto.Key;
import org.cydano.core.crypto.bip39.Language;
import org.cydano.core.mailbox.Mail;
import org.cydano.core.mailbox.MailType;
import org.cydano.core.token.CoreTokenEnum;
import org.cydano.core.util.Hex;
import org.cydano.core.wallet.Keystore;
import org.cydano.core.wallet.WalletUtils;
import org.cydano.wallet.R;
import org.cydano.wallet.biometric.BiometricPromptManager;
import org.cydano.wallet.callback.ResultCallback;
import org.cydano.wallet.constant.Constant;
import org.cydano.wallet.entity.InstanceEntity;
import org.cydano.wallet.entity.WalletEntity;
import org.cydano.wallet.entity.rsponse.InstanceListResponse;
import org.cydano.wallet.entity.rsponse.TokenBalanceResponse;
import org.cydano.wallet.utils.AesUtils;
import org.cydano.wallet.utils.ConvertUtils;
import org.cydano.wallet.utils.DaoUtils;
import org.cydano.wallet.utils.Logger;
import org.cydano.wallet.utils.Urls;
import org.cydano.wallet.widgets.PasswordEditDialog;

public class CrossInstanceTransferActivity extends BaseActivity {

    /**
     * Request code for the broadcast status screen started on success.
     */
    private static int REQUEST_CODE_SUCCESS = 1;

    @BindView(R.id.from_instance_tv)
    TextView fromInstanceTv;
    @BindView(R.id.from_token_tv)
    TextView fromTokenTv;
    @BindView(R.id.to_instance_tv)
    TextView toInstanceTv;
    @BindView(R.id.to_token_tv)
    TextView toTokenTv;
    @BindView(R.id.cross_amount_et)
    EditText crossAmountEt;
    @BindView(R.id.unit_tv)
    TextView unitTv;
    @BindView(R.id.fee_tv)
    TextView feeTv;
    @BindView(R.id.submit_btn)
    Button submitBtn;
    @BindView(R.id.send_btn)
    TextView sendBtn;
    /**
     * When true, the next token balance response fills the view with its first asset instead of
     * opening a popup. getInstanceList sets it before the initial fetch, and the first flagged
     * response clears it.
     */
    private boolean isShowQuantity;
    /**
     * Instances offered by both instance popups; while it is null or empty the popups do not open.
     */
    private List<InstanceListResponse.DataBean> instanceList;
    /**
     * Read once in init and used as the address for getAllTokenBalance.
     */
    private String currentWalletAddress;

    // what: 0 = generic failure, 1 = cross out tx broadcast (obj is the tx hash), 2 = failure with message in obj
    private Handler mHandle = new Handler() {
        // Runs on the main thread, so each handled case first hides the progress dialog that the
        // submit path showed before starting its worker thread.
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    hideProcessDialog();
                    if (msg.obj == null) {
                        toast(R.string.failure);
                    } else {
                        // Only the not-enough text posted by submitCrossTransfer for fee
                        // shortfalls is shown as is; any other object falls back to the generic
                        // failure toast.
                        if (msg.obj.toString().equals(getString(R.string.nac_not_enough))) {
                            toast(msg.obj.toString());
                        } else {
                            toast(R.string.failure);
                        }
                    }
                    break;
                case 1:
                    hideProcessDialog();
                    String hash = msg.obj != null ? msg.obj.toString() : "";
                    // Rebuilds the source asset from the from-token view. Its tag holds the token
                    // id and its text is "name:balance", so "ABC:1.2345" gives the name ABC and
                    // the balance 1.2345.
                    TokenBalanceResponse.DataBean asset = new TokenBalanceResponse.DataBean();
                    asset.setTokenId(fromTokenTv.getTag().toString());
                    asset.setTokenName(fromTokenTv.getText().toString().split(":")[0]);
                    asset.setTokenBalance(fromTokenTv.getText().toString().split(":")[1]);
                    // Started for a result so that onActivityResult can close this activity when
                    // the status screen returns.
                    pushActivityForResult(new Intent(CrossInstanceTransferActivity.this, BroadcastStatusIntoActivity.class).putExtra("single", true).putExtra("hash", hash).putExtra("home_send", true).putExtra("asset_info", asset).putExtra("type", 1), REQUEST_CODE_SUCCESS);

                    // Makes the source instance the app-wide current one. The name taken is
                    // whatever the view shows, which is the symbol once the user has picked from
                    // the popup.
                    Constant.CURRENT_INSTANCE_NAME = fromInstanceTv.getText().toString();
                    Constant.CURRENT_INSTANCE_ID = Long.parseLong(fromInstanceTv.getTag().toString());
                    break;
                // Shows the text carried by the message, which submitCrossTransfer and getFee use
                // for step-specific failures.
                case 2:
                    hideProcessDialog();
                    if (msg.obj == null) {
                        toast(R.string.failure);
                    } else {
                        toast(msg.obj.toString());
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cross_instance_transfer);
    }

    @Override
    protected void init() {
        setTitle(R.string.cross_instance);
        // The submit paths read this key from SPUtils again rather than using the field.
        currentWalletAddress = SPUtils.getInstance().getString("current_wallet_address");
    }

    @Override
    protected void initListener() {
        // Debounced so rapid taps do not open several unlock dialogs. Fingerprint is offered only
        // when it is enabled for the current wallet; otherwise the password dialog opens.
        submitBtn.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View view) {
                if (isValid()) {
                    boolean isOpenFingerprint = DaoUtils.getInstance().isOpenFingerprint(SPUtils.getInstance().getString("current_wallet_address"));
                    if (isOpenFingerprint) {
                        showBiometricDialog();
                    } else {
                        showPwdDialog();
                    }
                }
            }
        });
        // Fills the amount with the largest sendable value, taken from the from-token text. For a
        // token other than Constant.DEFAULT_COIN_ID the whole displayed balance is used. For the
        // default coin, the fee kept in feeTv's tag is subtracted, so a balance of 5 and a fee of
        // 1 gives "4.0".
        sendBtn.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View view) {
                String fromToken = fromTokenTv.getText().toString().trim();
                if (!TextUtils.isEmpty(fromToken) && fromTokenTv.getTag() != null) {
                    try {
                        if (Constant.DEFAULT_COIN_ID != Long.parseLong(fromTokenTv.getTag().toString())) {
                            crossAmountEt.setText(fromToken.split(":")[1]);
                        } else {
                            double fromTokenBalance = Double.parseDouble(fromToken.split(":")[1]);
                            double fee = Double.parseDouble(feeTv.getTag().toString());
                            double crossAmount = fromTokenBalance - fee;
                            crossAmountEt.setText(String.valueOf(crossAmount));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Everything else on the screen starts from the instance list response.
        getInstanceList();
    }

    /**
     * Loads the instance list, then seeds the source instance from Constant.CURRENT_INSTANCE_NAME
     * and CURRENT_INSTANCE_ID and starts the fee and first-balance requests for it. Both branches
     * do the same seeding and differ only in whether instanceList comes from the server or from
     * CoreInstanceEnum. A false flag or any exception leaves the from fields unset.
     */
    private void getInstanceList() {
        OkGo.<InstanceListResponse>get(Urls.GET_INSTANCE_LIST)
                .tag(this)
                .execute(new ResultCallback<InstanceListResponse>() {
                    @Override
                    public void onSuccess(Response<InstanceListResponse> response) {
                        try {
                            InstanceListResponse body = response.body();
                            if (body.isFlag()) {
                                if (body.getData() != null && body.getData().size() >= 1) {
                                    fromInstanceTv.setText(Constant.CURRENT_INSTANCE_NAME);
                                    // The tag carries the numeric instance id that later requests
                                    // parse back with Long.parseLong.
                                    fromInstanceTv.setTag(Constant.CURRENT_INSTANCE_ID);
                                    getFee(Long.parseLong(fromInstanceTv.getTag().toString()));

                                    instanceList = body.getData();
                                    // Set right before the balance request so that its response
                                    // auto-fills the from-token view instead of opening a popup.
                                    isShowQuantity = true;
                                    getAllTokenBalance(fromTokenTv, Long.parseLong(fromInstanceTv.getTag().toString()));
                                } else {
                                    // Fallback when the server sends no instances: one entry per
                                    // CoreInstanceEnum constant, copying id, name and symbol.
                                    instanceList = new ArrayList<>();
                                    for (CoreInstanceEnum instanceEnum : CoreInstanceEnum.values()) {
                                        InstanceListResponse.DataBean instanceEntity = new InstanceListResponse.DataBean();
                                        instanceEntity.setId(instanceEnum.id);
                                        instanceEntity.setAppName(instanceEnum.name);
                                        instanceEntity.setSymbol(instanceEnum.symbol);
                                        instanceList.add(instanceEntity);
                                    }

                                    fromInstanceTv.setText(Constant.CURRENT_INSTANCE_NAME);
                                    fromInstanceTv.setTag(Constant.CURRENT_INSTANCE_ID);
                                    getFee(Long.parseLong(fromInstanceTv.getTag().toString()));

                                    isShowQuantity = true;
                                    getAllTokenBalance(fromTokenTv, Long.parseLong(fromInstanceTv.getTag().toString()));
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Copies a CoreInstanceEnum constant into an InstanceEntity and marks it selected when its
     * name equals Constant.CURRENT_INSTANCE_NAME.
     */
    private InstanceEntity toInstance(CoreInstanceEnum coreInstanceEnum) {
        InstanceEntity instance = new InstanceEntity();
        instance.setAppName(coreInstanceEnum.name);
        instance.setId(coreInstanceEnum.id);
        instance.setSymbol(coreInstanceEnum.symbol);
        if (Constant.CURRENT_INSTANCE_NAME.equals(coreInstanceEnum.name)) {
            instance.setSelect(true);
        }
        return instance;
    }

    /**
     * Fetches every token balance of the current wallet on one instance. While isShowQuantity is
     * true it auto-fills textView with the first asset; otherwise it shows a popup of all assets
     * anchored on textView. The flag is cleared by the first flagged response even when that
     * response has no data, so only one response ever auto-fills.
     */
    public void getAllTokenBalance(TextView textView, long instanceId) {
        OkGo.<TokenBalanceResponse>get(Urls.GET_ALL_TOKEN_BALANCE)
                .params("instanceId", instanceId)
                .params("address", currentWalletAddress)
                .tag(this)
                .execute(new ResultCallback<TokenBalanceResponse>() {
                    @Override
                    public void onSuccess(Response<TokenBalanceResponse> response) {
                        try {
                            TokenBalanceResponse body = response.body();
                            if (body.isFlag()) {
                                if (isShowQuantity) {
                                    isShowQuantity = false;
                                    if (body.getData() != null && body.getData().size() > 0) {
                                        TokenBalanceResponse.DataBean asset = body.getData().get(0);
                                        String tokenBalance = asset.getTokenBalance();
                                        if (!TextUtils.isEmpty(tokenBalance)) {
                                            // The view shows "name:balance", with the balance
                                            // formatted by ConvertUtils.getFourFormat, and keeps
                                            // the token id in its tag. Other methods split this
                                            // text on ":".
                                            textView.setText(asset.getTokenName() + ":" + ConvertUtils.getFourFormat(Double.parseDouble(tokenBalance)));
                                            textView.setTag(asset.getTokenId());

                                            // The unit label follows the source token only, never
                                            // the destination token.
                                            if (textView.getId() == R.id.from_token_tv) {
                                                unitTv.setText(asset.getTokenName());
                                            }
                                        }
                                    }
                                } else {
                                    showTokenPopupMenu(textView, body.getData());
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Request failures only toast the exception; isShowQuantity keeps its value.
                    @Override
                    public void onError(Response<TokenBalanceResponse> response) {
                        toastError(response.getException());
                    }
                });
    }

    /**
     * Checks, in order, the source instance, the source token, the destination instance, that the
     * two instances differ, and the amount. It stops at the first problem with a single toast.
     * Instances are compared by their displayed text. The amount is parsed later in
     * submitCrossTransfer, so here it only has to be non-empty.
     */
    private boolean isValid() {
        String fromInstance = fromInstanceTv.getText().toString().trim();
        String fromToken = fromTokenTv.getText().toString().trim();
        String toInstance = toInstanceTv.getText().toString().trim();
        String crossAmount = crossAmountEt.getText().toString().trim();
        if (TextUtils.isEmpty(fromInstance)) {
            toast(getString(R.string.please_input_from_instance));
            return false;
        }
        if (TextUtils.isEmpty(fromToken)) {
            toast(getString(R.string.please_input_from_token));
            return false;
        }
        if (TextUtils.isEmpty(toInstance)) {
            toast(getString(R.string.please_input_to_instance));
            return false;
        }

        if (fromInstance.equals(toInstance)) {
            toast(getString(R.string.cross_instance_select_error));
            return false;
        }

        if (TextUtils.isEmpty(crossAmount)) {
            toast(getString(R.string.please_input_cross_amount));
            return false;
        }

        return true;
    }

    /**
     * Both instance views share one popup. A token view needs its instance's id in the tag first,
     * because balances are requested per instance. Once isShowQuantity is false, the token request
     * ends in a popup rather than an auto-fill.
     */
    @OnClick({R.id.from_instance_tv, R.id.from_token_tv, R.id.to_instance_tv, R.id.to_token_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.from_instance_tv:
            case R.id.to_instance_tv:
                showInstancePopupMenu((TextView) view, instanceList);
                break;
            case R.id.from_token_tv:
                if (fromInstanceTv.getTag() == null) {
                    return;
                }

                long fromInstanceId = Long.parseLong(fromInstanceTv.getTag().toString());
                getAllTokenBalance((TextView) view, fromInstanceId);
                break;
            case R.id.to_token_tv:
                if (toInstanceTv.getTag() == null) {
                    return;
                }

                long toInstanceId = Long.parseLong(toInstanceTv.getTag().toString());
                getAllTokenBalance((TextView) view, toInstanceId);
                break;
            default:
                break;
        }
    }

    /**
     * Lists instances by symbol; picking one writes the symbol as the view's text and the id as
     * its tag. Only a new source instance refreshes the fee, since fees are requested for the
     * source instance both here and in submitCrossTransfer. The popup height is fixed at 400 dp.
     */
    private void showInstancePopupMenu(TextView selectView, final List<InstanceListResponse.DataBean> instanceList) {
        if (instanceList == null || instanceList.size() < 1) {
            return;
        }

        List<String> menuList = new ArrayList<>();
        for (int index = 0; index < instanceList.size(); ++index) {
            menuList.add(instanceList.get(index).getSymbol());
        }

        final ListPopupWindow popupWindow = new ListPopupWindow(this, null, R.attr.listPopupWindowStyle);
        popupWindow.setHeight(com.blankj.utilcode.util.ConvertUtils.dp2px(400));
        popupWindow.setAdapter(new ArrayAdapter<>(this, R.layout.node_server_popup_item, menuList));
        popupWindow.setAnchorView(selectView);
        popupWindow.setOnItemClickListener((parent, view, position, id) -> {
            selectView.setText(instanceList.get(position).getSymbol());
            selectView.setTag(instanceList.get(position).getId());

            if (selectView.getId() == R.id.from_instance_tv) {
                getFee(Long.parseLong(selectView.getTag().toString()));
            }
            popupWindow.dismiss();
        });
        popupWindow.show();
    }

    /**
     * Shows only assets with a non-empty balance, each as "name:balance". A selection writes that
     * label to the view and the token id to its tag, and for the source view it also writes the
     * token name to the unit label.
     */
    private void showTokenPopupMenu(TextView selectView, final List<TokenBalanceResponse.DataBean> assetList) {
        if (assetList == null || assetList.size() < 1) {
            return;
        }

        List<String> menuList = new ArrayList<>();
        // assets actually shown in the menu, kept aligned with menuList positions
        List<TokenBalanceResponse.DataBean> shownAssetList = new ArrayList<>();
        for (int index = 0; index < assetList.size(); ++index) {
            TokenBalanceResponse.DataBean asset = assetList.get(index);
            String tokenBalance = asset.getTokenBalance();
            if (!TextUtils.isEmpty(tokenBalance)) {
                menuList.add(asset.getTokenName() + ":" + ConvertUtils.getFourFormat(Double.parseDouble(tokenBalance)));
                shownAssetList.add(asset);
            }
        }

        final ListPopupWindow popupWindow = new ListPopupWindow(this, null, R.attr.listPopupWindowStyle);
        popupWindow.setAdapter(new ArrayAdapter<>(this, R.layout.node_server_popup_item, menuList));
        popupWindow.setAnchorView(selectView);
        popupWindow.setOnItemClickListener((parent, view, position, id) -> {
            selectView.setText(menuList.get(position));
            // Uses shownAssetList, not assetList, because skipped assets shift positions. If the
            // second of three assets has no balance, menu position 1 is the third asset.
            selectView.setTag(shownAssetList.get(position).getTokenId());
            if (selectView.getId() == R.id.from_token_tv) {
                unitTv.setText(shownAssetList.get(position).getTokenName());
            }
            popupWindow.dismiss();
        });
        popupWindow.show();
    }

    /**
     * Asks the fingerprint prompt to decrypt the wallet's stored identity data with its IV. On
     * success the prompt hands back a password, which unlocks the Keystore the same way the
     * password dialog does. If no wallet is stored for the current address, nothing is shown.
     */
    private void showBiometricDialog() {
        WalletEntity accountEntity = DaoUtils.getInstance().getWalletInfoByAddress(SPUtils.getInstance().getString("current_wallet_address"));
        if (accountEntity != null) {
            BiometricPromptManager biometricPromptManager = BiometricPromptManager.from(this);
            biometricPromptManager.setPurpose(Cipher.DECRYPT_MODE);
            biometricPromptManager.setIvData(accountEntity.getIvData());
            biometricPromptManager.setEncryptContent(accountEntity.getIdentityData());
            biometricPromptManager.authenticate(new BiometricPromptManager.OnBiometricIdentifyCallback() {
                @Override
                public void onUsePassword() {
                    // The user can switch from the prompt to the password dialog.
                    showPwdDialog();
                }

                @Override
                public void onSucceeded(String password, String data) {
                    try {
                        WalletEntity walletEntity = DaoUtils.getInstance().getWalletInfoByAddress(SPUtils.getInstance().getString("current_wallet_address"));
                        if (walletEntity != null) {
                            // A null Keystore is reported as a wrong password, and no request is
                            // started.
                            Keystore keyStore = getKeyStore(walletEntity, password);
                            if (keyStore != null) {
                                showProcessDialog();
                                // submitCrossTransfer makes blocking network calls, so it runs off
                                // the main thread and reports back only through mHandle. An
                                // exception thrown there becomes message 0, the generic failure
                                // toast.
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            submitCrossTransfer(keyStore, walletEntity.getAddress());
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            mHandle.sendEmptyMessage(0);
                                        }
                                    }
                                }).start();
                            } else {
                                toast(R.string.password_error);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Failure, error and cancel leave the screen as it is; no progress dialog has been
                // shown yet.
                @Override
                public void onFailed() {
                }

                @Override
                public void onError(int code, String error) {
                }

                @Override
                public void onCancel() {
                }
            });

        }
    }

    /**
     * Takes the wallet password and follows the same unlock-then-submit path as the fingerprint
     * success callback; cancel does nothing.
     */
    private void showPwdDialog() {
        PasswordEditDialog passwordEditDialog = new PasswordEditDialog(this);
        passwordEditDialog.setButtonClickListener(new PasswordEditDialog.DialogOnClickListener() {
            @Override
            public void onSubmitClick(View v, Dialog d, String password) {
                try {
                    WalletEntity walletEntity = DaoUtils.getInstance().getWalletInfoByAddress(SPUtils.getInstance().getString("current_wallet_address"));
                    if (walletEntity != null) {
                        Keystore keyStore = getKeyStore(walletEntity, password);
                        if (keyStore != null) {
                            showProcessDialog();
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        submitCrossTransfer(keyStore, walletEntity.getAddress());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        mHandle.sendEmptyMessage(0);
                                    }
                                }
                            }).start();
                        } else {
                            toast(R.string.password_error);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCancelClick(View v, Dialog d) {
            }
        });
        passwordEditDialog.show();
    }

    /**
     * Decrypts the wallet's stored data with AES-CBC, keyed by the MD5 of the password, then
     * builds a Keystore from the result. When getIsByKey() is 0, the decrypted text goes to
     * WalletUtils.generate with Language.ENGLISH and a salt. That salt is the decrypted key salt,
     * or "" if none is stored. Any other value hex-decodes the text into key bytes. Any exception
     * along the way is swallowed and null is returned.
     */
    private Keystore getKeyStore(WalletEntity walletEntity, String password) {
        Keystore keyStore = null;
        try {
            String originalData = walletEntity.getOriginalData();
            originalData = AesUtils.aes_cbc_decrypt(originalData, AesUtils.md5(password).getBytes());
            if (walletEntity.getIsByKey() == 0) {
                String keySalt = walletEntity.getKeySalt();
                if (TextUtils.isEmpty(keySalt)) {
                    keyStore = WalletUtils.generate(Language.ENGLISH, originalData, "");
                } else {
                    keyStore = WalletUtils.generate(Language.ENGLISH, originalData, AesUtils.aes_cbc_decrypt(keySalt, AesUtils.md5(password).getBytes()));
                }
            } else {
                keyStore = WalletUtils.generate(Hex.decode0x(originalData));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return keyStore;
    }

    /**
     * Chains four blocking requests: the source instance's balances, its fee, the transaction
     * height for NAC, and the broadcast. Each return posts exactly one message to mHandle. That is
     * 2 with a text for most failures, 0 with the not-enough text for fee shortfalls, or 1 with
     * the hash on success. Exceptions propagate to the caller, which posts 0.
     */
    private void submitCrossTransfer(Keystore keyStore, String fromAddress) throws Exception {
        // Form values and the ids in the view tags are read at submit time, after isValid has
        // passed.
        double crossAmount = Double.parseDouble(crossAmountEt.getText().toString().trim());
        long fromInstanceId = Long.parseLong(fromInstanceTv.getTag().toString());
        long toInstanceId = Long.parseLong(toInstanceTv.getTag().toString());
        long fromTokenId = Long.parseLong(fromTokenTv.getTag().toString());

        // Balances are fetched again here so that the checks below use server values rather than
        // the text shown in the view.
        okhttp3.Response balanceResponse = OkGo.<TokenBalanceResponse>get(Urls.GET_ALL_TOKEN_BALANCE)
                .params("instanceId", fromInstanceId)
                .params("address", fromAddress)
                .tag(this)
                .execute();
        int balanceHttpCode = balanceResponse.code();
        if (balanceHttpCode == 200) {
            String balanceResponseBody = balanceResponse.body().string();
            TokenBalanceResponse balanceBodyResponse = new Gson().fromJson(balanceResponseBody, TokenBalanceResponse.class);
            if (balanceBodyResponse.isFlag()) {
                if (balanceBodyResponse.getData() != null && balanceBodyResponse.getData().size() > 0) {
                    double fromTokenBalance = 0D;
                    double nacBalance = 0D;
                    int size = balanceBodyResponse.getData().size();
                    // One pass picks out both the source token's balance and the NAC balance; when
                    // the source token is NAC, both get the same value. A token missing from the
                    // list leaves its balance at 0.
                    for (int i = 0; i < size; ++i) {
                        TokenBalanceResponse.DataBean asset = balanceBodyResponse.getData().get(i);
                        long tokenId = Long.parseLong(asset.getTokenId());
                        if (fromTokenId == tokenId) {
                            fromTokenBalance = Double.parseDouble(asset.getTokenBalance());
                            Logger.d(TAG, "fromTokenBalance:" + fromTokenBalance);
                        }
                        if (CoreTokenEnum.NAC.id == tokenId) {
                            nacBalance = Double.parseDouble(asset.getTokenBalance());
                            Logger.d(TAG, "nacTokenBalance:" + nacBalance);
                        }
                    }

                    // Rejects a zero or missing source balance, then an amount above that balance,
                    // such as 5 against a balance of 3.
                    if (fromTokenBalance <= 0) {
                        Message mes = new Message();
                        mes.what = 2;
                        mes.obj = "From token balance must be greater than 0";
                        mHandle.sendMessage(mes);
                        return;
                    }

                    if (crossAmount > fromTokenBalance) {
                        Message mes = new Message();
                        mes.what = 2;
                        mes.obj = "The cross amount is greater than from token balance";
                        mHandle.sendMessage(mes);
                        return;
                    }

                    // The fee arrives as a long, which Amount converts to a NAC decimal before it
                    // is compared with the balances.
                    okhttp3.Response feeResponse = OkGo.<String>get(Urls.GET_FEE).params("instance", fromInstanceId).tag(this).execute();
                    int feeHttpCode = feeResponse.code();
                    if (feeHttpCode == 200) {
                        JSONObject feeResponseJson = new JSONObject(feeResponse.body().string());
                        if (feeResponseJson.getBoolean("flag")) {
                            Amount feeResult = Amount.of(feeResponseJson.getLong("data") + "");
                            double fee = Double.parseDouble(feeResult.toDecimal(Unit.NAC).toString());
                            Logger.d(TAG, "gasFee:" + fee);
                            // The fee is paid in NAC. When sending NAC, the balance must cover
                            // amount plus fee: a balance of 10 with an amount of 9.5 and a fee of
                            // 1 fails, since 10 < 10.5. For other tokens, the NAC balance alone
                            // must cover the fee.
                            if (fromTokenId == CoreTokenEnum.NAC.id) {
                                if (fromTokenBalance < (crossAmount + fee)) {
                                    Message mes = new Message();
                                    mes.what = 0;
                                    mes.obj = getString(R.string.nac_not_enough);
                                    mHandle.sendMessage(mes);
                                    return;
                                }
                            } else {
                                if (nacBalance < fee) {
                                    Message mes = new Message();
                                    mes.what = 0;
                                    mes.obj = getString(R.string.nac_not_enough);
                                    mHandle.sendMessage(mes);
                                    return;
                                }
                            }

                            // The height is requested for the NAC token on the source instance,
                            // and the returned value plus one is passed to the cross-out
                            // transaction.
                            okhttp3.Response txHeightResponse = OkGo.<TokenBalanceResponse>get(Urls.GET_TX_HEIGHT)
                                    .tag(this)
                                    .params("address", fromAddress)
                                    .params("instance", Long.parseLong(fromInstanceTv.getTag().toString()))
                                    .params("token", CoreTokenEnum.NAC.id)
                                    .execute();
                            int txHeightHttpCode = txHeightResponse.code();
                            if (txHeightHttpCode == 200) {
                                JSONObject txHeightResponseJson = new JSONObject(txHeightResponse.body().string());
                                if (txHeightResponseJson.getBoolean("flag")) {
                                    long txHeight = txHeightResponseJson.getLong("data");
                                    long nextTxHeight = txHeight + 1;
                                    // The context names the source as referrer instance and the
                                    // destination as cross target. Amount and fee are converted to
                                    // integers through Amount in Unit.NAC before signing with the
                                    // Key.
                                    byte[] privateKey = keyStore.getPrivateKey();
                                    Key key = new Key(privateKey);
                                    TxContext context = TxContextService.newTransferContext(fromInstanceId);
                                    context.setReferrerInstance(fromInstanceId);
                                    context.setCrossToInstance(toInstanceId);
                                    Tx crossOutTx = TxCrossService.newCrossOutTx(
                                            fromInstanceId,
                                            toInstanceId,
                                            fromTokenId,
                                            fromAddress,
                                            Amount.of(BigDecimal.valueOf(crossAmount), Unit.NAC).toBigInteger(),
                                            Amount.of(BigDecimal.valueOf(fee), Unit.NAC).toBigInteger(),
                                            TxGasType.NAC.value,
                                            nextTxHeight,
                                            context,
                                            key);
                                    // The signed transaction is wrapped in a MSG_SEND_TX mail and
                                    // posted to the APPCHAIN instance, whatever the source
                                    // instance is.
                                    Mail mail = Mail.newMail(MailType.MSG_SEND_TX, crossOutTx.toJson());
                                    Logger.d(TAG, "mail:" + mail.toJson());
                                    okhttp3.Response crossOutTxResponse = OkGo.<TokenBalanceResponse>post(Urls.BROADCAST_TRANSACTION)
                                            .tag(this)
                                            .params("instance", CoreInstanceEnum.APPCHAIN.id)
                                            .params("mail", mail.toJson())
                                            .execute();

                                    int crossOutTxHttpCode = crossOutTxResponse.code();
                                    if (crossOutTxHttpCode == 200) {
                                        JSONObject crossOutTxResponseJson = new JSONObject(crossOutTxResponse.body().string());
                                        if (crossOutTxResponseJson.getBoolean("flag")) {
                                            Message mes = new Message();
                                            mes.what = 1;
                                            // The hash of the locally built transaction is handed
                                            // to the status screen through message 1.
                                            mes.obj = crossOutTx.getHash();
                                            mHandle.sendMessage(mes);
                                            return;
                                        } else {
                                            Message mes = new Message();
                                            mes.what = 2;
                                            mes.obj = "Wrong response flag when send cross out tx";
                                            mHandle.sendMessage(mes);
                                            return;
                                        }
                                    } else {
                                        Message mes = new Message();
                                        mes.what = 2;
                                        mes.obj = "Wrong response code when send cross out tx";
                                        // Responses that are not read are closed before returning;
                                        // read bodies are consumed by string(), which closes them.
                                        crossOutTxResponse.close();
                                        mHandle.sendMessage(mes);
                                        return;
                                    }
                                } else {
                                    Message mes = new Message();
                                    mes.what = 2;
                                    mes.obj = "Wrong response flag when get tx height";
                                    mHandle.sendMessage(mes);
                                    return;
                                }
                            } else {
                                Message mes = new Message();
                                mes.what = 2;
                                mes.obj = "Wrong response code when get tx height";
                                txHeightResponse.close();
                                mHandle.sendMessage(mes);
                                return;
                            }
                        } else {
                            Message mes = new Message();
                            mes.what = 2;
                            mes.obj = "Request gas fee error";
                            mHandle.sendMessage(mes);
                            return;
                        }
                    } else {
                        Message mes = new Message();
                        mes.what = 2;
                        mes.obj = "Wrong response code when request gas fee";
                        feeResponse.close();
                        mHandle.sendMessage(mes);
                        return;
                    }
                } else {
                    Message mes = new Message();
                    mes.what = 2;
                    mes.obj = "No data returned";
                    mHandle.sendMessage(mes);
                    return;
                }
            } else {
                Message mes = new Message();
                mes.what = 2;
                mes.obj = "Request token balance error";
                mHandle.sendMessage(mes);
                return;
            }
        } else {
            Message mes = new Message();
            mes.what = 2;
            mes.obj = "Wrong response code when request token balances";
            balanceResponse.close();
            mHandle.sendMessage(mes);
            return;
        }
    }

    /**
     * Fetches one instance's fee asynchronously and shows it as "<fee> NAC". The numeric value
     * also goes into feeTv's tag, where the max-amount button reads it. A false flag leaves the
     * previous fee in place, and an exception posts message 2.
     */
    public void getFee(long instanceId){
        OkGo.<String>get(Urls.GET_FEE).params("instance", instanceId).tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try{
                    JSONObject responseJson = new JSONObject(response.body());
                    if(responseJson.getBoolean("flag")){
                        Amount feeResult = Amount.of(responseJson.getLong("data")+"");
                        double fee = Double.parseDouble(feeResult.toDecimal(Unit.NAC).toString());
                        feeTv.setText(fee + " NAC");
                        feeTv.setTag(fee);
                    }
                } catch (Exception e){
                    e.printStackTrace();
                    Message mes = new Message();
                    mes.what = 2;
                    mes.obj = "Request error when fetch fee";
                    mHandle.sendMessage(mes);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Whatever the result code, returning from the status screen closes this activity.
        if (requestCode == REQUEST_CODE_SUCCESS) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every request tagged with this activity, which includes the async loads and the
        // blocking calls in submitCrossTransfer.
        OkGo.getInstance().cancelTag(this);
    }
}
