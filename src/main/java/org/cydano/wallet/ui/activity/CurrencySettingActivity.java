/*
 * Shows the currency-setting screen: it sets the layout, the title and a right-side save label,
 * and its data and listener hooks do nothing.
 */
package org.cydano.wallet.ui.activity;

import android.os.Bundle;

import org.cydano.wallet.R;

public class CurrencySettingActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_currency_setting);
    }

    @Override
    protected void init() {
        setTitle(R.string.currency_setting);
        showRightTxt();
        setRightTitle(R.string.save);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }
}
