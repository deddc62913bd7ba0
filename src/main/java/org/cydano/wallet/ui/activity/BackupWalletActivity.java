/*
 * Menu screen for wallet backup, with two buttons: one opens the keystore backup screen and the
 * other opens the personal-key backup screen. It sets the title during init and has no data or
 * listener setup.
 */
package org.cydano.wallet.ui.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import org.cydano.wallet.R;

public class BackupWalletActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_backup_wallet);
    }

    @Override
    protected void init() {
        setTitle(getString(R.string.backup_wallet));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }


    @OnClick({R.id.backup_personal_key_btn, R.id.backup_keystore_btn})
    public void onViewClicked(View view) {
        // Branches on the clicked view's id; ids other than the two buttons are ignored.
        switch (view.getId()) {
            case R.id.backup_keystore_btn:
                pushActivity(BackupKeystoreActivity.class);
                break;
            case R.id.backup_personal_key_btn:
                pushActivity(BackupPersonalKeyActivity.class);
                break;
        }
    }
}
