/*
 * Lets the user choose one of four languages and applies the choice when Save is pressed. The
 * "isFirst" extra selects one of two modes. On first launch the back button is hidden, the back
 * key is swallowed, and saving moves on to CreateOrImportWalletActivity. Otherwise saving finishes
 * every activity and starts MainActivity, so the screens are rebuilt under the new locale.
 * initData preselects a radio button from the "KEY_LOCALE" value in the "Utils" preferences file.
 */
package org.cydano.wallet.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;

import java.util.Locale;

import org.cydano.wallet.R;
import org.cydano.wallet.utils.ActivityManagerUtils;
import org.cydano.wallet.utils.LanguageUtils;
import org.cydano.wallet.widgets.MyRadioGroup;

/**
 * International language setting
 */
public class LanguageSettingActivity extends BaseActivity {

    @BindView(R.id.language_select_rg)
    MyRadioGroup languageSelectRg;
    @BindView(R.id.en_rb)
    RadioButton enRb;
    @BindView(R.id.kor_rb)
    RadioButton korRb;
    @BindView(R.id.cn_rb)
    RadioButton cnRb;
    @BindView(R.id.traditional_chinese_rb)
    RadioButton traditionalChineseRb;

    /**
     * Read once in init; the save listener and onKeyDown both branch on it.
     */
    private boolean isFirst;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language_setting);
    }

    @Override
    protected void init() {
        isFirst = getIntent().getBooleanExtra("isFirst", false);
        setTitle(R.string.international_language);
        showRightTxt();
        setRightTitle(R.string.save);
        if (isFirst) {
            hideBackButton();
        }
    }

    @Override
    protected void initListener() {
        setRightTitleOnClickListener(v -> {
            // The click is handled only while the view reports a pressed state; a click fired
            // while it is not pressed does nothing.
            if (v.isPressed()) {
                // If no button is checked, no language is applied, but the navigation below still
                // runs.
                if (enRb.isChecked()) {
                    LanguageUtils.applyLanguage(Locale.ENGLISH);
                } else if (cnRb.isChecked()) {
                    LanguageUtils.applyLanguage(Locale.SIMPLIFIED_CHINESE);
                } else if (korRb.isChecked()) {
                    LanguageUtils.applyLanguage(Locale.KOREA);
                } else if (traditionalChineseRb.isChecked()) {
                    LanguageUtils.applyLanguage(Locale.TRADITIONAL_CHINESE);
                }

                if (isFirst) {
                    pushActivity(CreateOrImportWalletActivity.class);
                    LanguageSettingActivity.this.finish();
                } else {
                    // Every activity is finished before MainActivity is pushed, so the user
                    // returns to a single fresh main screen.
                    ActivityManagerUtils.getAppManager().finishAllActivity();
                    pushActivity(MainActivity.class);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // The contains checks run in order and the first match wins. For example, a stored "zh_CN"
        // lower-cases to "zh_cn" and selects cnRb, and "zh_TW" selects traditionalChineseRb. A
        // value that matches none of the codes leaves every button unchecked.
        String local = SPUtils.getInstance("Utils").getString("KEY_LOCALE");
        if (TextUtils.isEmpty(local)) {
            enRb.setChecked(true);
        } else if (local.toLowerCase().contains("en")) {
            enRb.setChecked(true);
        } else if (local.toLowerCase().contains("ko")) {
            korRb.setChecked(true);
        } else if (local.toLowerCase().contains("cn")) {
            cnRb.setChecked(true);
        } else if (local.toLowerCase().contains("hk")) {
            traditionalChineseRb.setChecked(true);
        } else if (local.toLowerCase().contains("tw")) {
            traditionalChineseRb.setChecked(true);
        }
    }

    /**
     * Intercept Back key functions on first launch
     *
     * @param keyCode  the pressed key
     * @param keyEvent the key event
     * @return true when the back key is consumed
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // The back key is consumed only on first launch; in every other case it goes to the
        // default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && isFirst == true) {
            return true;
        }
        return super.onKeyDown(keyCode, keyEvent);
    }
}
