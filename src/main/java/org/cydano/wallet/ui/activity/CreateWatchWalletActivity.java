/*
 * Saves a watch wallet from a name and an address, which is typed or filled in from
 * QrScanActivity. The confirm button validates both fields, builds a WalletEntity of type 1 and
 * saves it through DaoUtils. The "is_add" extra then decides the next step: return to
 * WalletManagementActivity, or make this wallet the main one and open MainActivity. Scan results
 * come back through onActivityResult and replace the text in the address field.
 */
package org.cydano.wallet.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.king.zxing.CameraScan;

import org.cydano.wallet.R;
import org.cydano.wallet.entity.WalletEntity;
import org.cydano.wallet.utils.ActivityManagerUtils;
import org.cydano.wallet.utils.DaoUtils;
import org.cydano.wallet.utils.StringUtils;

/**
 * 创建观察钱包页面
 */
public class CreateWatchWalletActivity extends BaseActivity {
    @BindView(R.id.wallet_address_et)
    AppCompatEditText walletAddressEt;
    @BindView(R.id.wallet_identity_til)
    TextInputLayout walletIdentityTil;
    @BindView(R.id.wallet_identity_et)
    TextInputEditText walletIdentityEt;
    @BindView(R.id.confirm_btn)
    Button confirmBtn;
    /**
     * Request code that onActivityResult matches to recognise the QR scan result.
     */
    private static final int REQUEST_CODE_QRSCAN = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_watch_wallet);
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.qr_scan_iv, R.id.confirm_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.qr_scan_iv:
                pushActivityForResult(QrScanActivity.class, REQUEST_CODE_QRSCAN);
                // Applied right after the start call, so the scanner opens with a fade instead of
                // the default transition.
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                break;
            case R.id.confirm_btn:
                if (isValid()) {
                    boolean isAdd = getIntent().getBooleanExtra("is_add", false);
                    WalletEntity entity = new WalletEntity();
                    entity.setName(walletIdentityEt.getText().toString().trim());
                    entity.setAddress(walletAddressEt.getText().toString().trim());
                    entity.setWalletType(1);
                    // On the adding path the entity is saved without setIsMainWallet. A failed
                    // save only shows a toast and the user stays on this screen.
                    if (isAdd) {
                        if (DaoUtils.getInstance().saveWallet(entity)) {
                            toast(R.string.import_success);
                            Intent intent = new Intent(CreateWatchWalletActivity.this, WalletManagementActivity.class);
                            intent.putExtra("add_wallet", true);
                            // CLEAR_TOP together with SINGLE_TOP returns to an existing
                            // WalletManagementActivity in the task. The screens above it are
                            // finished, and this intent with "add_wallet" is delivered to that
                            // instance instead of creating a new one.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            pushActivity(intent);
                        } else {
                            toast(R.string.import_fail);
                        }
                    } else {
                        // On the first-wallet path the entity gets main-wallet value 1 before it
                        // is saved.
                        entity.setIsMainWallet(1);
                        if (DaoUtils.getInstance().saveWallet(entity)) {
                            // Both preferences are written only after a successful save: the
                            // "create_wallet" flag, and the saved address as
                            // "current_wallet_address".
                            SPUtils.getInstance().put("create_wallet", true);
                            SPUtils.getInstance().put("current_wallet_address", entity.getAddress());
                            pushActivity(MainActivity.class);
                            ActivityManagerUtils.getAppManager().finishAllActivity();
                        } else {
                            toast(R.string.import_fail);
                        }
                    }
                }
                break;
        }
    }


    /**
     * Stops at the first failure: an empty address, then an address that fails
     * StringUtils.isValidAddress, then an empty name. Address problems are reported by toast,
     * while a missing name is shown as an error on the name's input layout.
     */
    private boolean isValid() {
        if (TextUtils.isEmpty(walletAddressEt.getText().toString().trim())) {
            toast(R.string.please_input_wallet_address);
            return false;
        }
        if (!StringUtils.isValidAddress(walletAddressEt.getText().toString().trim())) {
            toast(getString(R.string.address_error));
            return false;
        }
        if (TextUtils.isEmpty(walletIdentityEt.getText().toString().trim())) {
            walletIdentityTil.setError(getString(R.string.please_input_wallet_name));
            return false;
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled scan or a result without data leaves the address field unchanged.
        if (resultCode == Activity.RESULT_OK && data != null) {
            //扫码结果
            if (requestCode == REQUEST_CODE_QRSCAN) {
                String scanResult = CameraScan.parseScanResult(data);
                // When the camera scan result is empty, the "photo_scan_result" extra is used
                // instead. The text is not validated here, only when the user confirms.
                if (TextUtils.isEmpty(scanResult))
                    scanResult = data.getStringExtra("photo_scan_result");
                walletAddressEt.setText(scanResult);
            }
        }

    }
}
