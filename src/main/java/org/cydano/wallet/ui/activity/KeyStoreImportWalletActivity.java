/*
 * Collects keystore text and a wallet password, with the keystore optionally filled in from a QR
 * scan, and moves on once both fields are non-blank. The password watcher shows the visibility
 * toggle only while there is text, and it clears any error set by validation. On confirm, the
 * "is_add" extra chooses between two paths: returning to wallet management, or recording the
 * create_wallet flag and opening the success screen. The scan button starts QrScanActivity for a
 * result, and onActivityResult writes the scanned text into the keystore field.
 */
package org.cydano.wallet.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.king.zxing.CameraScan;

import org.cydano.wallet.R;

/**
 * Import wallet by keystore
 */
public class KeyStoreImportWalletActivity extends BaseActivity{

    @BindView(R.id.keystore_et)
    AppCompatEditText keystoreEt;
    @BindView(R.id.wallet_pwd_et)
    TextInputEditText walletPwdEt;
    @BindView(R.id.wallet_pwd_til)
    TextInputLayout walletPwdTil;
    @BindView(R.id.confirm_btn)
    Button confirmBtn;

    /**
     * Request code that links the scan launched in onViewClicked to the matching branch in
     * onActivityResult.
     */
    private static final int REQUEST_CODE_QRSCAN = 0x001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_keystore_import_wallet);
    }

    @Override
    protected void init() {
    }

    @Override
    protected void initListener() {
        walletPwdEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty text turns on the toggle and clears the error that isValid may
                // have set; an emptied field hides the toggle again.
                if (s.length() > 0) {
                    walletPwdTil.setPasswordVisibilityToggleEnabled(true);
                    walletPwdTil.setPasswordVisibilityToggleDrawable(R.drawable.selector_password_show_or_hide);
                    walletPwdTil.setErrorEnabled(false);
                } else {
                    walletPwdTil.setPasswordVisibilityToggleEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.confirm_btn, R.id.qr_scan_iv})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.confirm_btn:
                if (isValid()) {
                    // When the extra is absent, the value defaults to false, so the first-wallet
                    // path is taken.
                    boolean isAdd = getIntent().getBooleanExtra("is_add", false);
                    if (isAdd) {
                        toast(R.string.import_success);
                        intent = new Intent(this, WalletManagementActivity.class);
                        // CLEAR_TOP with SINGLE_TOP finishes any activities above an existing
                        // WalletManagementActivity and delivers the intent to that instance
                        // instead of creating a new one.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        pushActivity(intent);
                    } else {
                        // Stores the create_wallet flag as true in SPUtils' default preferences
                        // before the success screen opens.
                        SPUtils.getInstance().put("create_wallet", true);
                        pushActivity(CreateWalletSuccessActivity.class);
                    }
                }
                break;
            case R.id.qr_scan_iv:
                pushActivityForResult(QrScanActivity.class, REQUEST_CODE_QRSCAN);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                break;
        }
    }

    private boolean isValid() {
        // Input is trimmed before the check, so text made only of spaces counts as empty. The
        // checks run in order and only the first failure is reported: a toast for the keystore, or
        // an inline error on the layout for the password.
        if (TextUtils.isEmpty(keystoreEt.getText().toString().trim())) {
            toast(R.string.please_input_keystore);
            return false;
        }
        if (TextUtils.isEmpty(walletPwdEt.getText().toString().trim())) {
            walletPwdTil.setError(getString(R.string.please_input_password));
            return false;
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results, and results with no data, are ignored.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case REQUEST_CODE_QRSCAN:
                    String result = CameraScan.parseScanResult(data);
                    // When the camera parse yields nothing, the method falls back to the
                    // "photo_scan_result" extra. The keystore field is overwritten with whichever
                    // value results.
                    if (TextUtils.isEmpty(result)) {
                        result = data.getStringExtra("photo_scan_result");
                    }
                    keystoreEt.setText(result);
                    break;
                default:
                    break;
            }
        }
    }
}
