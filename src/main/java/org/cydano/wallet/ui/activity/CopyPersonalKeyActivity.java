/*
 * Shows the personal key copy screen. The copy button's only effect here is to disable itself and
 * change its label to the copied text.
 */
package org.cydano.wallet.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import org.cydano.wallet.R;

/**
 * @主要功能:复制个人密钥
 */
public class CopyPersonalKeyActivity extends BaseActivity {

    @BindView(R.id.backup_personal_key_tv)
    TextView backupPersonalKeyTv;
    @BindView(R.id.copy_personal_key_btn)
    Button copyPersonalKeyBtn;
    @BindView(R.id.parent_ll)
    LinearLayout parentLl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_copy_personal_key);
    }

    @Override
    protected void init() {
        // The title is resolved to a string before being set.
        setTitle(getString(org.cydano.wallet.R.string.copy_personal_key));
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }


    @OnClick(R.id.copy_personal_key_btn)
    public void onViewClicked(View view) {
        // The switch on the view id has a single case, the copy button, which is the only view
        // bound to this handler.
        switch (view.getId()) {
            case R.id.copy_personal_key_btn:
                // Disabling the button blocks further taps, and the new label shows that the
                // action has already happened.
                copyPersonalKeyBtn.setEnabled(false);
                copyPersonalKeyBtn.setText(getString(R.string.copied));
                break;
        }
    }
}
