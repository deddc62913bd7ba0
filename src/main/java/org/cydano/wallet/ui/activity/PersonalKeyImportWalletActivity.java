/*
 * Screen for importing a wallet from a private key. The user types the key or scans it with
 * QrScanActivity, and also enters a wallet name. On confirm, both inputs must be non-blank. The
 * key and name are then passed on to TransactionPasswordActivity, together with an import flag and
 * the "is_add" flag copied from this screen's own intent. A scan result comes back through
 * onActivityResult and fills the key field.
 */
package org.cydano.wallet.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.king.zxing.CameraScan;

import org.cydano.wallet.R;

/**
 * 个人私钥导入
 */
public class PersonalKeyImportWalletActivity extends BaseActivity {

    @BindView(R.id.personal_key_et)
    AppCompatEditText personalKeyEt;
    @BindView(R.id.wallet_identity_til)
    TextInputLayout walletIdentityTil;
    @BindView(R.id.wallet_identity_et)
    TextInputEditText walletIdentityEt;
    @BindView(R.id.confirm_btn)
    Button confirmBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_key_import_wallet);
    }

    @Override
    protected void init() {

    }

    /**
     * Request code used when starting the scanner; onActivityResult handles only results that
     * carry this code.
     */
    private static final int REQUEST_CODE_QRSCAN = 1;

    @Override
    protected void initListener() {


    }

    @Override
    protected void initData() {

    }


    @OnClick({R.id.qr_scan_iv, R.id.confirm_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.qr_scan_iv:
                // The scanner is started for a result so the scanned text comes back to
                // onActivityResult; the fade animation replaces the default transition.
                pushActivityForResult(QrScanActivity.class, REQUEST_CODE_QRSCAN);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                break;
            case R.id.confirm_btn:
                if (isValid()) {
                    Intent intent = new Intent(PersonalKeyImportWalletActivity.this, TransactionPasswordActivity.class);
                    // The trimmed key and wallet name are forwarded. "is_add" is copied through
                    // from this screen's intent and is false when that extra is absent, and
                    // "import" is always true from this screen.
                    intent.putExtra("personal_key", personalKeyEt.getText().toString().trim())
                            .putExtra("is_add", getIntent().getBooleanExtra("is_add", false))
                            .putExtra("import", true)
                            .putExtra("wallet_name", walletIdentityEt.getText().toString().trim());
                    pushActivity(intent);
                }
                break;
        }
    }

    /**
     * 检查输入数据
     */
    private boolean isValid() {
        if (TextUtils.isEmpty(personalKeyEt.getText().toString().trim())) {
            toast(R.string.please_input_privatekey);
            return false;
        } else if (TextUtils.isEmpty(walletIdentityEt.getText().toString().trim())) {
            walletIdentityTil.setError(getString(R.string.please_input_wallet_name));
            return false;
        }
        return true;
    }

    /**
     * 扫码之后结果返回
     *
     * @param requestCode The integer request code originally supplied to
     *                    startActivityForResult(), allowing you to identify who this
     *                    result came from.
     * @param resultCode  The integer result code returned by the child activity
     *                    through its setResult().
     * @param intent      An Intent, which can return result data to the caller
     *                    (various data can be attached to Intent "extras").
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A cancelled scan, or one with no data, leaves the key field unchanged.
        if (resultCode == Activity.RESULT_OK && intent != null) {
            switch (requestCode) {
                case REQUEST_CODE_QRSCAN:
                    // Reads the camera scan result first. If that is empty, it falls back to the
                    // "photo_scan_result" extra. If both are empty, the field is cleared, because
                    // setText with null shows empty text.
                    String prvKey = CameraScan.parseScanResult(intent);
                    if (TextUtils.isEmpty(prvKey)) {
                        prvKey = intent.getStringExtra("photo_scan_result");
                    }
                    personalKeyEt.setText(prvKey);
                    break;
            }
        }
    }
}
