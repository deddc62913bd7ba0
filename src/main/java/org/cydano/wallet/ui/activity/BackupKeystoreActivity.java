/*
 * Shows a keystore text and, when the backup button is tapped, copies whatever that text view
 * holds to the clipboard and confirms with a toast. Nothing here sets that text, so it is whatever
 * the layout provides.
 */
package org.cydano.wallet.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ClipboardUtils;

import org.cydano.wallet.R;

/**
 * 备份Keystore
 */
public class BackupKeystoreActivity extends BaseActivity {


    @BindView(R.id.keystore_content_tv)
    TextView keystoreContentTv;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_backup_keystore);
    }

    @Override
    protected void init() {
        setTitle(R.string.backup_keystore);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }


    @OnClick(R.id.backup_btn)
    public void onViewClicked() {
        // Copies the displayed text as it is at click time.
        ClipboardUtils.copyText(keystoreContentTv.getText().toString());
        toast(R.string.copy_to_clipboard);
    }

}
