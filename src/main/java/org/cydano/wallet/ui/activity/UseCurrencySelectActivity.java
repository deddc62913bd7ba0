/*
 * Shows a currency selection layout and, when the next button is tapped, moves on to the wallet
 * create-or-import screen; the setup hooks do nothing.
 */
package org.cydano.wallet.ui.activity;

import android.os.Bundle;

import butterknife.OnClick;

import org.cydano.wallet.R;

public class UseCurrencySelectActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_use_currency_select);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void init() {

    }

    /**
     * The click is wired by the generated binding and takes no view argument, because only one
     * view triggers it.
     */
    @OnClick(R.id.next_btn)
    public void onViewClicked() {
        pushActivity(CreateOrImportWalletActivity.class);
    }
}
