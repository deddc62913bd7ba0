/*
 * Edits one address-book entry received in the "address" intent extra and reports the outcome to
 * the opening screen as a result intent. initData copies the entry into the name, address and
 * remark fields. The Save action in the title bar validates those fields, writes the trimmed
 * values and a fresh update time onto the same entity, persists it through DaoUtils, and finishes
 * with is_delete false. The delete button asks for confirmation in a dialog and finishes with
 * is_delete true. The scan icon opens QrScanActivity, and onActivityResult puts the scanned text
 * into the address field.
 */
package org.cydano.wallet.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.TimeUtils;
import com.king.zxing.CameraScan;

import java.text.SimpleDateFormat;
import java.util.Locale;

import org.cydano.wallet.R;
import org.cydano.wallet.entity.AddressBookEntity;
import org.cydano.wallet.utils.DaoUtils;
import org.cydano.wallet.widgets.DeleteAddressDialog;

public class EditAddressActivity extends BaseActivity {

    /**
     * onActivityResult matches this request code to recognise the return from QrScanActivity.
     */
    private static final int REQUEST_CODE_QRSCAN = 1;

    @BindView(R.id.address_et)
    EditText addressEt;
    @BindView(R.id.qr_scan_iv)
    ImageView qrScanIv;
    @BindView(R.id.backup_personal_key_ll)
    RelativeLayout backupPersonalKeyLl;
    @BindView(R.id.name_et)
    EditText nameEt;
    @BindView(R.id.remark_et)
    EditText remarkEt;
    @BindView(R.id.delete_btn)
    Button deleteBtn;

    /**
     * The entity taken from the intent supplies the initial field values. Edits are written onto
     * this same object, and it is what gets sent back in the result.
     */
    private AddressBookEntity mAddressBookEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addressbookedit);
    }

    @Override
    protected void init() {
        setTitle(R.string.edit_address);
        showRightTxt();
        setRightTitle(R.string.save);
    }

    @Override
    protected void initListener() {
        setRightTitleOnClickListener(v -> {
            if (isValid()) {
                mAddressBookEntity.setName(nameEt.getText().toString().trim());
                mAddressBookEntity.setAddress(addressEt.getText().toString().trim());
                mAddressBookEntity.setRemark(remarkEt.getText().toString().trim());
                // The update time uses the pattern month/day/year with 24-hour hours, minutes and
                // seconds, in the device's default locale.
                mAddressBookEntity.setUpdateTime(TimeUtils.getNowString(new SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.getDefault())));
                // Only a successful update finishes with RESULT_OK. On failure the screen stays
                // open with the edited fields intact, although the entity already holds the new
                // values.
                if (DaoUtils.getInstance().updateAddress(mAddressBookEntity)) {
                    setResult(Activity.RESULT_OK, new Intent().putExtra("is_delete", false).putExtra("address", mAddressBookEntity));
                    finish();
                } else {
                    toast(R.string.edit_failed);
                }
            }
        });
    }

    @Override
    protected void initData() {
        mAddressBookEntity = (AddressBookEntity) getIntent().getSerializableExtra("address");
        if (mAddressBookEntity != null) {
            nameEt.setText(mAddressBookEntity.getName());
            addressEt.setText(mAddressBookEntity.getAddress());
            remarkEt.setText(mAddressBookEntity.getRemark());
        }
    }

    /**
     * Both fields are trimmed first, so input that is only whitespace counts as empty. The address
     * is checked before the name, so when both are blank only the address prompt appears.
     */
    private boolean isValid() {
        if (TextUtils.isEmpty(addressEt.getText().toString().trim())) {
            toast(getString(R.string.please_intput_address));
            return false;
        } else if (TextUtils.isEmpty(nameEt.getText().toString().trim())) {
            toast(getString(R.string.please_intput_name));
            return false;
        } else {
            return true;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (data != null) {
                switch (requestCode) {
                    case REQUEST_CODE_QRSCAN:
                        // The camera scanner's result is tried first. If it is empty, the text
                        // decoded from a picked photo, stored under photo_scan_result, is used
                        // instead.
                        String address = CameraScan.parseScanResult(data);
                        if (TextUtils.isEmpty(address)) {
                            address = data.getStringExtra("photo_scan_result");
                        }
                        addressEt.setText(address);
                        break;
                }
            }
        }
    }

    @OnClick({R.id.qr_scan_iv, R.id.delete_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.qr_scan_iv:
                // Starts the scanner for a result under REQUEST_CODE_QRSCAN and replaces the
                // default screen transition with a fade.
                pushActivityForResult(QrScanActivity.class, REQUEST_CODE_QRSCAN);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                break;
            case R.id.delete_btn:
                DeleteAddressDialog dialog = new DeleteAddressDialog(this);
                // Cancelling needs no action: the dialog closes and the entry is left as it is.
                dialog.setButtonClickListener(new DeleteAddressDialog.DialogOnClickListener() {
                    @Override
                    public void onCancelClick(View v, Dialog d) {

                    }

                    @Override
                    public void onConfirmClick(View v, Dialog d) {
                        // Deletion is only signalled here. The result carries is_delete true
                        // together with the entity, and nothing is removed from storage by this
                        // screen.
                        setResult(Activity.RESULT_OK, new Intent().putExtra("is_delete", true).putExtra("address", mAddressBookEntity));
                        finish();
                    }
                });
                dialog.show();
                break;
        }
    }
}
