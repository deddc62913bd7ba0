/*
 * First of three tip screens shown before the mnemonic backup. It shows a static layout and, when
 * next_btn is clicked, opens the second tip screen with the same wallet details it received. The
 * three lifecycle hooks are empty, so nothing loads until the click.
 */
package org.cydano.wallet.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import butterknife.OnClick;

import org.cydano.wallet.R;

public class BackupMnemonicWordTipsOneActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_backup_mnemonicword_tips_one);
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
     * Copies the seven extras one by one into the new intent. A missing string extra becomes null,
     * and a missing boolean becomes false, so the next screens always see both flags.
     */
    @OnClick(R.id.next_btn)
    public void onViewClicked() {
        pushActivity(new Intent(this,BackupMnemonicWordTipsTwoActivity.class)
        .putExtra("restore_mnemonic",getIntent().getStringExtra("restore_mnemonic"))
                .putExtra("wallet_name",getIntent().getStringExtra("wallet_name"))
                .putExtra("wallet_remark",getIntent().getStringExtra("wallet_remark"))
                .putExtra("pwd",getIntent().getStringExtra("pwd"))
                .putExtra("transaction_pwd",getIntent().getStringExtra("transaction_pwd"))
                .putExtra("is_add",getIntent().getBooleanExtra("is_add",false))
                .putExtra("is_backup",getIntent().getBooleanExtra("is_backup",false))
        );
    }
}
