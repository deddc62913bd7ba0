/*
 * Collects a mnemonic phrase, a wallet name and an optional key salt entered twice, then hands
 * them to the transaction password screen to import a wallet. The mnemonic can be typed or filled
 * in from a QR scan started for a result. Listeners show the salt inputs only while the checkbox
 * is ticked, and clear field errors once the user types again. isValid checks the fields in a
 * fixed order and stops at the first failure; only a passing check lets the confirm tap start the
 * next screen.
 */
package org.cydano.wallet.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.king.zxing.CameraScan;

import org.cydano.wallet.R;

/**
 * 助记词导入钱包
 */
public class MnemonicWordImportWalletActivity extends BaseActivity {

    @BindView(R.id.mnemonic_word_et)
    AppCompatEditText mnemonicWordEt;
    @BindView(R.id.wallet_pwd_et)
    TextInputEditText walletPwdEt;
    @BindView(R.id.wallet_pwd_til)
    TextInputLayout walletPwdTil;
    @BindView(R.id.repeat_pwd_et)
    TextInputEditText repeatPwdEt;
    @BindView(R.id.repeat_pwd_til)
    TextInputLayout repeatPwdTil;
    @BindView(R.id.qr_scan_iv)
    ImageView qrScanIv;
    @BindView(R.id.key_salt_cb)
    AppCompatCheckBox keySaltCb;
    @BindView(R.id.key_salt_ll)
    LinearLayout keySaltLl;
    @BindView(R.id.wallet_identity_til)
    TextInputLayout walletIdentityTil;
    @BindView(R.id.wallet_identity_et)
    TextInputEditText walletIdentityEt;
    @BindView(R.id.confirm_btn)
    Button confirmBtn;

    /**
     * Request code matched in onActivityResult to tell the scan result apart from other results.
     */
    private static final int REQUEST_CODE_QRSCAN = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mnemonic_word_import_wallet);
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        keySaltCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Hiding the salt block does not clear its text; the confirm step simply ignores
                // that text while the box is unchecked.
                if (isChecked) {
                    keySaltLl.setVisibility(View.VISIBLE);
                } else {
                    keySaltLl.setVisibility(View.GONE);
                }
            }
        });

        walletPwdEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The error is removed only once the field becomes non-empty; emptying the field
                // again brings no error back until isValid runs.
                if (s.length() > 0) {
                    walletPwdTil.setErrorEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        repeatPwdEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same rule as the first salt field: typing clears the error, and deleting text
                // does not restore it.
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK; a cancelled scan or a missing intent leaves the mnemonic field
        // untouched.
        if (resultCode == -1 && data != null) {
            if (requestCode == REQUEST_CODE_QRSCAN) {
                String result = CameraScan.parseScanResult(data);
                //将扫描出的信息显示出来
                if (TextUtils.isEmpty(result)) {
                    // When the camera result is empty, the value stored under "photo_scan_result"
                    // is tried instead. If both are empty, the field is still set, which
                    // overwrites any typed mnemonic with empty text.
                    result = data.getStringExtra("photo_scan_result");
                }
                mnemonicWordEt.setText(result);
            }
        }
    }

    private boolean isValid() {
        // Only the wallet name error is reset here; the salt errors are cleared by the text
        // watchers.
        walletIdentityTil.setErrorEnabled(false);
        // Checks run in this order: mnemonic (reported by toast only), wallet name, then, with the
        // salt box ticked, salt, repeated salt and their match. Only the first failure is
        // reported; for example, an empty name together with mismatched salts shows just the name
        // error.
        if (TextUtils.isEmpty(mnemonicWordEt.getText().toString().trim())) {
            toast(R.string.please_input_mnemonic);
            return false;
        }

        if (TextUtils.isEmpty(walletIdentityEt.getText().toString().trim())) {
            walletIdentityTil.setError(getString(R.string.please_input_wallet_name));
            return false;
        }

        if (keySaltCb.isChecked()) {
            if (TextUtils.isEmpty(walletPwdEt.getText().toString().trim())) {
                walletPwdTil.setError("Key Salt");
                return false;
            }

            if (TextUtils.isEmpty(repeatPwdEt.getText().toString().trim())) {
                repeatPwdTil.setError("Repeat Key Salt");
                return false;
            }

            // Both sides are trimmed before comparing, so "abc " and "abc" count as equal.
            if (!walletPwdEt.getText().toString().trim().equals(repeatPwdEt.getText().toString().trim())) {
                repeatPwdTil.setError(getString(R.string.two_password_inconsistencies));
                return false;
            }

        }

        return true;
    }

    @OnClick({R.id.confirm_btn, R.id.qr_scan_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.qr_scan_iv:
                // The scan result comes back through onActivityResult under REQUEST_CODE_QRSCAN.
                pushActivityForResult(QrScanActivity.class, REQUEST_CODE_QRSCAN);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                break;
            case R.id.confirm_btn:
                if (isValid()) {
                    // Passes the trimmed mnemonic and wallet name, and an empty salt when the box
                    // is unchecked, even if salt text was typed. Also passes the caller's is_add
                    // flag (false when absent) and import set to true.
                    pushActivity(new Intent(this, TransactionPasswordActivity.class)
                            .putExtra("mnemonic", mnemonicWordEt.getText().toString().trim())
                            .putExtra("pwd", keySaltCb.isChecked() ? walletPwdEt.getText().toString().trim() : "")
                            .putExtra("is_add", getIntent().getBooleanExtra("is_add", false))
                            .putExtra("import", true)
                            .putExtra("wallet_name", walletIdentityEt.getText().toString().trim()));
                }
                break;
        }
    }
}
