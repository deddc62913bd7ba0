/*
 * Lets the user lock NAC tokens for a chosen period and unlock price by building a transfer to the
 * "INSTANCE" address and broadcasting it. Startup loads the fee and the current wallet's NAC
 * balance. Submitting then runs validation, a confirmation dialog, unlocking by fingerprint or
 * password, and a background thread that checks the height and balance, signs and broadcasts. The
 * worker thread reports back through the handler field, which shows the broadcast status screen or
 * a failure toast. The shared assetsEntity field and the views' tags carry the chosen values
 * between these steps.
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
import java.math.BigInteger;

import javax.crypto.Cipher;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;
import org.cydano.core.base.Amount;
import org.cydano.core.base.Unit;
import org.cydano.core.chain.transaction.Tx;
import org.cydano.core.chain.transaction.TxGasType;
import org.cydano.core.chain.transaction.TxService;
import org.cydano.core.chain.transaction.TxType;
import org.cydano.core.chain.transaction.context.TxContext;
import org.cydano.core.crypto.Key;
import org.cydano.core.crypto.bip39.Language;
import org.cydano.core.mailbox.Mail;
import org.cydano.core.mailbox.MailType;
import org.cydano.core.token.CoreTokenEnum;
import org.cydano.core.util.Hex;
import org.cydano.core.wallet.Keystore;
import org.cydano.core.wallet.WalletUtils;
import org.cydano.wallet.BuildConfig;
import org.cydano.wallet.R;
import org.cydano.wallet.biometric.BiometricPromptManager;
import org.cydano.wallet.callback.ResultCallback;
import org.cydano.wallet.constant.EventCode;
import org.cydano.wallet.entity.WalletEntity;
import org.cydano.wallet.entity.rsponse.AccountBalanceResponse;
import org.cydano.wallet.entity.rsponse.TokenBalanceResponse;
import org.cydano.wallet.eventbus.EventMessage;
import org.cydano.wallet.eventbus.EventUtils;
import org.cydano.wallet.utils.AesUtils;
import org.cydano.wallet.utils.ConvertUtils;
import org.cydano.wallet.utils.DaoUtils;
import org.cydano.wallet.utils.Logger;
import org.cydano.wallet.utils.Urls;
import org.cydano.wallet.widgets.PasswordEditDialog;
import org.cydano.wallet.widgets.TransferDetailDialog;

/**
 * Screen for creating a lock-up transaction; the view tags, not the displayed text, hold the
 * machine values that are submitted (fee in base units, period and price numbers).
 */
public class LockPositionActivity extends BaseActivity {

    @BindView(R.id.free_lock_balance_tv)
    TextView freeLockBalanceTv;
    @BindView(R.id.wallet_address_tv)
    TextView walletAddressTv;
    @BindView(R.id.unlock_period_tv)
    TextView unlockPeriodTv;
    @BindView(R.id.unlock_price_tv)
    TextView unlockPriceTv;
    @BindView(R.id.locked_amount_et)
    EditText lockedAmountEt;
    @BindView(R.id.fee_tv)
    TextView feeTv;

    /**
     * Rebuilt each time the detail dialog opens, then read by the worker thread and by the handler
     * when it starts the status screen; it carries the quantity, fee and remark JSON for the
     * transaction.
     */
    private TokenBalanceResponse.DataBean assetsEntity;   // 锁仓交易信息
    /**
     * Request code passed when the broadcast status screen is started after a successful
     * broadcast.
     */
    private static final int REQUEST_CODE_FREELOCK = 0x001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set here because the views bound above are looked up from it.
        setContentView(R.layout.activity_lock_position);
    }

    @Override
    protected void init() {
        setTitle(R.string.lock_position);
        showRightTxt();
        setRightTitle(R.string.lockup_list);
        // Registration lets the FINISH_ACTIVITY event close this screen; onDestroy undoes it.
        EventUtils.register(this);
        //显示钱包地址
        walletAddressTv.setText(SPUtils.getInstance().getString("current_wallet_address"));
        // The fee request starts now so that feeTv's tag is normally set before the user presses
        // submit; lockPosition depends on that tag.
        getFee();
    }

    @Override
    protected void initListener() {
        setRightTitleOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                pushActivity(LockPositionListActivity.class);
            }
        });

    }

    @Override
    protected void initData() {
        // Defaults match the first entry of each popup: position 0 gives a period tag of 30 and a
        // price tag of 20, the same values getUnlockPeriod and getUnlockPrice return.
        unlockPeriodTv.setText(R.string.unlock_period_item1);
        unlockPeriodTv.setTag(getUnlockPeriod(0));
        unlockPriceTv.setText(R.string.unlock_price_item1);
        unlockPriceTv.setTag(getUnlockPrice(0));
        // The "-" placeholder remains if the balance request fails or no NAC entry is returned.
        freeLockBalanceTv.setText(getString(R.string.freelock_balance) + ": - ");
        getUsedTokenBalance();
    }

    /**
     * Delivered on the main thread, so calling finish here is safe with respect to the UI.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage eventMessage) {
        if (eventMessage.getCode() == EventCode.FINISH_ACTIVITY) {
            finish();
        }
    }



    /**
     * 校验
     *
     * @return
     */
    private boolean isValid() {
        // Rejects empty or whitespace-only input before parsing, so the parse below never sees an
        // empty string.
        if (TextUtils.isEmpty(lockedAmountEt.getText().toString().trim())) {
            toast(R.string.lock_position_amount_hint);
            return false;
        }
        double amount;
        try {
            // Values such as "abc" throw and produce the quantity prompt; "0" or "-5" parse but
            // are rejected below.
            amount = Double.parseDouble(lockedAmountEt.getText().toString().trim());
        } catch (NumberFormatException e) {
            toast(R.string.please_input_quantity_lock);
            return false;
        }
        // Only strictly positive amounts pass; the same trimmed text is parsed again in
        // showTransferDetailDialog.
        if (amount <= 0) {
            toast(R.string.please_input_quantity_lock);
            return false;
        }

        return true;
    }

    private void lockPosition() {
        // The fee tag is set only after getFee succeeds. Without it there is nothing to build the
        // transaction from, so the user gets a failure toast and the fee is requested again for
        // the next attempt.
        if (feeTv.getTag() != null) {
            showTransferDetailDialog();
        } else {
            toast(R.string.failure);
            getFee();
        }
    }

    /**
     * 获取用户所有代币余额
     */
    public void getUsedTokenBalance() {
        final String walletAddress = SPUtils.getInstance().getString("current_wallet_address");
        // Asks for every token balance of the current wallet in the lock instance and shows the
        // NAC balance to four decimals.
        OkGo.<TokenBalanceResponse>get(Urls.GET_ALL_TOKEN_BALANCE)
                .params("instanceId", BuildConfig.FREELOCK_INSTANCEID.intValue())
                .params("address", walletAddress)
                .tag(this)
                .execute(new ResultCallback<TokenBalanceResponse>() {
                    @Override
                    public void onSuccess(Response<TokenBalanceResponse> response) {
                        try {
                            TokenBalanceResponse tokenBalanceResponse = response.body();
                            if (tokenBalanceResponse.isFlag()) {
                                int dataSize = tokenBalanceResponse.getData().size();
                                for (int i = 0; i < dataSize; i++) {
                                    TokenBalanceResponse.DataBean dataBean = tokenBalanceResponse.getData().get(i);
                                    // An entry is used only when both the id "1" and the name
                                    // "NAC" match; if several entries matched, the last one would
                                    // win.
                                    if ("1".equals(dataBean.getTokenId())
                                            && "NAC".equals(dataBean.getTokenName())) {
                                        // For example, a balance string of "12.345678" goes
                                        // through getFourFormat, and the result is shown and also
                                        // kept as the tag.
                                        String balanceStr = ConvertUtils.getFourFormat(Double.parseDouble(dataBean.getTokenBalance()));
                                        freeLockBalanceTv.setText(getString(R.string.freelock_balance) + ": " + balanceStr + " NAC");
                                        freeLockBalanceTv.setTag(balanceStr);
                                    }
                                }
                            } else {
                                // A response with the flag false is shown as a zero balance rather
                                // than as an error.
                                freeLockBalanceTv.setText(getString(R.string.freelock_balance) + ": 0 NAC");
                                freeLockBalanceTv.setTag(0);
                            }
                        } catch (Exception e) {
                            // A malformed body or a non-numeric balance is only logged, so the
                            // label keeps its previous text.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<TokenBalanceResponse> response) {

                    }

                });
    }

    /**
     * 获取交易费用
     */
    public void getFee() {
        // Gets the transaction fee for the lock instance as a raw long in base units.
        OkGo.<String>get(Urls.GET_FEE)
                .params("instance", BuildConfig.FREELOCK_INSTANCEID.intValue())
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            if (jsonObject.getBoolean("flag")) {
                                long fee = jsonObject.getLong("data");
                                // Amount converts the base-unit fee into NAC for display, while
                                // the tag keeps the raw long that later becomes the transaction
                                // fee.
                                Amount amount = Amount.of(fee + "");
                                double feeD = Double.parseDouble(amount.toDecimal(Unit.NAC).toString());

                                feeTv.setText(feeD + " NAC");
                                feeTv.setTag(fee);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * 展示锁仓期限弹窗
     */
    private void showUnlockPeriodPopupMenu() {
        // The order of the string array must match the switch in getUnlockPeriod, because only the
        // clicked position is turned into the submitted value.
        String[] array = getResources().getStringArray(R.array.unlock_period);
        ListPopupWindow listPopupWindow = new ListPopupWindow(this, null, androidx.appcompat.R.attr.listPopupWindowStyle);
        // The height is fixed at 400dp so that long lists scroll inside the popup.
        listPopupWindow.setHeight(com.blankj.utilcode.util.ConvertUtils.dp2px(400));
        listPopupWindow.setAdapter(new ArrayAdapter<>(this, R.layout.node_server_popup_item, array));
        listPopupWindow.setAnchorView(unlockPeriodTv);
        listPopupWindow.setOnItemClickListener((parent, view, position, id) -> {
            unlockPeriodTv.setText(array[position]);
            // For example, picking the fourth entry (position 3) stores the tag 360, which becomes
            // lockDay in the payload.
            unlockPeriodTv.setTag(getUnlockPeriod(position));
            listPopupWindow.dismiss();
        });
        listPopupWindow.show();
    }

    /**
     * 展示解锁价格弹窗
     */
    private void showUnlockPricePopupMenu() {
        // The order of the string array must match getUnlockPrice, since the position alone
        // decides the tag.
        String[] array = getResources().getStringArray(R.array.unlock_price);
        ListPopupWindow listPopupWindow = new ListPopupWindow(this, null, androidx.appcompat.R.attr.listPopupWindowStyle);
        listPopupWindow.setHeight(com.blankj.utilcode.util.ConvertUtils.dp2px(400));
        listPopupWindow.setAdapter(new ArrayAdapter<>(this, R.layout.node_server_popup_item, array));
        listPopupWindow.setAnchorView(unlockPriceTv);
        listPopupWindow.setOnItemClickListener((parent, view, position, id) -> {
            unlockPriceTv.setText(array[position]);
            // For example, position 4 stores the tag 100, which is sent as lockNacPrice.
            unlockPriceTv.setTag(getUnlockPrice(position));
            listPopupWindow.dismiss();
        });
        listPopupWindow.show();
    }

    /**
     * 展示交易详情
     */
    private void showTransferDetailDialog() {
        // Builds the remark JSON that submitSingleAccountData later reads into TxContext with
        // Gson. Gson maps keys to fields by name, so renaming a key changes what reaches the
        // signed transaction.
        JSONObject payload = new JSONObject();
        JSONObject data = new JSONObject();
        JSONObject txMark = new JSONObject();
        try {
            payload.put("instanceType", "Core");
            payload.put("eventType", "DAO_FREELOCK");
            payload.put("referrerInstance", BuildConfig.FREELOCK_INSTANCEID);
            payload.put("referrerTx", "");
            payload.put("crossToInstance", BuildConfig.FREELOCK_INSTANCEID);
            payload.put("instanceType", "Core");
            data.put("address", walletAddressTv.getText().toString());
            // The tags are read here instead of the labels, so the displayed wording can differ
            // from the numbers sent.
            data.put("lockNacPrice", Double.parseDouble(unlockPriceTv.getTag().toString()));
            data.put("lockDay", Integer.parseInt(unlockPeriodTv.getTag().toString()));
            txMark.put("clientName", "");
            txMark.put("osName", "");
            payload.put("data", data);
            payload.put("txMark", txMark);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The tag is non-null here because lockPosition checked it, and getFee stored it as a
        // long.
        long fee = Long.parseLong(feeTv.getTag().toString());
        // The fee is converted to NAC and passed to ConvertUtils.getPrice; the result is shown in
        // the detail dialog as the fee price.
        double feeD2 = ConvertUtils.getPrice("NAC", Double.parseDouble(Amount.of(fee + "").toDecimal(Unit.NAC).toString()));
        assetsEntity = new TokenBalanceResponse.DataBean();
        assetsEntity.setFromAddress(walletAddressTv.getText().toString());
        assetsEntity.setToAddress("INSTANCE");
        // The validated input is parsed again; the quantity is kept as a double in NAC units and
        // converted to base units only when the transaction is built.
        assetsEntity.setQuantity(Double.parseDouble(lockedAmountEt.getText().toString().trim()));
        assetsEntity.setInstanceId(BuildConfig.FREELOCK_INSTANCEID.intValue());
        assetsEntity.setInstanceName("FreeLock");
        assetsEntity.setTokenId("1");
        assetsEntity.setTokenName("NAC");
        // The payload travels as a string in the remark field until the transaction is signed.
        assetsEntity.setRemark(payload.toString());
        assetsEntity.setFeeQuantity(Double.parseDouble(Amount.of(fee + "").toDecimal(Unit.NAC).toString()));
        assetsEntity.setFeePrice(feeD2);
        assetsEntity.setFee(fee);

        TransferDetailDialog transferDetailDialog = new TransferDetailDialog(this, assetsEntity);
        transferDetailDialog.setButtonClickListener(new TransferDetailDialog.DialogOnClickListener() {
            @Override
            public void onCancelClick(View view, Dialog dialog) {

            }

            @Override
            public void onSubmitClick(View view, Dialog dialog) {
                // Fingerprint unlocking is used only if it was enabled for this sender address;
                // otherwise the password dialog is shown.
                if (DaoUtils.getInstance().isOpenFingerprint(assetsEntity.getFromAddress())) {
                    showBiometricDialog();
                } else {
                    showPwdDialog();
                }
            }
        });
        transferDetailDialog.show();
    }


    /**
     * 调起生物识别弹窗
     */
    private void showBiometricDialog() {
        final String walletAddress = SPUtils.getInstance().getString("current_wallet_address");
        // With no stored wallet for the current address, nothing happens and no prompt appears.
        WalletEntity walletEntity = DaoUtils.getInstance().getWalletInfoByAddress(walletAddress);
        if (walletEntity == null) {
            return;
        }
        BiometricPromptManager manager = BiometricPromptManager.from(this);
        // The prompt runs the cipher in decrypt mode with the wallet's stored IV and encrypted
        // identity data, so on success it yields the wallet password used below.
        manager.setPurpose(Cipher.DECRYPT_MODE);
        manager.setIvData(walletEntity.getIvData());
        manager.setEncryptContent(walletEntity.getIdentityData());
        manager.authenticate(new BiometricPromptManager.OnBiometricIdentifyCallback() {
            @Override
            public void onUsePassword() {
                // The user can switch to typing the password, which leads into the same keystore
                // flow.
                showPwdDialog();
            }

            @Override
            public void onSucceeded(String pwd, String data) {
                try {
                    // The wallet is loaded again by address after authentication and used to
                    // decrypt the keystore.
                    WalletEntity currentWalletEntity = DaoUtils.getInstance().getWalletInfoByAddress(walletAddress);
                    if (currentWalletEntity != null) {
                        // A null keystore means the decrypted password did not open the wallet
                        // data, which gives the password-error toast.
                        final Keystore keystore = getKeyStore(currentWalletEntity, pwd);
                        if (keystore != null) {
                            showProcessDialog();
                            // The work runs off the main thread because submitSingleAccountData
                            // makes blocking network calls; results come back only through
                            // mHandle.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // A two-second pause before submission, during which the
                                        // progress dialog stays visible.
                                        Thread.sleep(2000);
                                        submitSingleAccountData(Long.parseLong(assetsEntity.getTokenId()), keystore, walletAddress);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        Message message = new Message();
                                        message.what = 0;
                                        message.obj = e.getMessage();
                                        // A message with what 0 holds the exception text; the
                                        // handler shows it only if it equals one of the two
                                        // insufficient-balance strings.
                                        mHandle.sendMessage(message);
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
            public void onFailed() {

            }

            @Override
            public void onError(int errorCode, String error) {

            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Generate Keystore
     *
     * @param walletEntity
     * @param walletPassword
     * @return
     */
    private Keystore getKeyStore(WalletEntity walletEntity, String walletPassword) {
        try {
            // The stored original data is decrypted with AES-CBC, using the MD5 of the password as
            // the key. A wrong password usually throws here, and the catch below then makes the
            // method return null.
            String walletPrivate = AesUtils.aes_cbc_decrypt(walletEntity.getOriginalData(), AesUtils.md5(walletPassword).getBytes());
            // When isByKey is 0, the decrypted text goes through the bip39 English path with an
            // optional salt. Otherwise it is read as a 0x-prefixed hex private key.
            if (walletEntity.getIsByKey() == 0) {
                String keySaltEnc = walletEntity.getKeySalt();
                String keySalt = "";
                // With no stored salt, the empty salt is used as it is; otherwise the salt is
                // decrypted with the same password-derived key.
                if (TextUtils.isEmpty(keySaltEnc)) {
                    return WalletUtils.generate(Language.ENGLISH, walletPrivate, keySalt);
                }
                keySalt = AesUtils.aes_cbc_decrypt(keySaltEnc, AesUtils.md5(walletPassword).getBytes());
                return WalletUtils.generate(Language.ENGLISH, walletPrivate, keySalt);
            } else {
                return WalletUtils.generate(Hex.decode0x(walletPrivate));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 展示输入密码弹窗
     */
    private void showPwdDialog() {
        // The address is captured once, when the dialog opens, and reused by the submit callback
        // and the worker thread.
        final String walletAddress = SPUtils.getInstance().getString("current_wallet_address");
        PasswordEditDialog passwordEditDialog = new PasswordEditDialog(this);
        passwordEditDialog.setButtonClickListener(new PasswordEditDialog.DialogOnClickListener() {
            @Override
            public void onCancelClick(View view, Dialog dialog) {
                // Only cancel closes the dialog here; the submit path leaves it to the dialog
                // itself.
                dialog.dismiss();
            }

            @Override
            public void onSubmitClick(View view, Dialog dialog, String pwd) {
                try {
                    WalletEntity walletEntity = DaoUtils.getInstance().getWalletInfoByAddress(walletAddress);
                    if (walletEntity != null) {
                        final Keystore keystore = getKeyStore(walletEntity, pwd);
                        // This mirrors the biometric path: a keystore that opens starts the
                        // background submission, and a null one shows the password error.
                        if (keystore != null) {
                            showProcessDialog();
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        Thread.sleep(2000);
                                        submitSingleAccountData(Long.parseLong(assetsEntity.getTokenId()), keystore, walletAddress);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        Message message = new Message();
                                        message.what = 0;
                                        message.obj = e.getMessage();
                                        mHandle.sendMessage(message);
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
        });
        passwordEditDialog.show();
    }

    /**
     * Runs on a worker thread. In order, it fetches the sender's latest transaction height, checks
     * the NAC balance, signs the transfer with the next height and broadcasts it. Any failure
     * throws, so the caller reports it through the handler; success posts a message with what 1
     * and the hash.
     */
    private void submitSingleAccountData(long tokenId, Keystore keystore, String walletAddress) throws Exception {
        // 1、获取交易高度与余额是否足够
        okhttp3.Response response = OkGo.<String>get(Urls.GET_TX_HEIGHT)
                .tag(this)
                .params("address", walletAddress)
                .params("instance", assetsEntity.getInstanceId())
                .params("token", tokenId)
                .execute();
        int code = response.code();
        // Any HTTP status other than 200 stops the flow before the balance check.
        if (code != 200) {
            throw new Exception("failure");
        }
        // The height body is read now but parsed only after the balance check passes.
        String heightBody = response.body().string();
        double quantity = assetsEntity.getQuantity();
        // 调用 balance 接口，判断当前 token 余额是否足够
        okhttp3.Response responseBalance = OkGo.<AccountBalanceResponse>get(Urls.GET_ALL_TOKEN_BALANCE)
                .params("instanceId", assetsEntity.getInstanceId())
                .params("address", walletAddress)
                .tag(this)
                .execute();
        int codeBalance = responseBalance.code();
        if (codeBalance == 200) {
            boolean hasToken = false;
            double myBalance = 0.0;
            Gson gson = new Gson();
            AccountBalanceResponse accountBalanceResponse = gson.fromJson(responseBalance.body().string(), AccountBalanceResponse.class);
            if (accountBalanceResponse.isFlag()) {
                for (int i = 0; i < accountBalanceResponse.getData().size(); i++) {
                    AccountBalanceResponse.DataBean dataBean = accountBalanceResponse.getData().get(i);
                    // Only the NAC entry counts, because the fee is paid in NAC whatever token is
                    // being moved.
                    if (CoreTokenEnum.NAC.id == Long.parseLong(dataBean.getTokenId())) {
                        myBalance = Double.parseDouble(dataBean.getTokenBalance());
                        Logger.d(TAG, "myBalance:" + myBalance);
                        hasToken = true;
                        break;
                    }
                }
                if (!hasToken) {
                    throw new Exception(getString(R.string.nac_not_enough));
                }

                // When the token being moved is NAC itself, the quantity and the fee are both
                // drawn from the same balance. For example, a quantity of 100 with a fee that
                // converts to 0.5 NAC needs a balance of at least 100.5.
                if (CoreTokenEnum.NAC.id == tokenId) {
                    // 判断 NAC 余额含手续费是否足够
                    if (myBalance < (Double.parseDouble(Amount.of(String.valueOf(assetsEntity.getFee())).toDecimal(Unit.NAC).toString()) + quantity)) {
                        throw new Exception(getString(R.string.nac_not_enough));
                    }
                } else {
                    // For any other token, the NAC balance only has to cover the fee.
                    if (myBalance < Double.parseDouble(Amount.of(String.valueOf(assetsEntity.getFee())).toDecimal(Unit.NAC).toString())) {
                        throw new Exception(getString(R.string.nac_not_enough));
                    }
                }

            } else {
                // A failed response whose message mentions "No tokens" becomes the web-specific
                // insufficient-balance text, which the handler shows as it is.
                if (!TextUtils.isEmpty(accountBalanceResponse.getMessage()) && accountBalanceResponse.getMessage().contains("No tokens")) {
                    throw new Exception(getString(R.string.nac_not_enough_web));
                }

                throw new Exception("failure");
            }

        } else {
            throw new Exception("failure");
        }

        JSONObject jsonObject = new JSONObject(heightBody);
        // The transaction uses the returned height plus one. For example, data 41 gives 42.
        if (jsonObject.getBoolean("flag")) {
            String remark = assetsEntity.getRemark();
            byte[] privateKey = keystore.getPrivateKey();
            Key key = new Key(privateKey);
            // The remark built in showTransferDetailDialog becomes the transaction context here.
            TxContext txContext = new Gson().fromJson(remark, TxContext.class);
            // The quantity is converted from NAC to base units through BigDecimal, and the fee is
            // the raw long from the fee endpoint. The signing key comes from the keystore's
            // private key.
            Tx tx = TxService.newTx(TxType.TRANSFER,
                    assetsEntity.getInstanceId(),
                    tokenId,
                    walletAddress,
                    assetsEntity.getToAddress(),
                    Amount.of(BigDecimal.valueOf(quantity), Unit.NAC).toBigInteger(),
                    BigInteger.valueOf(assetsEntity.getFee()),
                    TxGasType.NAC.value,
                    jsonObject.getLong("data") + 1,
                    txContext,
                    "",
                    0L,
                    key);
            // The signed transaction is wrapped in a send-transaction mail and posted to the
            // broadcast endpoint for the instance.
            Mail mail = Mail.newMail(MailType.MSG_SEND_TX, tx.toJson());
            // 3、广播锁仓交易
            okhttp3.Response responseBroadcast = OkGo.<String>post(Urls.BROADCAST_TRANSACTION)
                    .tag(this)
                    .params("instance", assetsEntity.getInstanceId())
                    .params("mail", mail.toJson())
                    .execute();
            int codeBroadcast = responseBroadcast.code();
            if (codeBroadcast == 200) {
                String bodyBroadcast = responseBroadcast.body().string();

                Logger.d(TAG, bodyBroadcast);
                Logger.d(TAG, "hash:" + tx.getHash());

                JSONObject json = new JSONObject(bodyBroadcast);
                // Success requires both HTTP 200 and a true flag in the body; the hash sent to the
                // handler is the locally computed transaction hash.
                if (json.getBoolean("flag")) {
                    if (assetsEntity != null) {
                        Message message = new Message();
                        message.what = 1;
                        message.obj = tx.getHash();
                        mHandle.sendMessage(message);
                    }
                } else {
                    throw new Exception("failure");
                }
            } else {
                // The response is closed before throwing on a non-200 status, so the connection is
                // released.
                responseBroadcast.close();
                throw new Exception("failure");
            }

        } else {
            throw new Exception("failure");
        }
    }

    /**
     * Handles results from the worker threads. It is created with no explicit looper, so it uses
     * the looper of the thread that constructs the activity, and its callbacks run there.
     */
    private final Handler mHandle = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                // Success (what 1): opens the broadcast status screen with the hash, the
                // transaction details, type 4 and the free-lock flag.
                case 0x001:
                    hideProcessDialog();

                    String hash = "";
                    if (msg.obj != null) {
                        hash = msg.obj.toString();
                    }
                    Intent intent = new Intent(LockPositionActivity.this, BroadcastStatusIntoActivity.class)
                            .putExtra("hash", hash)
                            .putExtra("asset_info", assetsEntity)
                            .putExtra("type", 4).putExtra("free_lock", true);
                    pushActivityForResult(intent, REQUEST_CODE_FREELOCK);

                    break;
                case 0x003:
                    // 取消验证
                    toast(R.string.cancelled);
                    break;

                // Failure (what 0): the message text is compared with the two insufficient-balance
                // strings, which works because submitSingleAccountData throws exactly those
                // strings. Any other text, or none, shows the generic failure toast.
                case 0x000: // 失败
                    hideProcessDialog();

                    if (null == msg.obj) {
                        toast(R.string.failure);
                    } else {
                        if (msg.obj.toString().equals(getString(R.string.nac_not_enough))) {
                            toast(msg.obj.toString());
                        } else if (msg.obj.toString().equals(getString(R.string.nac_not_enough_web))) {
                            toast(msg.obj.toString());
                        } else {
                            toast(R.string.failure);
                        }

                    }
                    break;
            }
            // Returning false lets the Handler also run its own handleMessage, which does nothing
            // here.
            return false;
        }
    });

    @OnClick({R.id.unlock_period_tv, R.id.unlock_price_tv, R.id.submit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.unlock_period_tv:
                showUnlockPeriodPopupMenu();
                break;
            case R.id.unlock_price_tv:
                showUnlockPricePopupMenu();
                break;
            case R.id.submit_btn:
                // Validation runs before the fee check, so an empty or non-positive amount never
                // opens the detail dialog.
                if (isValid()) {
                    lockPosition();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy keeps the event bus from delivering to a finished
        // activity.
        EventUtils.unregister(this);
        super.onDestroy();
    }

    /**
     * 获取锁仓期限
     *
     * @param position
     * @return
     */
    private int getUnlockPeriod(int position) {
        // Maps a popup position to the lock period sent as lockDay. Positions 0 to 6 give 30, 90,
        // 180, 360, 720, 1800 and 3600; any other position falls back to 30.
        switch (position) {
            case 0:
                return 30;
            case 1:
                return 90;
            case 2:
                return 180;
            case 3:
                return 360;
            case 4:
                return 720;
            case 5:
                return 1800;
            case 6:
                return 3600;
        }
        return 30;
    }

    /**
     * 获取解锁价格
     *
     * @param position
     * @return
     */
    private int getUnlockPrice(int position) {
        // Maps a popup position to the unlock price sent as lockNacPrice. Positions 0 to 6 give
        // 20, 30, 50, 70, 100, 500 and 1000; any other position falls back to 20.
        switch (position) {
            case 0:
                return 20;
            case 1:
                return 30;
            case 2:
                return 50;
            case 3:
                return 70;
            case 4:
                return 100;
            case 5:
                return 500;
            case 6:
                return 1000;
        }
        return 20;
    }
}
