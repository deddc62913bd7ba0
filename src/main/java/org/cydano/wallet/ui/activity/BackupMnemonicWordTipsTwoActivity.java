/*
 * Second tip screen in the mnemonic backup flow. It shows its layout and, on a next_btn click,
 * opens the third tip screen, passing on the same wallet name, remark, passwords, mnemonic and
 * flags it received from the first screen. None of the lifecycle hooks does any work.
 */
package org.cydano.wallet.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import butterknife.OnClick;

import org.cydano.wallet.R;

public class BackupMnemonicWordTipsTwoActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_backup_mnemonicword_tips_two);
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


    @OnClick(R.id.next_btn)
    public void onViewClicked() {
        // Each extra is read from this screen's intent and copied under the same key. Absent
        // strings become null and absent booleans become false, so the third screen receives all
        // seven keys no matter what was missing here.
        pushActivity(new Intent(this,BackupMnemonicWordTipsThreeActivity.class)
                .putExtra("restore_mnemonic",getIntent().getStringExtra("restore_mnemonic"))
                .putExtra("wallet_name",getIntent().getStringExtra("wallet_name"))
                .putExtra("wallet_remark",getIntent().getStringExtra("wallet_remark"))
                .putExtra("pwd",getIntent().getStringExtra("pwd"))
                .putExtra("transaction_pwd",getIntent().getStringExtra("transaction_pwd"))
                .putExtra("is_add",getIntent().getBooleanExtra("is_add",false))
                .putExtra("is_backup",getIntent().getBooleanExtra("is_backup",false)));
    }
}
