/*
 * Shows the keystore backup screen with both the title-bar back button and the hardware back key
 * disabled, so tapping the enter button, which finishes the activity, is the only way out.
 */
package org.cydano.wallet.ui.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import org.cydano.wallet.R;

/**
 * @主要功能:备份私钥
 */
public class CopyKeystoreActivity extends BaseActivity {

    @BindView(R.id.enter_btn)
    Button enterBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_copy_keystore);
    }

    @Override
    protected void init() {
        setTitle(org.cydano.wallet.R.string.backup_keystore);
        // Removing the back button works together with onKeyDown below to block every back path.
        hideBackButton();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the default finish never runs. Every other key
        // goes to the superclass as usual.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick(R.id.enter_btn)
    public void onViewClicked() {
        finish();
    }
}
