package org.cydano.wallet.utils;

import android.content.res.Configuration;
import android.content.res.Resources;

import com.blankj.utilcode.util.SPUtils;

import java.util.Locale;

import org.cydano.wallet.BaseApplication;

/**
 * App language. The choice is stored as Locale.toString() ("en", "zh_CN", "ko_KR", "zh_TW") in the
 * "Utils" preferences under "KEY_LOCALE", where the settings screens read it back.
 */
public class LanguageUtils {

    public static void applyLanguage(Locale locale) {
        SPUtils.getInstance("Utils").put("KEY_LOCALE", locale.toString());
        Locale.setDefault(locale);
        Resources resources = BaseApplication.getInstance().getResources();
        Configuration config = resources.getConfiguration();
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    /**
     * The device's locale, not the one applied to the app.
     */
    public static Locale getSystemLanguage() {
        return Resources.getSystem().getConfiguration().locale;
    }
}
