package org.cydano.wallet.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ClipboardUtils;

import org.cydano.wallet.R;
import org.cydano.wallet.widgets.QrDialog;

/**
 * Shows a wallet private key received in the private_key extra, lets the user copy it to the
 * clipboard and displays it in a QR dialog. The text view bound from the layout is the one shared
 * state: initData fills it, and both click actions read it back. The key therefore comes only from
 * the intent and is not fetched again.
 */
public class BackupPersonalKeyActivity extends BaseActivity {

    @BindView(R.id.personal_key_tv)
    TextView personalKeyTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_backup_personal_key);
    }

    @Override
    protected void init() {
        setTitle(getString(R.string.backup_personal_key));
    }

    @Override
    protected void initData() {
        String privateKey = getIntent().getStringExtra("private_key");
        // Without a private_key extra, the text view stays empty, and the copy and QR actions
        // then use that empty text.
        if(!TextUtils.isEmpty(privateKey)){
            personalKeyTv.setText(privateKey);
        }
    }

    @Override
    protected void initListener() {

    }

    /**
     * Both buttons share this handler, so the switch on the view id picks the action, and any
     * other id does nothing.
     */
    @OnClick({R.id.backup_btn, R.id.show_qr_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backup_btn:
                // Copies what the text view shows at this moment rather than the intent extra.
                ClipboardUtils.copyText(personalKeyTv.getText().toString());
                toast(R.string.copy_to_clipboard);
                break;
            case R.id.show_qr_btn:
                // The dialog is shown first, and the key text is passed to it afterwards through
                // setAddress.
                QrDialog qrDialog = new QrDialog(this);
                qrDialog.show();
                qrDialog.setAddress(personalKeyTv.getText().toString());
                break;
        }
    }
}
