/*
 * Screen titled with the import-wallet string. Its next button opens CreateWalletSuccessActivity
 * and passes the import-success string as the "title" extra.
 */
package org.cydano.wallet.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.cydano.wallet.R;

/**
 * 创建或导入钱包命名
 */
public class CreateWalletNameActivity extends BaseActivity {

    @BindView(R.id.wallet_name_et)
    TextInputEditText walletNameEt;
    @BindView(R.id.wallet_name_til)
    TextInputLayout walletNameTil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_wallet_name);
    }

    @Override
    protected void init() {
        setTitle(R.string.import_wallet);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.next_btn})
    public void onViewClicked() {
        //跳转创建成功页面
        pushActivity(new Intent(CreateWalletNameActivity.this, CreateWalletSuccessActivity.class).putExtra("title", getString(R.string.import_success)));
    }
}
