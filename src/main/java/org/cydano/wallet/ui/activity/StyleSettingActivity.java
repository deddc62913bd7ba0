/*
 * Sets up the theme style screen: a title, plus a right-hand toolbar text that is shown and
 * labelled Save before initListener attaches its click handler.
 */
package org.cydano.wallet.ui.activity;

import android.os.Bundle;
import android.widget.RadioButton;

import butterknife.BindView;

import org.cydano.wallet.R;
import org.cydano.wallet.widgets.MyRadioGroup;

/**
 * 风格设置
 */
public class StyleSettingActivity extends BaseActivity {
    @BindView(R.id.light_rb)
    RadioButton lightRb;
    @BindView(R.id.style_rg)
    MyRadioGroup styleRg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_style_setting);
    }

    @Override
    protected void init() {
        setTitle(R.string.theme_style);
        showRightTxt();
        setRightTitle(R.string.save);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        setRightTitleOnClickListener(v->{
            if (v.isPressed()) {
            }
        });
    }
}
