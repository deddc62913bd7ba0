/*
 * Collects the details of a new token (name, symbol, description, total supply and owner address)
 * and shows the deposit and network fee it will cost. Once the user unlocks the current wallet by
 * fingerprint or password, it builds, signs and broadcasts a token-install mail on the APPCHAIN
 * instance. init starts four asynchronous requests whose results are kept as view tags and
 * combined by setTotal. Submission validates the form, derives a Keystore from the stored
 * encrypted wallet data, and runs submitDeployToken on a worker thread. That thread reports back
 * only through mHandle, whose success case opens the broadcast status screen; any result from that
 * screen closes this one.
 */
package org.cydano.wallet.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.king.zxing.CameraScan;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.math.BigDecimal;
import java.util.List;

import org.json.JSONObject;
import org.cydano.core.base.Amount;
import org.cydano.core.base.Unit;
import org.cydano.core.chain.structure.instance.CoreInstanceEnum;
import org.cydano.core.crypto.Key;
import org.cydano.core.crypto.bip39.Language;
import org.cydano.core.mailbox.Mail;
import org.cydano.core.mailbox.MailService;
import org.cydano.core.token.CoreTokenEnum;
import org.cydano.core.token.Token;
import org.cydano.core.token.TokenService;
import org.cydano.core.util.Hex;
import org.cydano.core.wallet.Keystore;
import org.cydano.core.wallet.WalletUtils;
import org.cydano.wallet.R;
import org.cydano.wallet.biometric.BiometricPromptManager;
import org.cydano.wallet.callback.ResultCallback;
import org.cydano.wallet.constant.Constant;
import org.cydano.wallet.entity.WalletEntity;
import org.cydano.wallet.entity.rsponse.TokenBalanceResponse;
import org.cydano.wallet.entity.rsponse.TokenListResponse;
import org.cydano.wallet.utils.AesUtils;
import org.cydano.wallet.utils.ConvertUtils;
import org.cydano.wallet.utils.DaoUtils;
import org.cydano.wallet.utils.Logger;
import org.cydano.wallet.utils.StringUtils;
import org.cydano.wallet.utils.Urls;
import org.cydano.wallet.widgets.PasswordEditDialog;

//部署资产
public class DeployTokenActivity extends BaseActivity {

    @BindView(R.id.token_name_et)
    EditText tokenNameEt;
    @BindView(R.id.token_symbol_et)
    EditText tokenSymbolEt;
    @BindView(R.id.token_info_et)
    EditText tokenInfoEt;
    @BindView(R.id.token_totalsupply_et)
    EditText tokenTotalSupplyEt;
    @BindView(R.id.owner_address_et)
    EditText ownerAddressEt;
    @BindView(R.id.scan_iv)
    ImageView scanIv;
    @BindView(R.id.payment_tv)
    TextView paymentTv;
    @BindView(R.id.fee_tv)
    TextView feeTv;
    @BindView(R.id.total_tv)
    TextView totalTv;
    @BindView(R.id.submit_btn)
    Button submitBtn;
    @BindView(R.id.ac_balance_tv)
    TextView acBalanceTv;

    /**
     * Request code for the broadcast status screen. onActivityResult checks only this code and not
     * the result code, so any return from that screen finishes this activity.
     */
    private static int REQUEST_CODE_SUCCESS = 1;
    /**
     * Request code for the QR scanner; a scanned result replaces the owner address field.
     */
    private static final int REQUEST_CODE_QRSCAN = 2;

    /**
     * Holds the last token list response that had a true flag. It stays null until getTokenList
     * succeeds, and isValid never passes while it is null, so the name-uniqueness check always
     * runs against a loaded list.
     */
    private TokenListResponse tokenListResponse;

    /**
     * Receives the outcome posted by the deploy worker thread. The Handler is created as a field
     * during activity construction, so its callbacks run on the main thread, where dialogs, toasts
     * and navigation can be handled.
     */
    private Handler mHandle = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Failure case: generic failures arrive with a null obj. Only the
                // not-enough-balance string is shown as given; any other obj falls back to the
                // generic failure toast.
                case 0:
                    hideProcessDialog();
                    if (msg.obj == null) {
                        toast(R.string.failure);
                    } else {
                        if (msg.obj.toString().equals(getString(R.string.nac_not_enough))) {
                            toast(msg.obj.toString());
                        } else {
                            toast(R.string.failure);
                        }
                    }
                    break;
                // Success case: obj carries the token hash set by submitDeployToken. With a null
                // obj the hash passed on is the empty string.
                case 1:
                    hideProcessDialog();
                    String hash = "";
                    if (msg.obj != null) {
                        hash = msg.obj.toString();
                        Logger.d("myHash", hash);
                    }
                    // Builds a default-coin entry for the status screen. Its balance is the
                    // formatted string tagged on acBalanceTv by getUsedTokenBalance, and it is
                    // left unset if that request never produced a tag.
                    TokenBalanceResponse.DataBean bean = new TokenBalanceResponse.DataBean();
                    bean.setTokenId(Constant.DEFAULT_COIN_ID + "");
                    bean.setTokenName(Constant.DEFAULT_COIN_NAME);
                    if (acBalanceTv.getTag() != null) {
                        bean.setTokenBalance(acBalanceTv.getTag().toString());
                    }
                    Intent intent = new Intent(DeployTokenActivity.this, BroadcastStatusIntoActivity.class);
                    pushActivityForResult(intent.putExtra("single", true).putExtra("hash", hash).putExtra("home_send", true)
                            .putExtra("isDeploy", true).putExtra("asset_info", bean).putExtra("type", 2), REQUEST_CODE_SUCCESS);
                    // After launching the status screen, switches the app-wide current instance to
                    // APPCHAIN, the instance every request in this activity targets.
                    Constant.CURRENT_INSTANCE_NAME = CoreInstanceEnum.APPCHAIN.symbol;
                    Constant.CURRENT_INSTANCE_ID = CoreInstanceEnum.APPCHAIN.id;
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deploy_token);
    }

    @Override
    protected void init() {
        setTitle(R.string.deploy_token);
        // The owner field defaults to the current wallet address. The four requests below run
        // concurrently and may finish in any order, which is why setTotal waits until both fee
        // tags exist.
        ownerAddressEt.setText(SPUtils.getInstance().getString("current_wallet_address"));
        getDeployNacPrice();
        getFee();
        // false loads the list silently, with no progress dialog and no error toast; the visible
        // reload happens only from isValid.
        getTokenList(false);
        getUsedTokenBalance();
    }

    @Override
    protected void initListener() {
        submitBtn.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View view) {
                if (isValid()) {
                    // Uses the fingerprint prompt when fingerprint unlock is enabled for the
                    // current wallet's address, otherwise the password dialog. Both routes end in
                    // the same keystore and submit steps.
                    if (DaoUtils.getInstance().isOpenFingerprint(SPUtils.getInstance().getString("current_wallet_address"))) {
                        showBiometricDialog();
                    } else {
                        showPwdDialog();
                    }
                }
            }
        });
        scanIv.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View view) {
                // The scan result comes back through onActivityResult under REQUEST_CODE_QRSCAN.
                pushActivityForResult(QrScanActivity.class, REQUEST_CODE_QRSCAN);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });
    }

    @Override
    protected void initData() {
        // Placeholder shown until getUsedTokenBalance replaces it; it stays if that request fails.
        acBalanceTv.setText(getString(R.string.ac_balance, "  -  "));
    }

    //表单验证
    private boolean isValid() {
        // Checks the fields in a fixed order and toasts only the first problem found: owner
        // address, then token name and its uniqueness, then symbol, description and total supply.
        // Total supply is only checked for emptiness. submitDeployToken later parses it with
        // Long.parseLong, and an exception thrown there reaches the worker's catch and is reported
        // as a generic failure.
        String ownerAddress = ownerAddressEt.getText().toString().trim();
        String tokenName = tokenNameEt.getText().toString().trim();
        String tokenSymbol = tokenSymbolEt.getText().toString().trim();
        String tokenInfo = tokenInfoEt.getText().toString().trim();
        String tokenTotalSupply = tokenTotalSupplyEt.getText().toString().trim();
        if (TextUtils.isEmpty(ownerAddress)) {
            toast(getString(R.string.please_enter_address));
            return false;
        } else {
            if (!StringUtils.isValidAddress(ownerAddress)) {
                toast(getString(R.string.address_error));
                return false;
            }
        }
        if (TextUtils.isEmpty(tokenName)) {
            toast(getString(R.string.please_input_token_name));
            return false;
        } else {
            if (!StringUtils.isVerify(tokenName)) {
                toast(getString(R.string.please_input_token_name_invalid));
                return false;
            }
        }
        // If the token list has not loaded yet, validation fails this time and a visible reload
        // starts. When that reload succeeds it toasts if the typed name is taken, and the user
        // must tap submit again.
        if (tokenListResponse != null) {
            if (isInvalid(tokenName)) {
                toast(getString(R.string.please_input_token_name_invalid));
                return false;
            }
        } else {
            getTokenList(true);
            return false;
        }

        if (TextUtils.isEmpty(tokenSymbol)) {
            toast(getString(R.string.please_input_token_symbol));
            return false;
        } else {
            if (!StringUtils.isVerify(tokenSymbol)) {
                toast(getString(R.string.please_input_token_symbol_invalid));
                return false;
            }
        }

        if (TextUtils.isEmpty(tokenInfo)) {
            toast(getString(R.string.please_input_token_info));
            return false;
        } else {
            if (!StringUtils.isVerify(tokenInfo)) {
                toast(getString(R.string.please_input_token_info_invalid));
                return false;
            }
        }

        if (TextUtils.isEmpty(tokenTotalSupply)) {
            toast(getString(R.string.please_input_token_totalsupply));
            return false;
        }
        return true;
    }

    /**
     * Returns true when the name equals an existing token name, ignoring case; for example "Gold"
     * collides with a listed "GOLD". It must only be called once tokenListResponse is non-null.
     */
    private boolean isInvalid(String tokenName) {
        List<TokenListResponse.DataBean> data = tokenListResponse.getData();
        int size = data.size();
        for (int i = 0; i < size; i++) {
            if (tokenName.equalsIgnoreCase(data.get(i).getName())) {
                return true;
            }
        }
        return false;
    }

    //获取token列表
    private void getTokenList(boolean showdialog) {
        // Tagging the request with the activity lets onDestroy cancel it if it is still pending.
        OkGo.<TokenListResponse>get(Urls.GET_TOKEN_LIST).tag(this)
                .execute(new ResultCallback<TokenListResponse>() {

                    @Override
                    public void onStart(Request<TokenListResponse, ? extends Request> request) {
                        if (showdialog) {
                            showProcessDialog();
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Runs for both silent and visible loads, so the dialog is hidden even
                        // when this call did not show it.
                        hideProcessDialog();
                    }

                    @Override
                    public void onSuccess(Response<TokenListResponse> response) {
                        try {
                            // Only a response with a true flag replaces the cached list; otherwise
                            // the field keeps its previous value, possibly null.
                            if (response.body().isFlag()) {
                                tokenListResponse = response.body();
                                if (showdialog) {
                                    if (isInvalid(tokenNameEt.getText().toString().trim())) {
                                        toast(getString(R.string.please_input_token_name_invalid));
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<TokenListResponse> response) {
                        super.onError(response);
                        // Errors are shown only for the user-triggered reload; the silent preload
                        // at init fails quietly.
                        if (showdialog) {
                            toastError(response.getException());
                        }
                    }
                });

    }

    /**
     * Fetches every token balance of the current wallet on APPCHAIN. It displays the entry whose
     * id is "1" and name is "NAC", formatted by ConvertUtils.getFourFormat, and tags the view with
     * the same formatted string for mHandle to read. A false flag shows "0 NAC", while request
     * errors leave the placeholder untouched.
     */
    public void getUsedTokenBalance() {
        String address = SPUtils.getInstance().getString("current_wallet_address");
        OkGo.<TokenBalanceResponse>get(Urls.GET_ALL_TOKEN_BALANCE).params("instanceId", CoreInstanceEnum.APPCHAIN.id)
                .params("address", address).tag(this).execute(new ResultCallback<TokenBalanceResponse>() {
            @Override
            public void onSuccess(Response<TokenBalanceResponse> response) {
                try {
                    TokenBalanceResponse balanceResponse = response.body();
                    if (balanceResponse.isFlag()) {
                        int size = balanceResponse.getData().size();
                        for (int i = 0; i < size; i++) {
                            TokenBalanceResponse.DataBean dataBean = balanceResponse.getData().get(i);
                            // Both the id and the name must match. submitDeployToken matches by id
                            // alone.
                            if ("1".equals(dataBean.getTokenId()) && "NAC".equals(dataBean.getTokenName())) {
                                String format = ConvertUtils.getFourFormat(Double.parseDouble(dataBean.getTokenBalance()));
                                acBalanceTv.setText(getString(R.string.ac_balance, format + " NAC"));
                                acBalanceTv.setTag(format);
                            }
                        }
                    } else {
                        acBalanceTv.setText(getString(R.string.ac_balance, "0 NAC"));
                        // The tag here is an Integer rather than a String; mHandle reads it
                        // through toString, giving "0".
                        acBalanceTv.setTag(0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<TokenBalanceResponse> response) {
            }
        });
    }

    /**
     * Fingerprint route: the manager receives the stored IV and encrypted identity data of the
     * current wallet. On success it returns a password that follows the same keystore and submit
     * path as the password dialog. Nothing happens when no wallet record exists for the current
     * address.
     */
    private void showBiometricDialog() {
        final WalletEntity walletInfo = DaoUtils.getInstance().getWalletInfoByAddress(SPUtils.getInstance().getString("current_wallet_address"));
        if (walletInfo != null) {
            BiometricPromptManager manager = BiometricPromptManager.from(this);
            manager.setPurpose(2);
            manager.setIvData(walletInfo.getIvData());
            manager.setEncryptContent(walletInfo.getIdentityData());
            manager.authenticate(new BiometricPromptManager.OnBiometricIdentifyCallback() {
                @Override
                public void onUsePassword() {
                    // The user chose to type the password instead, so the password dialog takes
                    // over.
                    showPwdDialog();
                }

                @Override
                public void onSucceeded(String password, String ivData) {
                    try {
                        final WalletEntity walletEntity = DaoUtils.getInstance().getWalletInfoByAddress(SPUtils.getInstance().getString("current_wallet_address"));
                        if (walletEntity != null) {
                            // A null keystore means the password could not decrypt or rebuild the
                            // wallet data, since getKeyStore returns null on any exception.
                            final Keystore keystore = getKeyStore(walletEntity, password);
                            if (keystore != null) {
                                // The progress dialog is shown before the worker starts and is
                                // hidden only by mHandle, which every end of submitDeployToken or
                                // its catch reaches.
                                showProcessDialog();
                                // submitDeployToken makes blocking network calls, so it runs off
                                // the main thread. Any exception it throws is turned into a
                                // generic failure message.
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            submitDeployToken(tokenNameEt.getText().toString().trim(), keystore, walletEntity.getAddress());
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

                // Failure, error and cancel leave the screen as it is, so the user can tap submit
                // again.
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
     * Password route: the same wallet lookup, keystore derivation and background submit as the
     * fingerprint success case, using the typed password.
     */
    private void showPwdDialog() {
        PasswordEditDialog passwordEditDialog = new PasswordEditDialog(this);
        passwordEditDialog.setButtonClickListener(new PasswordEditDialog.DialogOnClickListener() {
            @Override
            public void onSubmitClick(View view, Dialog dialog, String password) {
                try {
                    final WalletEntity walletEntity = DaoUtils.getInstance().getWalletInfoByAddress(SPUtils.getInstance().getString("current_wallet_address"));
                    if (walletEntity != null) {
                        final Keystore keystore = getKeyStore(walletEntity, password);
                        if (keystore != null) {
                            showProcessDialog();
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        submitDeployToken(tokenNameEt.getText().toString().trim(), keystore, walletEntity.getAddress());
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
            public void onCancelClick(View view, Dialog dialog) {

            }
        });
        passwordEditDialog.show();
    }

    /**
     * Rebuilds the wallet keystore. The stored original data, and the salt when present, are
     * AES-CBC decrypted using the MD5 of the password as key bytes. When isByKey is 0 the
     * decrypted text goes to the English BIP39 generator, with the salt as passphrase. Otherwise
     * it is decoded as hex into a private key. Any exception, such as decrypting with a wrong
     * password, yields null.
     */
    private Keystore getKeyStore(WalletEntity walletEntity, String password) {
        Keystore keyStore = null;
        try {
            String originalData = walletEntity.getOriginalData();
            originalData = AesUtils.aes_cbc_decrypt(originalData, AesUtils.md5(password).getBytes());
            if (walletEntity.getIsByKey() == 0) {
                String salt = walletEntity.getKeySalt();
                // An empty stored salt means the generator gets an empty passphrase, and the salt
                // is not decrypted.
                if (TextUtils.isEmpty(salt)) {
                    keyStore = WalletUtils.generate(Language.ENGLISH, originalData, "");
                } else {
                    salt = AesUtils.aes_cbc_decrypt(salt, AesUtils.md5(password).getBytes());
                    keyStore = WalletUtils.generate(Language.ENGLISH, originalData, salt);
                }
            } else {
                keyStore = WalletUtils.generate(Hex.decode0x(originalData));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return keyStore;
    }

    //提交部署资产
    private void submitDeployToken(String name, Keystore keystore, String address) throws Exception {
        // Repeats every check with blocking calls in order: deposit price, balance, fee and nonce,
        // then broadcast. Each step continues only on HTTP 200 and a true flag. Any other outcome
        // sends what 0, and non-200 responses are closed before signalling.
        okhttp3.Response execute = OkGo.<String>get(Urls.GET_CALCDEPLOYNACPRICE).tag(this).execute();
        if (execute.code() == 200) {
            JSONObject jsonObject = new JSONObject(execute.body().string());
            if (jsonObject.has("flag")) {
                // If the reply has a flag that is false, the deposit stays 0 and the flow
                // continues with that value.
                double depositAmount = 0;
                if (jsonObject.getBoolean("flag")) {
                    long depositData = jsonObject.getLong("data");
                    // The raw long from the server is wrapped as an Amount and converted to a
                    // decimal in NAC units, the same conversion used for display in
                    // getDeployNacPrice.
                    Amount amount = Amount.of(depositData + "");
                    depositAmount = Double.parseDouble(amount.toDecimal(Unit.NAC).toString());
                    Logger.d(TAG, "deployNacPrice:" + depositAmount);
                }
                double finalDepositAmount = depositAmount;
                okhttp3.Response response = OkGo.<String>get(Urls.GET_ALL_TOKEN_BALANCE)
                        .params("instanceId", CoreInstanceEnum.APPCHAIN.id)
                        .params("address", address).tag(this).execute();
                if (response.code() == 200) {
                    TokenBalanceResponse balanceResponse = new Gson().fromJson(response.body().string(), TokenBalanceResponse.class);
                    if (balanceResponse.isFlag()) {
                        double acBalance = 0;
                        // An empty or missing balance list ends in a generic failure even when the
                        // flag is true.
                        if (balanceResponse.getData() != null && balanceResponse.getData().size() > 0) {
                            int size = balanceResponse.getData().size();
                            for (int i = 0; i < size; i++) {
                                TokenBalanceResponse.DataBean dataBean = balanceResponse.getData().get(i);
                                // Matches the balance by token id only. If no entry matches,
                                // acBalance stays 0 and the balance check below sends the
                                // not-enough message.
                                if (CoreTokenEnum.NAC.id == Long.parseLong(dataBean.getTokenId())) {
                                    acBalance = Double.parseDouble(dataBean.getTokenBalance());
                                    Logger.d(TAG, "acBalance:" + acBalance);
                                    break;
                                }
                            }
                            okhttp3.Response feeResponse = OkGo.<String>get(Urls.GET_FEE)
                                    .params("instance", CoreInstanceEnum.APPCHAIN.id).tag(this).execute();
                            if (feeResponse.code() == 200) {
                                JSONObject object = new JSONObject(feeResponse.body().string());
                                if (object.getBoolean("flag")) {
                                    long data = object.getLong("data");
                                    Amount of = Amount.of(data + "");
                                    double gasFee = Double.parseDouble(of.toDecimal(Unit.NAC).toString());
                                    Logger.d(TAG, "gasFee:" + gasFee);
                                    // The balance must cover the deposit plus the fee. For
                                    // example, a deposit of 10 and a fee of 0.5 need at least 10.5
                                    // NAC, or the user sees the not-enough toast.
                                    if (acBalance >= (finalDepositAmount + gasFee)) {
                                        okhttp3.Response txheightResponse = OkGo.<String>get(Urls.GET_TX_HEIGHT)
                                                .tag(this)
                                                .params("address", address)
                                                .params("instance", CoreInstanceEnum.APPCHAIN.id)
                                                .params("token", CoreTokenEnum.NAC.id).execute();
                                        if (txheightResponse.code() == 200) {
                                            JSONObject heightObject = new JSONObject(txheightResponse.body().string());
                                            if (heightObject.getBoolean("flag")) {
                                                // The form fields are read again here rather than
                                                // passed in, so the values signed are the ones on
                                                // screen when the worker reaches this point.
                                                String tokenName = tokenNameEt.getText().toString().trim();
                                                String tokenSymbol = tokenSymbolEt.getText().toString().trim();
                                                String tokenInfo = tokenInfoEt.getText().toString().trim();
                                                String tokenTotalSupply = tokenTotalSupplyEt.getText().toString().trim();
                                                String ownerAddress = ownerAddressEt.getText().toString().trim();
                                                long nounce = heightObject.getLong("data");
                                                // The nonce is one past the value the server
                                                // returns; for example, data 7 gives nonce 8.
                                                nounce = nounce + 1;
                                                byte[] privateKey = keystore.getPrivateKey();
                                                Key key = new Key(privateKey);
                                                // The total supply must parse as a whole long and is
                                                // taken in NAC units; for example, "1000" becomes
                                                // 1000 NAC of supply.
                                                Token token = TokenService.newNormalToken(tokenName, tokenSymbol, tokenInfo,
                                                        Amount.of(Long.parseLong(tokenTotalSupply), Unit.NAC), ownerAddress);
                                                Logger.d("myHash", "token-" + token.getHash());
                                                // The deposit and fee, held as NAC decimals, are
                                                // converted back through Amount into BigIntegers for
                                                // the mail. The mail is signed with the key built
                                                // from the wallet's private key and sent from the
                                                // wallet's own address.
                                                Mail mail = MailService.newInstallTokenMail(token, address, Amount.of(BigDecimal.valueOf(finalDepositAmount), Unit.NAC).toBigInteger(), Amount.of(BigDecimal.valueOf(gasFee), Unit.NAC).toBigInteger(), nounce, key);
                                                okhttp3.Response response1 = OkGo.<String>post(Urls.BROADCAST_TRANSACTION)
                                                        .tag(this)
                                                        .params("instance",
                                                                CoreInstanceEnum.APPCHAIN.id)
                                                        .params("mail", mail.toJson())
                                                        .execute();
                                                if (response1.code() == 200) {
                                                    JSONObject jsonObject1 = new JSONObject(response1.body().string());
                                                    boolean b = jsonObject1.getBoolean("flag");
                                                    if (b) {
                                                        Message message = new Message();
                                                        message.what = 1;
                                                        // The success message carries the token's hash
                                                        // rather than anything from the broadcast reply.
                                                        message.obj = token.getHash();
                                                        mHandle.sendMessage(message);
                                                    } else {
                                                        mHandle.sendEmptyMessage(0);
                                                    }
                                                } else {
                                                    response1.close();
                                                    mHandle.sendEmptyMessage(0);
                                                }

                                            } else {
                                                mHandle.sendEmptyMessage(0);
                                            }

                                        } else {
                                            txheightResponse.close();
                                            mHandle.sendEmptyMessage(0);
                                        }

                                    } else {
                                        Message message = new Message();
                                        message.what = 0;
                                        message.obj = getString(R.string.nac_not_enough);
                                        mHandle.sendMessage(message);
                                    }
                                } else {
                                    mHandle.sendEmptyMessage(0);
                                }
                            } else {
                                feeResponse.close();
                                mHandle.sendEmptyMessage(0);
                            }

                        } else {
                            mHandle.sendEmptyMessage(0);
                        }
                    } else {
                        mHandle.sendEmptyMessage(0);
                    }
                } else {
                    response.close();
                    mHandle.sendEmptyMessage(0);
                }
            } else {
                mHandle.sendEmptyMessage(0);
            }

        } else {
            execute.close();
            mHandle.sendEmptyMessage(0);
        }
    }

    //获取部署资产费
    public void getDeployNacPrice() {
        // Shows the deposit required to deploy a token, converted to NAC. The value is also stored
        // as a Double tag on paymentTv for setTotal. Failures leave the view unchanged.
        OkGo.<String>get(Urls.GET_CALCDEPLOYNACPRICE).tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    if (jsonObject.has("flag")) {
                        boolean b = jsonObject.getBoolean("flag");
                        if (b) {
                            long data = jsonObject.getLong("data");
                            Amount of = Amount.of(data + "");
                            double depositAmount = Double.parseDouble(of.toDecimal(Unit.NAC).toString());
                            paymentTv.setText(depositAmount + " NAC");
                            paymentTv.setTag(depositAmount);
                            setTotal();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //获取矿工费
    public void getFee() {
        // Shows the APPCHAIN network fee in NAC and tags feeTv with it as a Double. A missing flag
        // key throws, and the exception is caught, so the view stays unchanged.
        OkGo.<String>get(Urls.GET_FEE)
                .params("instance", CoreInstanceEnum.APPCHAIN.id)
                .tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    boolean b = jsonObject.getBoolean("flag");
                    if (b) {
                        long data = jsonObject.getLong("data");
                        Amount of = Amount.of(data + "");
                        double gasFee = Double.parseDouble(of.toDecimal(Unit.NAC).toString());
                        feeTv.setText(gasFee + " NAC");
                        feeTv.setTag(gasFee);
                        setTotal();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Shows the sum once both the deposit and fee tags exist. Whichever of getDeployNacPrice or
     * getFee finishes second fills the total; for example, tags 5.0 and 0.5 display "5.5 NAC".
     */
    private void setTotal() {
        String depositAmount = null;
        String gasFee = null;
        if (paymentTv.getTag() != null) {
            depositAmount = paymentTv.getTag().toString();
        }
        if (feeTv.getTag() != null) {
            gasFee = feeTv.getTag().toString();
        }
        if (!TextUtils.isEmpty(depositAmount) && !TextUtils.isEmpty(gasFee)) {
            totalTv.setText((Double.parseDouble(depositAmount) + Double.parseDouble(gasFee)) + " NAC");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from the status screen, whatever its result code, closes this activity so the
        // user lands back where deployment started.
        if (requestCode == REQUEST_CODE_SUCCESS) {
            finish();
        }
        //二维码扫描
        if (requestCode == REQUEST_CODE_QRSCAN && resultCode == RESULT_OK && data != null) {
            // If the camera parse yields nothing, the text from the photo_scan_result extra is
            // used instead, and that value, even empty, replaces the owner address.
            String result = CameraScan.parseScanResult(data);
            if (TextUtils.isEmpty(result)) {
                result = data.getStringExtra("photo_scan_result");
            }
            ownerAddressEt.setText(result);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every request tagged with this activity, including the blocking calls made by
        // the deploy worker.
        OkGo.getInstance().cancelTag(this);
    }

}
