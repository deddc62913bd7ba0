/*
 * Turns biometric ("free") payment on or off for one wallet, passed in as the wallet_info extra,
 * through a single switch. Turning it on requires biometric hardware, an enabled prompt and a
 * secure lock screen. The user then enters the wallet password, and checkPwd confirms it by
 * decrypting the stored wallet data and rebuilding a Keystore from it. showBiometricDialog then
 * authenticates, and the two strings it returns are saved on the wallet as identity data and IV
 * data. Turning it off blanks those two values after a confirm dialog. Every refusal, cancel or
 * failure on either path puts the switch back to its previous position.
 */
package org.cydano.wallet.ui.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.google.android.material.switchmaterial.SwitchMaterial;

import org.cydano.core.crypto.bip39.Language;
import org.cydano.core.util.Hex;
import org.cydano.core.wallet.Keystore;
import org.cydano.core.wallet.WalletUtils;
import org.cydano.wallet.R;
import org.cydano.wallet.biometric.BiometricPromptManager;
import org.cydano.wallet.entity.WalletEntity;
import org.cydano.wallet.utils.AesUtils;
import org.cydano.wallet.utils.DaoUtils;
import org.cydano.wallet.widgets.CommonDialog;
import org.cydano.wallet.widgets.PasswordEditDialog;

public class FeePaymentActivity extends BaseActivity {

    @BindView(R.id.switch_fee)
    SwitchMaterial switchFee;

    /**
     * Created in init and reused for both the hardware checks and the authentication prompt.
     */
    private BiometricPromptManager biometricPromptManager;
    /**
     * The wallet being configured. It is updated in place and saved through DaoUtils whenever its
     * stored biometric data changes.
     */
    private WalletEntity walletEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fee_payment);
    }

    @Override
    protected void init() {
        setTitle(R.string.free_payment);
        biometricPromptManager = BiometricPromptManager.from(this);
    }

    @Override
    protected void initListener() {
        switchFee.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Only user presses are handled. Programmatic setChecked calls, such as the initial
            // state in initData or the rollbacks below, also fire this listener and must not
            // reopen the dialogs.
            if (buttonView.isPressed()) {
                if (isChecked) {
                    // All three conditions must hold. If any is missing, the switch snaps back off
                    // and a long toast is shown.
                    if (biometricPromptManager.isHardwareDetected() && biometricPromptManager.isBiometricPromptEnable() && biometricPromptManager.isKeyguardSecure()) {
                        showPwdDialog();
                    } else {
                        switchFee.setChecked(false);
                        toastLong(R.string.biometric_no_support);
                    }
                } else {
                    showCloseFeePaymentDialog();
                }
            }
        });
    }

    @Override
    protected void initData() {
        walletEntity = (WalletEntity) getIntent().getSerializableExtra("wallet_info");
        // The initial position is read from storage for this wallet's address.
        switchFee.setChecked(DaoUtils.getInstance().isOpenFingerprint(walletEntity.getAddress()));
    }

    private void showPwdDialog() {
        PasswordEditDialog dialog = new PasswordEditDialog(this);
        // The dialog is not cancelable, so it can close only through its buttons, and the cancel
        // button always resets the switch.
        dialog.setCancelable(false);
        dialog.setButtonClickListener(new PasswordEditDialog.DialogOnClickListener() {
            @Override
            public void onCancelClick(View v, Dialog d) {
                switchFee.setChecked(false);
            }

            @Override
            public void onSubmitClick(View v, Dialog d, String password) {
                checkPwd(password);
            }
        });
        dialog.show();
    }

    /**
     * Checking the password takes two stages, and a failure at either one shows a password error
     * and turns the switch off. First, an AES-CBC decryption keyed by the bytes of the password's
     * md5 text must succeed. Second, the decrypted secret must rebuild a Keystore.
     */
    private void checkPwd(String pwd) {
        Keystore oldKeystore = null;
        String key = null;
        try {
            // A wrong password makes this decryption throw, and that exception is handled as a
            // password error.
            key = AesUtils.aes_cbc_decrypt(walletEntity.getOriginalData(), AesUtils.md5(pwd).getBytes());
        } catch (Exception e) {
            toast(R.string.password_error);
            e.printStackTrace();
            switchFee.setChecked(false);
            return;
        }
        try {
            // When getIsByKey is 0, the decrypted text goes to the mnemonic form of
            // WalletUtils.generate with the English wordlist. Any other value treats the text as
            // hex and decodes it with Hex.decode0x into key bytes.
            if (walletEntity.getIsByKey() == 0) {
                String saltData = walletEntity.getKeySalt();
                // With no stored salt, an empty string is passed. A stored salt is encrypted under
                // the same password-derived key, so it is decrypted first.
                if (TextUtils.isEmpty(saltData)) {
                    oldKeystore = WalletUtils.generate(Language.ENGLISH, key, "");
                } else {
                    oldKeystore = WalletUtils.generate(Language.ENGLISH, key, AesUtils.aes_cbc_decrypt(saltData, AesUtils.md5(pwd).getBytes()));
                }
            } else {
                oldKeystore = WalletUtils.generate(Hex.decode0x(key));
            }
        } catch (Exception e) {
            e.printStackTrace();
            toast(R.string.password_error);
            switchFee.setChecked(false);
        }
        // The biometric step is reached only with a non-null Keystore, so any generation failure
        // stops here.
        if (oldKeystore != null) {
            showBiometricDialog(pwd);
        } else {
            toast(R.string.password_error);
            switchFee.setChecked(false);
        }
    }

    private void showBiometricDialog(String pwd) {
        // The password is handed to the manager before authenticate is called. On success the
        // manager returns two strings through onSucceeded.
        biometricPromptManager.setPurpose(1);
        biometricPromptManager.setEncryptContent(pwd);
        biometricPromptManager.authenticate(new BiometricPromptManager.OnBiometricIdentifyCallback() {

            // Choosing the password option, failing, getting an error and cancelling all leave
            // biometric payment unset, so each of these resets the switch.
            @Override
            public void onUsePassword() {
                switchFee.setChecked(false);
            }

            @Override
            public void onSucceeded(String data1, String data2) {
                // Both strings must be non-empty. The switch stays on only if the wallet update is
                // actually saved.
                if (TextUtils.isEmpty(data1) || TextUtils.isEmpty(data2)) {
                    toast(R.string.set_failed);
                    switchFee.setChecked(false);
                } else {
                    walletEntity.setIdentityData(data1);
                    walletEntity.setIvData(data2);
                    if (DaoUtils.getInstance().updateWallet(walletEntity)) {
                        toast(R.string.set_success);
                    } else {
                        toast(R.string.set_failed);
                        switchFee.setChecked(false);
                    }
                }
            }

            @Override
            public void onFailed() {
                switchFee.setChecked(false);
            }

            @Override
            public void onError(int code, String reason) {
                switchFee.setChecked(false);
            }

            @Override
            public void onCancel() {
                switchFee.setChecked(false);
            }
        });
    }

    /**
     * Cancelling keeps the feature on and rechecks the switch. Confirming blanks the identity and
     * IV data and saves the wallet. If that save fails, the switch is rechecked.
     */
    private void showCloseFeePaymentDialog() {
        CommonDialog commonDialog = new CommonDialog(this);
        commonDialog.setButtonClickListener(new CommonDialog.DialogOnClickListener() {
            @Override
            public void onCancelClick(View v, Dialog d) {
                d.dismiss();
                switchFee.setChecked(true);
            }

            @Override
            public void onSubmitClick(View v, Dialog d) {
                walletEntity.setIdentityData("");
                walletEntity.setIvData("");
                if (DaoUtils.getInstance().updateWallet(walletEntity)) {
                    toast(R.string.close_success);
                } else {
                    toast(R.string.close_failed);
                    switchFee.setChecked(true);
                }
                d.dismiss();
            }
        });
        commonDialog.show();
        commonDialog.setDialogTitle(R.string.free_payment_dialog_title);
    }
}
