/*
 * Collects an address-book entry: an address typed in or filled from a QR scan, a name, and an
 * optional remark. Each text watcher hides its field's error once the field has text. On save,
 * isValid checks the fields in order and stops at the first failure. A valid entry is stored
 * through DaoUtils and returned to the calling screen as the "address" extra with RESULT_OK, and
 * then the activity finishes.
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

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.TimeUtils;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.king.zxing.CameraScan;

import java.text.SimpleDateFormat;
import java.util.Locale;

import org.cydano.wallet.R;
import org.cydano.wallet.entity.AddressBookEntity;
import org.cydano.wallet.utils.DaoUtils;
import org.cydano.wallet.utils.StringUtils;

/**
 * @主要功能:创建地址
 */
public class CreateAddressActivity extends BaseActivity {

    @BindView(R.id.new_address_et)
    TextInputEditText newAddressEt;
    @BindView(R.id.new_address_til)
    TextInputLayout newAddressTil;
    @BindView(R.id.scan_qr_iv)
    ImageView scanQrIv;
    @BindView(R.id.name_et)
    TextInputEditText nameEt;
    @BindView(R.id.name_til)
    TextInputLayout nameTil;
    @BindView(R.id.remark_et)
    TextInputEditText remarkEt;
    @BindView(R.id.save_btn)
    Button saveBtn;

    /**
     * Request code for the scan screen, matched again in onActivityResult.
     */
    private final static int REQUEST_CODE_QRSCAN = 0x01;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_address);
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initListener() {
        newAddressEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any text hides the address error at once. Clearing the field does not bring the
                // error back until the next save attempt.
                if (charSequence.length() > 0) {
                    newAddressTil.setErrorEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        nameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Same rule for the name field: its error hides as soon as it has text.
                if (charSequence.length() > 0) {
                    nameTil.setErrorEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private boolean isValid() {
        // The checks run in order and only the first failure is reported. With both address and
        // name empty, only the address error shows. A malformed address gets a toast instead of a
        // field error.
        if (TextUtils.isEmpty(newAddressEt.getText().toString().trim())) {
            newAddressTil.setError(getString(R.string.please_intput_address));
            return false;
        }
        if (!StringUtils.isValidAddress(newAddressEt.getText().toString().trim())) {
            toast(getString(R.string.address_error));
            return false;
        }
        // The remark is never checked, so it may be empty.
        if (TextUtils.isEmpty(nameEt.getText().toString().trim())) {
            nameTil.setError(getString(R.string.please_intput_name));
            return false;
        }

        return true;
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The switch is on resultCode first, so a cancelled scan or one without data leaves the
        // address field untouched.
        switch (resultCode) {
            case RESULT_OK:
                if (data == null) {
                    return;
                }
                switch (requestCode) {
                    case REQUEST_CODE_QRSCAN:
                        // The result parsed from the camera scan comes first; when it is empty,
                        // the "photo_scan_result" extra is used instead.
                        String result = CameraScan.parseScanResult(data);
                        if (TextUtils.isEmpty(result)) {
                            result = data.getStringExtra("photo_scan_result");
                        }
                        // Filling the field fires the address watcher, which hides any earlier
                        // address error when the text is not empty.
                        newAddressEt.setText(result);
                        break;
                }
                break;
        }
    }

    @OnClick({R.id.scan_qr_iv, R.id.save_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.scan_qr_iv:
                // The scan runs as a result request, so its answer comes back in onActivityResult
                // under REQUEST_CODE_QRSCAN.
                pushActivityForResult(QrScanActivity.class, REQUEST_CODE_QRSCAN);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                break;

            case R.id.save_btn:
                //添加地址
                if (isValid()) {
                    // All stored values are trimmed, the same values that isValid checked.
                    AddressBookEntity entity = new AddressBookEntity();
                    entity.setName(nameEt.getText().toString().trim());
                    entity.setAddress(newAddressEt.getText().toString().trim());
                    entity.setRemark(remarkEt.getText().toString().trim());
                    // The add time is stored as a text string in the device's locale, in the
                    // pattern MM/dd/yyyy HH:mm:ss.
                    String nowString = TimeUtils.getNowString(new SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.getDefault()));
                    entity.setAddTime(nowString);

                    // saveAddress reports success as a boolean. On failure a toast is shown and
                    // the form stays open with its input kept.
                    boolean b = DaoUtils.getInstance().saveAddress(entity);
                    if (b) {
                        //给上一个界面,返回添加的地址
                        setResult(RESULT_OK, new Intent().putExtra("address", entity));
                        finish();
                    } else {
                        toast(org.cydano.wallet.R.string.add_failed);
                    }

                }
                break;
        }
    }
}
