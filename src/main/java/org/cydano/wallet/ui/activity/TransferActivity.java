/*
 * Sends a token transfer from the current wallet, or the same coin from several wallets in a row,
 * and reports the result. initData reads the intent extras; a non-null assetsEntity selects
 * single-account mode and a null one selects batch mode, which changes the UI, the confirm dialogs
 * and how the wallet is unlocked. After validation, a password or fingerprint unlocks a Keystore,
 * and a worker thread runs submitSingleAccountData (once, or once per wallet via
 * submitMoreAccountData). That method reads the nonce and balances, checks the fee, signs a Tx and
 * broadcasts it. Worker results reach the UI only through mHandle, and the raw fee from getFee is
 * kept as the tag of feeQuantityTv.
 */
package org.cydano.wallet.ui.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.gson.Gson;
import com.king.zxing.CameraScan;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;

import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;
import org.cydano.core.base.Amount;
import org.cydano.core.base.Unit;
import org.cydano.core.chain.transaction.Tx;
import org.cydano.core.chain.transaction.TxGasType;
import org.cydano.core.chain.transaction.TxService;
import org.cydano.core.chain.transaction.TxType;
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
import org.cydano.wallet.constant.Constant;
import org.cydano.wallet.constant.EventCode;
import org.cydano.wallet.entity.WalletEntity;
import org.cydano.wallet.entity.rsponse.AccountBalanceResponse;
import org.cydano.wallet.entity.rsponse.TokenBalanceResponse;
import org.cydano.wallet.eventbus.EventMessage;
import org.cydano.wallet.eventbus.EventUtils;
import org.cydano.wallet.utils.AesUtils;
import org.cydano.wallet.utils.ConvertUtils;
import org.cydano.wallet.utils.CurrencyRateUtils;
import org.cydano.wallet.utils.DaoUtils;
import org.cydano.wallet.utils.Logger;
import org.cydano.wallet.utils.StringUtils;
import org.cydano.wallet.utils.Urls;
import org.cydano.wallet.widgets.CommonDialog;
import org.cydano.wallet.widgets.PasswordEditDialog;
import org.cydano.wallet.widgets.TransferDetailBottomDialog;
import org.cydano.wallet.widgets.TransferProgressDialog;

/**
 * 转账
 */
public class TransferActivity extends BaseActivity {

    @BindView(R.id.transfer_name_tv)
    TextView transferNameTv;
    @BindView(R.id.more_account_tips_tv)
    TextView moreAccountTipsTv;
    @BindView(R.id.unit_tv)
    TextView unitTv;
    @BindView(R.id.receive_payment_address_et)
    EditText receivePaymentAddressEt;
    @BindView(R.id.unit_quantity_et)
    EditText unitQuantityEt;
    @BindView(R.id.send_btn)
    TextView sendBtn;
    @BindView(R.id.send_all_line)
    View sendAllLine;
    @BindView(R.id.input_quantity_ll)
    LinearLayout inputQuantityLl;
    /**
     * When checked, this hides the quantity row, and submitSingleAccountData ignores the typed
     * amount and sends the whole token balance instead.
     */
    @BindView(R.id.send_all_cb)
    MaterialCheckBox sendAllCb;
    @BindView(R.id.available_tv)
    TextView availableTv;
    @BindView(R.id.next_btn)
    Button nextBtn;
    @BindView(R.id.conver_price_tv)
    TextView converPriceTv;
    @BindView(R.id.remark_et)
    EditText remarkEt;
    /**
     * Besides the visible text, its tag holds the raw fee returned by getFee (a long); the tag
     * stays null until that request succeeds. Both the amount watcher and submitSingleAccountData
     * convert the tag with Amount.toDecimal(Unit.NAC).
     */
    @BindView(R.id.fee_quantity_tv)
    TextView feeQuantityTv;
    @BindView(R.id.fee_price_tv)
    TextView feePriceTv;

    /**
     * Request codes for the screens opened from here; onActivityResult dispatches on them.
     */
    private static final int REQUEST_CODE_QRSCAN = 1;
    private static final int REQUEST_CODE_ADDRESS = 2;
    private static final int REQUEST_TRANSFER = 3;

    /**
     * Coin name from the intent; used for labels and price conversion in batch mode, where no
     * asset entity is passed.
     */
    private String mCoinName;
    /**
     * Non-null means single-account mode everywhere in this class. It is also filled with from,
     * to, quantity and fee values for the detail dialog, and passed on to the status screen.
     */
    private TokenBalanceResponse.DataBean assetsEntity;
    /**
     * Wallets used in batch mode; the first entry is used to check the password, and each entry is
     * decrypted with that same password.
     */
    private ArrayList<WalletEntity> walletList;
    /**
     * Passed through unchanged to the broadcast status screen as "home_send".
     */
    private boolean isHomeSend;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer);
    }

    @Override
    protected void init() {
        // Registration lets onReceiveEvent receive EventBus messages; onDestroy undoes it.
        EventUtils.register(this);
        showRightButton();
        // The right button opens the address book; its click listener is set in initListener.
        setRightButtonImg(R.mipmap.notebook_icon_gray);
    }

    @Override
    protected void initListener() {
        // Only visibility changes here; the checked state itself is read later by isValid and
        // submitSingleAccountData.
        sendAllCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    inputQuantityLl.setVisibility(View.GONE);
                } else {
                    inputQuantityLl.setVisibility(View.VISIBLE);
                }
            }
        });

        setRightImgOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "isSelect" asks the address book to return a pick, which arrives as the
                // "address" extra under REQUEST_CODE_ADDRESS.
                pushActivityForResult(new Intent(TransferActivity.this, AddressBookListActivity.class)
                        .putExtra("isSelect", true), REQUEST_CODE_ADDRESS);
            }
        });

        // Recomputes the fiat value on every edit and, in single mode, caps the amount at what the
        // balance can cover.
        unitQuantityEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Single mode: the amount is checked against the asset's balance; batch mode only
                // converts the price.
                if (assetsEntity != null) {
                    if (s.length() > 0) {
                        String priceStr = s.toString();
                        // Turns an entry such as ".5" into "0.5" before parsing.
                        if (priceStr.startsWith(".")) {
                            priceStr = "0" + priceStr;
                        }
                        double priceAble = Double.parseDouble(priceStr);
                        // Capping only starts once getFee has set the fee tag and the amount is
                        // positive; until then the fiat text is left as it was.
                        if (feeQuantityTv.getTag() != null && priceAble > 0) {
                            double quantityAble = Double.parseDouble(assetsEntity.getTokenBalance());
                            double feeQuantity = Double.parseDouble(Amount.of(feeQuantityTv.getTag().toString()).toDecimal(Unit.NAC).toString());

                            // For the core token the fee is paid from the same balance. Example:
                            // balance 10 and fee 0.01 leave about 9.99, so typing 12 rewrites the
                            // field to that value.
                            if (Long.parseLong(assetsEntity.getTokenId()) == CoreTokenEnum.NAC.id) {
                                // 核心币, 减去手续费
                                quantityAble = quantityAble - feeQuantity;
                            }

                            if (quantityAble > 0) {
                                if (priceAble > quantityAble) {
                                    // setText fires this watcher again with the capped value,
                                    // which is no longer above quantityAble, so the recursion
                                    // stops after one extra pass.
                                    unitQuantityEt.setText(quantityAble + "");
                                    priceAble = quantityAble;
                                }
                            } else {
                                // When nothing is spendable the field is forced to "0"; the nested
                                // call then skips capping because 0 is not positive, and the outer
                                // call shows the price of 0.
                                unitQuantityEt.setText("0");
                                priceAble = 0;
                            }

                            // The fiat value is computed from the possibly capped amount, not from
                            // the raw text.
                            converPriceTv.setText(ConvertUtils.getPriceFormat(ConvertUtils.getPrice(assetsEntity.getTokenName(), priceAble)));
                        }
                    } else {
                        converPriceTv.setText("");
                    }
                } else {
                    // Batch mode has no single balance to cap against, so only the conversion with
                    // mCoinName is done.
                    if (s.length() > 0) {
                        String priceStr = s.toString();
                        if (priceStr.startsWith(".")) {
                            priceStr = "0" + priceStr;
                        }
                        converPriceTv.setText(ConvertUtils.getPriceFormat(ConvertUtils.getPrice(mCoinName, Double.parseDouble(priceStr))));
                    } else {
                        converPriceTv.setText("");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void initData() {
        // A present "asset_info" extra puts the screen in single mode; otherwise "wallet_list"
        // must be present, because its size is read below.
        isHomeSend = getIntent().getBooleanExtra("home_send", false);
        mCoinName = getIntent().getStringExtra("coin_name");
        walletList = (ArrayList<WalletEntity>) getIntent().getSerializableExtra("wallet_list");
        assetsEntity = (TokenBalanceResponse.DataBean) getIntent().getSerializableExtra("asset_info");

        if (assetsEntity != null) {
            unitTv.setText(assetsEntity.getTokenName() + " ≈ ");
            receivePaymentAddressEt.setHint(getString(R.string.please_intput_transfer_address, assetsEntity.getTokenName()));
            // Prefills the recipient if the asset entity already carries a target address.
            receivePaymentAddressEt.setText(assetsEntity.getToAddress());
            transferNameTv.setText(assetsEntity.getTokenName() + " " + getString(R.string.transfer_accounts));
            availableTv.setText(getString(R.string.available) + " " + assetsEntity.getTokenBalance() + " " + assetsEntity.getTokenName());

            // Single mode hides the multi-account tip and the send-all option, so isValid then
            // requires a positive typed amount.
            moreAccountTipsTv.setVisibility(View.GONE);
            sendAllCb.setVisibility(View.GONE);
        } else {
            unitTv.setText(mCoinName + " ≈ ");
            moreAccountTipsTv.setVisibility(View.VISIBLE);
            // The tip shows how many wallets the batch will send from.
            moreAccountTipsTv.setText(getString(R.string.multi_account_tips, "" + walletList.size()));
            receivePaymentAddressEt.setHint(getString(R.string.please_intput_transfer_address, mCoinName));
            transferNameTv.setText(mCoinName + " " + getString(R.string.transfer_accounts));
            sendAllCb.setVisibility(View.VISIBLE);

            // Batch mode hides the available balance and the fill-balance button, since there is
            // no one balance to show.
            availableTv.setVisibility(View.GONE);
            sendBtn.setVisibility(View.GONE);
            sendAllLine.setVisibility(View.GONE);
        }

        // The fee arrives asynchronously; until it does, the fee tag is null and amount capping is
        // skipped.
        getFee();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results, or results without data, leave the inputs untouched.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case REQUEST_CODE_QRSCAN:
                    // The camera scan result is tried first; if it is empty, the
                    // "photo_scan_result" extra is used.
                    String result = CameraScan.parseScanResult(data);
                    if (TextUtils.isEmpty(result)) {
                        result = data.getStringExtra("photo_scan_result");
                    }
                    receivePaymentAddressEt.setText(result);
                    break;

                case REQUEST_CODE_ADDRESS:
                    String addressName = data.getStringExtra("address");
                    receivePaymentAddressEt.setText(addressName);
                    break;

                // Coming back from the status screen clears the recipient and the amount for the
                // next transfer.
                case REQUEST_TRANSFER:
                    receivePaymentAddressEt.setText("");
                    unitQuantityEt.setText("");
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        EventUtils.unregister(this);
        super.onDestroy();
    }

    @OnClick({R.id.scan_iv, R.id.send_btn, R.id.next_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.scan_iv:
                pushActivityForResult(QrScanActivity.class, REQUEST_CODE_QRSCAN);
                // Fade animation for the scanner screen.
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                break;

            case R.id.send_btn:
                if (assetsEntity != null) {
                    // Fills in the full token balance; the text watcher then lowers it by the fee
                    // for the core token.
                    unitQuantityEt.setText(assetsEntity.getTokenBalance());
                }
                break;

            case R.id.next_btn:
                // Single mode shows the transfer details first; batch mode shows only a generic
                // confirmation.
                if (isValid()) {
                    if (assetsEntity != null) {
                        showDetailDialog();
                    } else {
                        showBatchDialog();
                    }
                }
                break;
        }
    }

    /**
     * Checks that the address is non-empty and well formed, and that a positive amount is given
     * unless send-all is checked. Text that does not parse counts as 0, so it fails the amount
     * check.
     */
    private boolean isValid() {
        if (TextUtils.isEmpty(receivePaymentAddressEt.getText().toString().trim())) {
            toast(getString(R.string.please_enter_address));
            return false;
        }

        if (!StringUtils.isValidAddress(receivePaymentAddressEt.getText().toString().trim())) {
            toast(getString(R.string.address_error));
            return false;
        }

        double quantity;
        try {
            quantity = Double.parseDouble(unitQuantityEt.getText().toString().trim());
        } catch (NumberFormatException e) {
            quantity = 0;
        }
        if (!sendAllCb.isChecked() && quantity <= 0) {
            toast(getString(R.string.please_intput_quantity));
            return false;
        }
        return true;
    }

    /**
     * Batch confirmation; confirming goes straight to the password dialog, since batch mode never
     * offers fingerprint unlock.
     */
    private void showBatchDialog() {
        CommonDialog commonDialog = new CommonDialog(this);
        commonDialog.setButtonClickListener(new CommonDialog.DialogOnClickListener() {
            @Override
            public void onCancelClick(View view, Dialog alertDialog) {
                alertDialog.dismiss();
            }

            @Override
            public void onSubmitClick(View view, Dialog alertDialog) {
                alertDialog.dismiss();
                showPwdDialog();
            }
        });
        commonDialog.show();
        commonDialog.setDialogTitle(R.string.batch_tips);
    }

    private void showDetailDialog() {
        // Copies the current inputs into the shared asset entity so the detail dialog can show
        // them. parseDouble is safe here because isValid has already required a positive numeric
        // amount in single mode.
        assetsEntity.setFromAddress(SPUtils.getInstance().getString("current_wallet_address"));
        assetsEntity.setToAddress(receivePaymentAddressEt.getText().toString().trim());
        assetsEntity.setQuantity(Double.parseDouble(unitQuantityEt.getText().toString().trim()));

        TransferDetailBottomDialog transferDetailBottomDialog = new TransferDetailBottomDialog(this, assetsEntity);
        transferDetailBottomDialog.setDialogOnClickListener(view -> {
            // Fingerprint unlock is offered only if it is enabled for the current wallet;
            // otherwise the password dialog is shown.
            if (DaoUtils.getInstance().isOpenFingerprint(SPUtils.getInstance().getString("current_wallet_address"))) {
                showBiometricDialog();
            } else {
                showPwdDialog();
            }
        });
        transferDetailBottomDialog.show();
    }

    private void showPwdDialog() {
        PasswordEditDialog passwordEditDialog = new PasswordEditDialog(this);
        passwordEditDialog.setButtonClickListener(new PasswordEditDialog.DialogOnClickListener() {

            @Override
            public void onSubmitClick(View view, Dialog alertDialog, String password) {
                try {
                    // The wallet that checks the password is the current wallet in single mode and
                    // the first listed wallet in batch mode.
                    WalletEntity tempWallet = null;

                    if (assetsEntity != null) {
                        tempWallet = DaoUtils.getInstance().getWalletInfoByAddress(SPUtils.getInstance().getString("current_wallet_address"));
                    } else {
                        tempWallet = walletList.get(0);
                    }

                    if (tempWallet != null) {
                        // A null result from getKeyStore is treated as a wrong password.
                        Keystore keystore = getKeyStore(tempWallet, password);
                        if (keystore != null) {
                            if (assetsEntity != null) {
                                // Clears any cancel from an earlier batch before starting a new
                                // submission.
                                isCancelRequest = false;
                                showProcessDialog();

                                WalletEntity finalTempWallet = tempWallet;
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            // The network calls in submitSingleAccountData are
                                            // blocking, so they run on this thread, after a
                                            // 2-second pause.
                                            Thread.sleep(2000);
                                            submitSingleAccountData(Long.parseLong(assetsEntity.getTokenId()), keystore, finalTempWallet.getAddress());
                                        } catch (Exception e) {
                                            e.printStackTrace();

                                            // Failures go to the handler as what 0, with the
                                            // exception text deciding which toast is shown.
                                            Message message = new Message();
                                            message.what = 0;
                                            message.obj = e.getMessage();
                                            mHandle.sendMessage(message);
                                        }
                                    }
                                }).start();
                            } else {
                                // 多帐户
                                isCancelRequest = false;
                                showUploadDialog();
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        submitMoreAccountData(password);
                                    }
                                }).start();
                            }
                        } else {
                            toast(R.string.password_error);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCancelClick(View view, Dialog alertDialog) {
            }
        });
        passwordEditDialog.show();
    }

    /**
     * The stored data is AES-CBC decrypted with the MD5 hex string of the password as key bytes.
     * When isByKey is 0 it is treated as an English BIP39 phrase, with the decrypted salt as
     * passphrase or "" if there is no salt. Otherwise it is a 0x-hex private key. Any exception
     * returns null, so a wrong password and corrupt data look the same to callers.
     */
    private Keystore getKeyStore(WalletEntity tempWallet, String password) {
        try {
            String ori = AesUtils.aes_cbc_decrypt(tempWallet.getOriginalData(), AesUtils.md5(password).getBytes());
            if (tempWallet.getIsByKey() == 0) {
                String salt = tempWallet.getKeySalt();
                if (TextUtils.isEmpty(salt)) {
                    return WalletUtils.generate(Language.ENGLISH, ori, "");
                }

                return WalletUtils.generate(Language.ENGLISH, ori, AesUtils.aes_cbc_decrypt(salt, AesUtils.md5(password).getBytes()));
            }

            return WalletUtils.generate(Hex.decode0x(ori));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /** 已开启指纹支付 根据钱包大钱包地址获取指纹识别key */
    private void showBiometricDialog() {
        // Fingerprint data is stored per wallet; nothing happens if the current address has no
        // stored wallet.
        WalletEntity walletEntity = DaoUtils.getInstance().getWalletInfoByAddress(SPUtils.getInstance().getString("current_wallet_address"));
        if (walletEntity != null) {

            BiometricPromptManager manager = BiometricPromptManager.from(this);
            // The manager is configured with the wallet's IV and encrypted identity data; on
            // success it hands back a password.
            manager.setPurpose(2);
            manager.setIvData(walletEntity.getIvData());
            manager.setEncryptContent(walletEntity.getIdentityData());
            manager.authenticate(new BiometricPromptManager.OnBiometricIdentifyCallback() {
                @Override
                public void onUsePassword() {
                    // 使用密码支付
                    showPwdDialog();
                }

                @Override
                public void onSucceeded(String password, String data) {
                    // The recovered password takes the same path as one typed into showPwdDialog.
                    try {
                        WalletEntity tempWallet = null;

                        if (assetsEntity != null) {
                            tempWallet = DaoUtils.getInstance().getWalletInfoByAddress(SPUtils.getInstance().getString("current_wallet_address"));
                        } else {
                            tempWallet = walletList.get(0);
                        }

                        if (tempWallet != null) {
                            Keystore keystore = getKeyStore(tempWallet, password);
                            if (keystore != null) {
                                if (assetsEntity != null) {
                                    isCancelRequest = false;
                                    showProcessDialog();

                                    WalletEntity finalTempWallet = tempWallet;
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                Thread.sleep(2000);
                                                submitSingleAccountData(Long.parseLong(assetsEntity.getTokenId()), keystore, finalTempWallet.getAddress());
                                            } catch (Exception e) {
                                                e.printStackTrace();

                                                // obtainMessage(0, text) is the same as the manual
                                                // Message used in showPwdDialog.
                                                mHandle.obtainMessage(0, e.getMessage()).sendToTarget();
                                            }
                                        }
                                    }).start();
                                } else {
                                    isCancelRequest = false;
                                    showUploadDialog();
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            submitMoreAccountData(password);
                                        }
                                    }).start();
                                }
                            } else {
                                toast(R.string.password_error);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Failure, error and cancel do nothing, so the user stays on the detail step.
                @Override
                public void onFailed() {
                }

                @Override
                public void onError(int code, String reason) {
                }

                @Override
                public void onCancel() {

                }
            });
        }

    }

    /** 单个帐户转账 */
    private void submitSingleAccountData(long tokenId, Keystore keystore, String address) throws Exception {
        // Runs on a worker thread and throws on any failure. First it reads the address's
        // transaction height, whose "data" plus one becomes the nonce; the body is parsed only
        // later.
        Response heightResponse = OkGo.<String>get(Urls.GET_TX_HEIGHT)
                .tag(this)
                .params("address", address)
                .params("instance", Constant.CURRENT_INSTANCE_ID)
                .params("token", tokenId)
                .execute();
        if (heightResponse.code() != 200) {
            // The response is closed before throwing only on this path.
            heightResponse.close();
            throw new Exception("failure");
        }
        String heightBody = heightResponse.body().string();

        // With send-all checked the typed amount is ignored; the quantity is worked out from the
        // balance below.
        double quantity = 0;
        if (!sendAllCb.isChecked()) {
            quantity = Double.parseDouble(unitQuantityEt.getText().toString().trim());
        }

        Response balanceResponse = OkGo.<String>get(Urls.GET_ALL_TOKEN_BALANCE)
                .params("instanceId", Constant.CURRENT_INSTANCE_ID)
                .params("address", address)
                .tag(this).execute();
        if (balanceResponse.code() != 200) {
            throw new Exception("failure");
        }

        AccountBalanceResponse response = new Gson().fromJson(balanceResponse.body().string(), AccountBalanceResponse.class);
        if (!response.isFlag()) {
            throw new Exception("failure");
        }

        double myBalance = 0;
        boolean isFlag = false;
        // Finds the core-token balance, which must cover the fee whatever token is sent; without a
        // core-token entry the transfer fails with the nac_not_enough message.
        for (int i = 0; i < response.getData().size(); i++) {
            AccountBalanceResponse.DataBean dataEntity = response.getData().get(i);
            if (CoreTokenEnum.NAC.id == Long.parseLong(dataEntity.getTokenId())) {
                myBalance = Double.parseDouble(dataEntity.getTokenBalance());

                Logger.d(TAG, "myBalance:" + myBalance);

                isFlag = true;
                break;
            }
        }

        if (!isFlag) {
            throw new Exception(getString(R.string.nac_not_enough));
        }

        // For the core token, the balance must cover fee plus amount. Example: 5 NAC with a 0.01
        // fee allows sending 4 but not 5. For other tokens only the fee is checked here.
        if (CoreTokenEnum.NAC.id == tokenId) {
            if (myBalance < (Double.parseDouble(Amount.of(feeQuantityTv.getTag().toString()).toDecimal(Unit.NAC).toString()) + quantity)) {
                throw new Exception(getString(R.string.nac_not_enough));
            }
        } else {
            if (myBalance < Double.parseDouble(Amount.of(feeQuantityTv.getTag().toString()).toDecimal(Unit.NAC).toString())) {
                throw new Exception(getString(R.string.nac_not_enough));
            }
        }

        // Send-all takes this token's listed balance (the last matching entry wins), subtracts the
        // fee for the core token, and fails if the result is not positive. Example: 3 NAC with a
        // 0.01 fee sends 2.99.
        if (sendAllCb.isChecked()) {
            BigDecimal all = BigDecimal.ZERO;
            for (int i = 0; i < response.getData().size(); i++) {
                AccountBalanceResponse.DataBean dataEntity = response.getData().get(i);
                if (tokenId == Long.parseLong(dataEntity.getTokenId())) {
                    all = new BigDecimal(dataEntity.getTokenBalance());
                }
            }
            if (CoreTokenEnum.NAC.id == tokenId) {
                all = all.subtract(new BigDecimal(Amount.of(feeQuantityTv.getTag().toString()).toDecimal(Unit.NAC).toString()));
            }
            if (all.signum() <= 0) {
                throw new Exception("failure");
            }
            // Turning the BigDecimal into a double can round balances with many decimal places.
            quantity = all.doubleValue();
        }

        JSONObject object = new JSONObject(heightBody);
        // The height response is checked only here, after the balance checks.
        if (!object.getBoolean("flag")) {
            throw new Exception("failure");
        }

        // HTML tags in the remark are escaped before it is signed into the transaction.
        String remark = StringUtils.escapeHTMLTag(remarkEt.getText().toString());
        byte[] privateKey = keystore.getPrivateKey();
        Key key = new Key(privateKey);

        // The transaction is signed with the key passed in. The amount goes through Amount to an
        // integer, the fee is the raw tag value, and the nonce is the fetched height plus one.
        Tx tx = TxService.newTx(
                TxType.TRANSFER,
                Constant.CURRENT_INSTANCE_ID,//instanceId
                tokenId,//token id
                address,//from address
                receivePaymentAddressEt.getText().toString().trim(),//to address
                Amount.of(BigDecimal.valueOf(quantity), Unit.NAC).toBigInteger(),//quantity
                BigInteger.valueOf(Long.valueOf(feeQuantityTv.getTag().toString())),//fee
                TxGasType.NAC.value,//gas type
                object.getLong("data") + 1,//nonce
                TxContextService.newTransferContext(1L),
                remark,
                0,
                key);

        // The transaction JSON is wrapped in a MSG_SEND_TX mail and posted to the broadcast
        // endpoint; success needs both HTTP 200 and flag true.
        Mail mail = Mail.newMail(MailType.MSG_SEND_TX, tx.toJson());
        Response response1 = OkGo.<String>post(Urls.BROADCAST_TRANSACTION)
                .tag(this)
                .params("instance", Constant.CURRENT_INSTANCE_ID)
                .params("mail", mail.toJson())
                .execute();
        if (response1.code() != 200) {
            throw new Exception("failure");
        }

        String resposne = response1.body().string();
        Logger.d(TAG, resposne);
        Logger.d(TAG, "hash:" + tx.getHash());

        JSONObject object1 = new JSONObject(resposne);
        if (!object1.getBoolean("flag")) {
            throw new Exception("failure");
        }

        // Only single mode reports success from here, with the hash. submitMoreAccountData reports
        // the batch result after its loop.
        if (assetsEntity != null) {
            Message message = new Message();
            message.what = 1;
            message.obj = tx.getHash();
            mHandle.sendMessage(message);
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandle = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    hideUploadDialog();
                    hideProcessDialog();

                    if (msg.obj == null) {
                        toast(R.string.failure);
                        return;
                    }

                    // A worker exception whose text equals the nac_not_enough string is shown as
                    // it is; every other failure shows the generic toast.
                    if (msg.obj.toString().equals(getString(R.string.nac_not_enough))) {
                        toast(msg.obj.toString());
                        return;
                    }

                    toast(R.string.failure);
                    break;

                case 1:
                    hideUploadDialog();
                    hideProcessDialog();

                    // Batch mode has no single transaction, so the status screen gets single false
                    // and an empty hash.
                    boolean single = false;
                    if (assetsEntity != null) {
                        single = true;
                    }

                    String hash = "";
                    if (single && msg.obj != null) {
                        hash = msg.obj.toString();
                    }

                    Intent intent = new Intent(TransferActivity.this, BroadcastStatusIntoActivity.class);
                    intent.putExtra("single", single);
                    intent.putExtra("hash", hash);
                    intent.putExtra("home_send", isHomeSend);
                    intent.putExtra("asset_info", assetsEntity);
                    intent.putExtra("type", 0);
                    // Opened for a result so that REQUEST_TRANSFER can clear the inputs when it
                    // returns OK.
                    pushActivityForResult(intent, REQUEST_TRANSFER);
                    break;

                case 2:
                    // msg.obj is the count of wallets sent so far. Example: 3 of 5 shows "3/5".
                    int id = Integer.parseInt(msg.obj.toString());
                    updateUploadDialog(id + "/" + walletList.size());
                    break;

                case 3:
                    toast(R.string.cancelled);
                    break;
            }
        }
    };

    /** 多个帐户转账 */
    private void submitMoreAccountData(String pass) {
        // Sends from each listed wallet in turn and stops at the first failure or at a cancel.
        // flag stays true only if every wallet succeeded.
        boolean flag = true;
        int size = 0;

        for (int i = 0; i < walletList.size(); i++) {
            // Cancel is checked only between wallets, so a request already running is stopped only
            // by OkGo.cancelAll.
            if (isCancelRequest) {
                flag = false;
                break;
            }

            WalletEntity walletEntity = walletList.get(i);
            // If a wallet's data does not decrypt with this password, the keystore is null and the
            // getPrivateKey call inside submitSingleAccountData throws, which ends the batch as a
            // failure.
            Keystore keystore = getKeyStore(walletEntity, pass);
            try {
                // With no asset entity the token id defaults to 1.
                long tokenId = 1;
                if (assetsEntity != null) {
                    tokenId = Long.parseLong(assetsEntity.getTokenId());
                }

                submitSingleAccountData(tokenId, keystore, walletEntity.getAddress());

                size++;
                Message message = new Message();
                message.what = 2;
                message.obj = size;
                mHandle.sendMessage(message);

                try {
                    // Pauses 2 seconds after each successful wallet before starting the next.
                    Thread.sleep(2000);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                // The failure message goes to the handler and the loop ends; the later success
                // message is then skipped because flag is false.
                flag = false;
                e.printStackTrace();
                mHandle.obtainMessage(0, e.getMessage()).sendToTarget();
                break;
            }
        }

        // A cancel is reported instead of success, even if every wallet before it succeeded.
        if (isCancelRequest) {
            mHandle.sendEmptyMessage(3);
        } else if (flag) {
            mHandle.sendEmptyMessage(1);
        }
    }

    private void getFee() {
        // Asynchronous fee lookup. On flag true, "data" is the raw fee; it is stored as the tag,
        // shown in NAC and in fiat, and in single mode copied to the asset entity for the detail
        // dialog. If flag is false or missing nothing changes, and the tag stays null.
        OkGo.<String>get(Urls.GET_FEE)
                .params("instance", Constant.CURRENT_INSTANCE_ID)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        try {
                            JSONObject object = new JSONObject(response.body());
                            if (object.has("flag")) {
                                if (object.getBoolean("flag")) {
                                    String tokenNameTemp = null;

                                    long tempDatas = object.getLong("data");
                                    if (assetsEntity != null) {
                                        tokenNameTemp = assetsEntity.getTokenName();
                                    } else {
                                        tokenNameTemp = mCoinName;
                                    }

                                    double msgU = ConvertUtils.getPrice("NAC", Double.parseDouble(Amount.of("" + tempDatas).toDecimal(Unit.NAC).toString()));
                                    if (assetsEntity != null) {
                                        assetsEntity.setFeeQuantity(Double.parseDouble(Amount.of("" + tempDatas).toDecimal(Unit.NAC).toString()));
                                        assetsEntity.setFeePrice(msgU);
                                    }

                                    // A zero fee is shown as "0.00 NAC" rather than the converted
                                    // amount.
                                    if (tempDatas == 0) {
                                        feeQuantityTv.setText("0.00 " + "NAC");
                                    } else {
                                        feeQuantityTv.setText(Amount.of("" + tempDatas).toDecimal(Unit.NAC) + " " + "NAC");
                                    }
                                    feeQuantityTv.setTag(tempDatas);

                                    feePriceTv.setText(CurrencyRateUtils.getCurrentCurrencySymbol() + " " + CurrencyRateUtils.getMoneyForOne(ConvertUtils.getPriceFormatOne(msgU)));
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            toast(R.string.failure);
                        }
                    }
                });
    }

    /**
     * The batch progress dialog; it is null whenever it is not showing.
     */
    private TransferProgressDialog transferProgressDialog;

    private void showUploadDialog() {
        // A second call while the dialog exists does nothing, so the count is not reset.
        if (transferProgressDialog == null) {
            transferProgressDialog = new TransferProgressDialog(this);
            transferProgressDialog.setButtonClickListener(new TransferProgressDialog.DialogOnClickListener() {
                @Override
                public void onCancelClick(View view, Dialog alertDialog) {
                    CommonDialog commonDialog = new CommonDialog(TransferActivity.this);
                    commonDialog.setButtonClickListener(new CommonDialog.DialogOnClickListener() {
                        @Override
                        public void onCancelClick(View view, Dialog alertDialog) {
                            alertDialog.dismiss();
                        }

                        @Override
                        public void onSubmitClick(View view, Dialog alertDialog) {
                            // Confirming sets the flag the batch loop checks, cancels every OkGo
                            // request (not only this screen's), and closes the progress dialog.
                            isCancelRequest = true;
                            OkGo.getInstance().cancelAll();
                            alertDialog.dismiss();
                            hideUploadDialog();
                        }
                    });
                    commonDialog.show();
                    commonDialog.setDialogTitle(R.string.cancel_transfer_tips);
                }
            });
            transferProgressDialog.show();
            // The count starts at 0 of the number of wallets.
            transferProgressDialog.setDialogDesc(0 + "/" + walletList.size());
        }
    }

    private void hideUploadDialog() {
        if (transferProgressDialog != null && transferProgressDialog.isShowing()) {
            transferProgressDialog.dismiss();
            // Clearing the reference lets the next batch build a fresh dialog.
            transferProgressDialog = null;
        }
    }

    private void updateUploadDialog(String desc) {
        // Progress arriving after the dialog is closed is ignored.
        if (transferProgressDialog != null && transferProgressDialog.isShowing()) {
            transferProgressDialog.setDialogDesc(desc);
        }
    }

    /**
     * Set on the UI thread when a batch cancel is confirmed, read by the worker between wallets,
     * and reset to false before each submission.
     */
    private boolean isCancelRequest;

    /**
     * Delivered on the main thread; only FINISH_ACTIVITY is handled, and it closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage message) {
        int code = message.getCode();
        switch (code) {
            case EventCode.FINISH_ACTIVITY:
                finish();
                break;
        }
    }
}
