/*
 * Lets the user pick English or Simplified Chinese and then moves on to currency selection. init
 * preselects a radio button from the system language. The next button applies the chosen locale
 * through LanguageUtils and pushes UseCurrencySelectActivity. change rewrites the Resources
 * configuration with a locale, using whichever locale API the running Android version offers.
 */
package org.cydano.wallet.ui.activity;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.util.DisplayMetrics;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.Locale;

import org.cydano.wallet.R;
import org.cydano.wallet.utils.LanguageUtils;
import org.cydano.wallet.widgets.MyRadioGroup;

/**
 * des 设置语言
 */
public class ChoiceLanguageActivity extends BaseActivity {


    @BindView(R.id.language_type_tv)
    TextView languageTypeTv;
    @BindView(R.id.language_type_en_tv)
    TextView languageTypeEnTv;
    @BindView(R.id.en_rb)
    RadioButton enRb;
    @BindView(R.id.cn_rb)
    RadioButton cnRb;
    @BindView(R.id.language_select_rg)
    MyRadioGroup languageSelectRg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_language);
    }

    @Override
    protected void init() {
        String language = LanguageUtils.getSystemLanguage().getLanguage();
        // Matches on the language code, so "en" selects English and any other code, such as "zh"
        // or "fr", falls back to Chinese.
        if (language.contains("en")) { //英文
            languageTypeTv.setText("English");
            enRb.setChecked(true);
        } else {
            languageTypeTv.setText("中文");
            cnRb.setChecked(true);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }


    @OnClick(R.id.next_btn)
    public void onViewClicked() {
        // If neither button is checked, no locale is applied, but the next screen still opens.
        if (enRb.isChecked()) {
            LanguageUtils.applyLanguage(Locale.ENGLISH);

        } else if (cnRb.isChecked()) {
            LanguageUtils.applyLanguage(Locale.SIMPLIFIED_CHINESE);
            // For Chinese, this activity's Resources are also updated directly.
            change(Locale.SIMPLIFIED_CHINESE);
        }
        pushActivity(UseCurrencySelectActivity.class);
    }


    public void change(Locale language) {
        Resources resources = getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        Configuration config = resources.getConfiguration();//获取设置对象
        // Below API 17 the public locale field is set, from 17 to 24 setLocale is used, and from
        // 25 the default LocaleList is replaced as well.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            config.locale = language;
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
            config.setLocale(language);//修改指定语言值
        } else {
            config.setLocale(language);//修改指定语言值
            LocaleList localeList = new LocaleList(language);
            LocaleList.setDefault(localeList);
            config.setLocales(localeList);
            // The returned context is not kept; the resources themselves change through
            // updateConfiguration below.
            createConfigurationContext(config); //通知语言变化
        }
        resources.updateConfiguration(config, dm);//保存指定语言类型
    }


    /**
     * 获取系统语言类型
     *
     * @param config
     * @return
     */
    private static Locale getLocal(Configuration config) {
        // From API 24 the configuration holds a locale list, and its first entry is the primary
        // locale.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return config.getLocales().get(0); //国际化语言类型
        } else {
            return config.locale;
        }
    }


    /**
     * 修改识别语言
     *
     * @param config
     * @param locale
     */
    private void setLocal(Configuration config, Locale locale) {
        // setLocale exists from API 17; older versions only have the locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            config.setLocale(locale);
        } else {
            config.locale = locale;
        }
    }


}
