/*
 * Last tip screen before the mnemonic backup itself. It shows a fixed layout, and when backup_btn
 * is clicked it starts BackupMnemonicWordActivity, passing on the wallet details and flags that
 * came through the earlier tip screens. The init, initData and initListener hooks do nothing here.
 */
package org.cydano.wallet.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import butterknife.OnClick;

import org.cydano.wallet.R;

public class BackupMnemonicWordTipsThreeActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_backup_mnemonicword_tips_three);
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

    /**
     * The click forwards the same seven extras that each tip screen passes on. Strings that are
     * absent turn into null, and the is_add and is_backup flags fall back to false, so the backup
     * screen still gets a value for every key.
     */
    @OnClick(R.id.backup_btn)
    public void onViewClicked() {
        pushActivity(new Intent(this,BackupMnemonicWordActivity.class)
                .putExtra("restore_mnemonic",getIntent().getStringExtra("restore_mnemonic"))
                .putExtra("wallet_name",getIntent().getStringExtra("wallet_name"))
                .putExtra("wallet_remark",getIntent().getStringExtra("wallet_remark"))
                .putExtra("pwd",getIntent().getStringExtra("pwd"))
                .putExtra("transaction_pwd",getIntent().getStringExtra("transaction_pwd"))
                .putExtra("is_add",getIntent().getBooleanExtra("is_add",false))
                .putExtra("is_backup",getIntent().getBooleanExtra("is_backup",false)));
    }
}
