/*
 * Collects and confirms a transaction password exactly as the companion screen does, then imports
 * a wallet from a mnemonic or a hex private key. onViewClicked branches first on the source, then
 * on the "import" and "is_add" extras, giving four save blocks plus one hand-off to the backup
 * flow. Each save block derives a keystore, AES-encrypts the secret under an MD5 of the trimmed
 * transaction password, and stores it through DaoUtils. Here every stored wallet gets a generated
 * NA timestamp name, and no key salt is written.
 */
package org.cydano.wallet.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.text.SimpleDateFormat;
import java.util.Locale;

import org.cydano.core.crypto.bip39.Language;
import org.cydano.core.util.Hex;
import org.cydano.core.wallet.Keystore;
import org.cydano.core.wallet.WalletUtils;
import org.cydano.wallet.R;
import org.cydano.wallet.entity.WalletEntity;
import org.cydano.wallet.utils.AesUtils;
import org.cydano.wallet.utils.DaoUtils;
import org.cydano.wallet.utils.PasswordUtils;

/**
 * The strength label walletStrongTv is both display and state: the watcher writes it and isValid
 * compares it against the strong string.
 */
public class TransactionPasswordActivity1 extends BaseActivity {

    @BindView(R.id.transaction_pwd_et)
    TextInputEditText transactionPwdEt;
    @BindView(R.id.transaction_pwd_til)
    TextInputLayout transactionPwdTil;
    @BindView(R.id.wallet_strong_iv)
    ImageView walletStrongIv;
    @BindView(R.id.wallet_strong_tv)
    TextView walletStrongTv;
    @BindView(R.id.intput_tips_tv)
    TextView intputTipsTv;
    @BindView(R.id.repeat_pwd_et)
    TextInputEditText repeatPwdEt;
    @BindView(R.id.repeat_pwd_til)
    TextInputLayout repeatPwdTil;
    @BindView(R.id.create_btn)
    Button createBtn;

    /**
     * Filled in initData from intent extras and possibly null. TextUtils.isEmpty in onViewClicked
     * treats null as empty.
     */
    private String mMnemonic;
    private String mPersonalKey;
    /**
     * Mnemonic passphrase. An empty or missing value becomes "" when the mnemonic keystore is
     * derived.
     */
    private String mPwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction_password);
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initListener() {
        // Each edit recomputes strength text and icon from the untrimmed input. The strength check
        // therefore counts spaces that the empty and match checks trim away.
        transactionPwdEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The tips line is visible only while the field has content.
                if (s.length() > 0) {
                    intputTipsTv.setVisibility(View.VISIBLE);
                    //传统输错密码设置文本框error后不会自动消除，所以需要得手动消除
                    transactionPwdTil.setErrorEnabled(false);
                } else {
                    intputTipsTv.setVisibility(View.GONE);
                }
                walletStrongTv.setText(PasswordUtils.getPasswordStrongStr(s.toString()));
                walletStrongIv.setImageResource(PasswordUtils.getPasswordStrongIconResId(s.toString()));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Clears the repeat field's error once it has content. Emptying the field leaves the error
        // as it is.
        repeatPwdEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    repeatPwdTil.setErrorEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    @Override
    protected void initData() {
        // These three extras decide the branch in onViewClicked: the mnemonic is tested first, and
        // the private key only when the mnemonic is empty.
        mMnemonic = getIntent().getStringExtra("mnemonic");
        mPersonalKey = getIntent().getStringExtra("personal_key");
        mPwd = getIntent().getStringExtra("pwd");
    }

    /**
     * Stops at the first failing check and marks one field: empty password, empty repeat, trimmed
     * mismatch, then a strength label other than strong. For example, "  pass1" and "pass1" match
     * after trimming and go on to the strength check.
     */
    private boolean isValid() {
        if (TextUtils.isEmpty(transactionPwdEt.getText().toString().trim())) {
            transactionPwdTil.setError(getString(R.string.please_input_transaction_password));
            return false;
        } else if (TextUtils.isEmpty(repeatPwdEt.getText().toString().trim())) {
            repeatPwdTil.setError(getString(R.string.please_reset_password));
            return false;
        } else if (!transactionPwdEt.getText().toString().trim().equals(repeatPwdEt.getText().toString().trim())) {
            repeatPwdTil.setError(getString(R.string.two_password_inconsistencies));
            return false;
        } else if (!walletStrongTv.getText().toString().equals(getString(R.string.strong))) {
            intputTipsTv.setVisibility(View.GONE);
            transactionPwdTil.setError(getString(R.string.password_error_tips));
            return false;
        } else {
            return true;
        }
    }

    @OnClick({R.id.create_btn})
    public void onViewClicked(View view) {
        if (isValid()) {
            // When neither mnemonic nor private key is set, a valid click does nothing, because
            // the else-if below has no further else.
            if (!TextUtils.isEmpty(mMnemonic)) {//导入助记词方式
                // Without the import extra, the mnemonic branch hands the password to the backup
                // flow instead of saving.
                if (getIntent().getBooleanExtra("import", false)) {
                    boolean isAdd = getIntent().getBooleanExtra("is_add", false);
                    // is_add true adds a wallet and returns to management. False saves a main
                    // wallet and opens the success screen.
                    if (isAdd) {
                        try {
                            //构建钱包
                            Keystore keystore = WalletUtils.generate(Language.ENGLISH, mMnemonic, TextUtils.isEmpty(mPwd) ? "" : mPwd);
                            // The name is always NA plus twelve digits: month, day, four-digit
                            // year, hour and minute in the default locale. Any wallet_name extra
                            // is not used for stored wallets.
                            if (null != keystore) {
                                //存入数据库
                                WalletEntity walletEntity = new WalletEntity();
                                //钱包名字
                                walletEntity.setName("NA" + TimeUtils.getNowString(new SimpleDateFormat("MMddyyyyHHmm", Locale.getDefault())));
                                //地址
                                walletEntity.setAddress(keystore.getWalletAddress());
                                walletEntity.setMinerAddress(keystore.getMinerAddress());
                                //原始数据
                                String originalData = "";
                                // The keystore's mnemonic, not the raw extra, is what gets
                                // encrypted and stored.
                                originalData = keystore.getMnemonic();
                                // UTF-8 bytes are AES-CBC encrypted with the MD5 of the trimmed
                                // transaction password as key, then Base64 encoded. Decryption
                                // needs the same trimmed password.
                                originalData = AesUtils.encryptAES2Base64(AesUtils.aes_cbc_encrypt(originalData.getBytes("utf-8"), AesUtils.md5(transactionPwdEt.getText().toString().trim()).getBytes()));
                                walletEntity.setOriginalData(originalData);
                                //添加时间
                                walletEntity.setAddTime(TimeUtils.getNowString(new SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.getDefault())));
                                //导入方式
                                walletEntity.setIsByKey(0);
                                // On success, CLEAR_TOP with SINGLE_TOP returns to an existing
                                // WalletManagementActivity in the back stack, closing the screens
                                // above it, with add_wallet set.
                                if (DaoUtils.getInstance().saveWallet(walletEntity)) {
                                    toast(R.string.import_success);
                                    Intent intent = new Intent(this, WalletManagementActivity.class);
                                    intent.putExtra("add_wallet", true);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                    pushActivity(intent);
                                } else {
                                    toast(R.string.import_fail);
                                }
                            } else {
                                toast(R.string.password_error);
                            }
                        } catch (Exception e) {
                            // A message naming the PBKDF2WithHmacSHA512 key factory becomes a
                            // generic algorithm toast. Anything else is shown after the Backup
                            // failed prefix.
                            e.printStackTrace();
                            String errorMsg = e.getMessage();
                            if (!TextUtils.isEmpty(errorMsg)) {
                                if (errorMsg.contains("SecretKeyFactory PBKDF2WithHmacSHA512")) {
                                    toast("Security Algorithm Exception");
                                } else {
                                    toast("Backup failed:" + errorMsg);
                                }
                            } else {
                                toast("Backup failed:" + errorMsg);
                            }
                        }
                    } else {
                        // First-wallet mnemonic path: same derivation and encryption as above, but
                        // the record is also flagged as main wallet.
                        try {
                            //构建钱包
                            Keystore keystore = WalletUtils.generate(Language.ENGLISH, mMnemonic, TextUtils.isEmpty(mPwd) ? "" : mPwd);
                            if (null != keystore) {
                                //存入数据库
                                WalletEntity walletEntity = new WalletEntity();
                                //钱包名字
                                walletEntity.setName("NA" + TimeUtils.getNowString(new SimpleDateFormat("MMddyyyyHHmm", Locale.getDefault())));
                                //地址
                                walletEntity.setAddress(keystore.getWalletAddress());
                                walletEntity.setMinerAddress(keystore.getMinerAddress());
                                //原始数据
                                String originalData = "";
                                originalData = keystore.getMnemonic();
                                originalData = AesUtils.encryptAES2Base64(AesUtils.aes_cbc_encrypt(originalData.getBytes("utf-8"), AesUtils.md5(transactionPwdEt.getText().toString().trim()).getBytes()));
                                walletEntity.setOriginalData(originalData);
                                //添加时间
                                walletEntity.setAddTime(TimeUtils.getNowString(new SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.getDefault())));
                                //设置为主钱包
                                walletEntity.setIsMainWallet(1);
                                //导入方式
                                walletEntity.setIsByKey(0);
                                // Preferences are written only after a successful save, so a
                                // failed save leaves create_wallet and current_wallet_address
                                // unchanged.
                                if (DaoUtils.getInstance().saveWallet(walletEntity)) {
                                    SPUtils.getInstance().put("create_wallet", true);
                                    SPUtils.getInstance().put("current_wallet_address", keystore.getWalletAddress());
                                    pushActivity(new Intent(this, CreateWalletSuccessActivity.class)
                                            .putExtra("title", getString(R.string.import_success)));
                                } else {
                                    toast(R.string.import_fail);
                                }
                            } else {
                                toast(R.string.password_error);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            String errorMsg = e.getMessage();
                            if (!TextUtils.isEmpty(errorMsg)) {
                                if (errorMsg.contains("SecretKeyFactory PBKDF2WithHmacSHA512")) {
                                    toast("Security Algorithm Exception");
                                } else {
                                    toast("Backup failed:" + errorMsg);
                                }
                            } else {
                                toast("Backup failed:" + errorMsg);
                            }
                        }
                    }
                } else {
                    // Hands over the wallet name, passphrase, trimmed transaction password and
                    // is_add. No keystore is built on this path.
                    pushActivity(new Intent(this, BackupMnemonicWordTipsOneActivity.class)
                            .putExtra("wallet_name", getIntent().getStringExtra("wallet_name"))
                            .putExtra("pwd", getIntent().getStringExtra("pwd"))
                            .putExtra("transaction_pwd", transactionPwdEt.getText().toString().trim())
                            .putExtra("is_add", getIntent().getBooleanExtra("is_add", false)));
                }
            } else if (!TextUtils.isEmpty(mPersonalKey)) {//导入私钥方式
                // In the key branch, a missing import extra leads nowhere: only the import path is
                // handled.
                if (getIntent().getBooleanExtra("import", false)) {
                    boolean isAdd = getIntent().getBooleanExtra("is_add", false);
                    if (isAdd) {
                        try {
                            // The hex string, with its 0x handling done by decode0x, becomes the
                            // key bytes. A null keystore shows the password error toast.
                            Keystore keystore = WalletUtils.generate(Hex.decode0x(mPersonalKey));
                            if (null != keystore) {//生成了地址
                                //存入数据库
                                WalletEntity walletEntity = new WalletEntity();
                                //钱包名字
                                walletEntity.setName("NA" + TimeUtils.getNowString(new SimpleDateFormat("MMddyyyyHHmm", Locale.getDefault())));
                                //地址
                                walletEntity.setAddress(keystore.getWalletAddress());
                                walletEntity.setMinerAddress(keystore.getMinerAddress());
                                //原始数据
                                String originalData = "";
                                // For key imports the stored secret is the key string exactly as
                                // received, before any decoding.
                                originalData = mPersonalKey;
                                originalData = AesUtils.encryptAES2Base64(AesUtils.aes_cbc_encrypt(originalData.getBytes("utf-8"), AesUtils.md5(transactionPwdEt.getText().toString().trim()).getBytes()));
                                walletEntity.setOriginalData(originalData);
                                //添加时间
                                walletEntity.setAddTime(TimeUtils.getNowString(new SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.getDefault())));
                                //导入方式
                                walletEntity.setIsByKey(1);
                                // isByKey 1 marks a key import. On success the flow returns to
                                // management the same way as the mnemonic add path.
                                if (DaoUtils.getInstance().saveWallet(walletEntity)) {
                                    toast(R.string.import_success);
                                    Intent intent = new Intent(this, WalletManagementActivity.class);
                                    intent.putExtra("add_wallet", true);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                    pushActivity(intent);
                                } else {
                                    toast(R.string.import_fail);
                                }
                            } else {
                                toast(R.string.password_error);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            String errorMsg = e.getMessage();
                            if (!TextUtils.isEmpty(errorMsg)) {
                                if (errorMsg.contains("SecretKeyFactory PBKDF2WithHmacSHA512")) {
                                    toast("Security Algorithm Exception");
                                } else {
                                    toast("Backup failed:" + errorMsg);
                                }
                            } else {
                                toast("Backup failed:" + errorMsg);
                            }
                        }
                    } else {
                        try {
                            // First-wallet key path: built and encrypted like the add path, but
                            // marked as main wallet before saving.
                            Keystore keystore = WalletUtils.generate(Hex.decode0x(mPersonalKey));
                            if (null != keystore) {//生成了地址
                                //存入数据库
                                WalletEntity walletEntity = new WalletEntity();
                                //钱包名字
                                walletEntity.setName("NA" + TimeUtils.getNowString(new SimpleDateFormat("MMddyyyyHHmm", Locale.getDefault())));
                                //地址
                                walletEntity.setAddress(keystore.getWalletAddress());
                                walletEntity.setMinerAddress(keystore.getMinerAddress());
                                //原始数据
                                String originalData = "";
                                originalData = mPersonalKey;
                                originalData = AesUtils.encryptAES2Base64(AesUtils.aes_cbc_encrypt(originalData.getBytes("utf-8"), AesUtils.md5(transactionPwdEt.getText().toString().trim()).getBytes()));
                                walletEntity.setOriginalData(originalData);
                                //添加时间
                                walletEntity.setAddTime(TimeUtils.getNowString(new SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.getDefault())));
                                //设置为主钱包
                                walletEntity.setIsMainWallet(1);
                                //导入方式
                                walletEntity.setIsByKey(1);
                                // After a successful save, the new address becomes
                                // current_wallet_address and create_wallet is set before the
                                // success screen opens.
                                if (DaoUtils.getInstance().saveWallet(walletEntity)) {
                                    SPUtils.getInstance().put("current_wallet_address", keystore.getWalletAddress());
                                    SPUtils.getInstance().put("create_wallet", true);
                                    pushActivity(new Intent(this, CreateWalletSuccessActivity.class)
                                            .putExtra("title", getString(R.string.import_success)));
                                } else {
                                    toast(R.string.import_fail);
                                }
                            } else {
                                toast(R.string.password_error);
                            }
                        } catch (Exception e) {
                            // Same error mapping as the other blocks: the PBKDF2 key-factory
                            // message gets a generic toast, and other messages are shown in full.
                            e.printStackTrace();
                            String errorMsg = e.getMessage();
                            if (!TextUtils.isEmpty(errorMsg)) {
                                if (errorMsg.contains("SecretKeyFactory PBKDF2WithHmacSHA512")) {
                                    toast("Security Algorithm Exception");
                                } else {
                                    toast("Backup failed:" + errorMsg);
                                }
                            } else {
                                toast("Backup failed:" + errorMsg);
                            }
                        }
                    }
                }
            }
        }
    }
}
