/*
 * Settings hub: shows the current language name and opens the language, currency unit and security
 * screens when their rows are tapped. The row clicks reach onViewClicked through the listeners
 * that SystemSettingActivity_ViewBinding attaches.
 */
package org.cydano.wallet.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;

import org.cydano.wallet.R;

/**
 * 系统设置
 */
public class SystemSettingActivity extends BaseActivity {
    @BindView(R.id.language_tv)
    TextView languageTv;
    @BindView(R.id.unit_tv)
    TextView unitTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_setting);
    }

    @Override
    protected void init() {
        setTitle(R.string.setting);
    }

    @Override
    protected void initData() {
        // A stored locale containing "en" shows "English". Any other value, including an empty
        // one, shows the current configuration locale's language named in that language itself; a
        // Korean locale, for example, shows "한국어".
        if (SPUtils.getInstance("Utils").getString("KEY_LOCALE").contains("en")){
           languageTv.setText("English");
        }else {
            languageTv.setText(getResources().getConfiguration().locale.getDisplayLanguage(getResources().getConfiguration().locale));
        }
    }

    @Override
    protected void initListener() {
    }

    @OnClick({R.id.language_settings_ll, R.id.common_currency_unit_ll, R.id.safety_protection_ll})
    public void onViewClicked(View view) {
        // Each case matches one of the three ids listed in @OnClick. A view with any other id
        // falls through and does nothing.
        switch (view.getId()) {
            case R.id.language_settings_ll:
                pushActivity(LanguageSettingActivity.class);
                break;

            case R.id.common_currency_unit_ll:
                pushActivity(CurrencySettingActivity.class);
                break;

            case R.id.safety_protection_ll:
                pushActivity(SecuritySettingActivity.class);
                break;
        }
    }
}
