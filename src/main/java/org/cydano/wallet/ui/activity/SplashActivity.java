/*
 * Splash screen: applies the saved language, waits 1.5 seconds, then routes to the guide pages,
 * wallet creation or the main screen and finishes itself. The delayed routing is one Runnable on a
 * Handler. onStop cancels it and onRestart posts it again, so routing fires only while the screen
 * is shown, and each return restarts the full 1500 ms wait. The back key is swallowed.
 */
package org.cydano.wallet.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SPUtils;

import java.util.Locale;

import org.cydano.wallet.R;
import org.cydano.wallet.utils.LanguageUtils;

public class SplashActivity extends BaseActivity {

    private final Handler mHandler = new Handler();

    private final Runnable mEnterHomeRunnable = new Runnable() {
        @Override
        public void run() {
            enterHome();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Status bar light mode is switched off before the layout is set.
        BarUtils.setStatusBarLightMode(this,false);
        setContentView(R.layout.activity_splash);
    }

    @Override
    protected void init() {
        setLang();
        mHandler.postDelayed(mEnterHomeRunnable, 1500);
    }

    @Override
    protected void onStop() {
        super.onStop();
        mHandler.removeCallbacks(mEnterHomeRunnable);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        mHandler.postDelayed(mEnterHomeRunnable, 1500);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {

    }

    private void setLang(){
        // The language comes from the "Utils" preferences store, not the default one. An empty
        // value applies English.
        String language = SPUtils.getInstance("Utils").getString("KEY_LOCALE");
        if (TextUtils.isEmpty(language)) {
            LanguageUtils.applyLanguage(Locale.ENGLISH);
        } else if (language.toLowerCase().contains("en")) {
            LanguageUtils.applyLanguage(Locale.ENGLISH);
        } else if (language.toLowerCase().contains("ko")) {
            LanguageUtils.applyLanguage(Locale.KOREA);
        } else if (language.toLowerCase().contains("cn")) {
            LanguageUtils.applyLanguage(Locale.SIMPLIFIED_CHINESE);
        } else if (language.toLowerCase().contains("hk")) {
            LanguageUtils.applyLanguage(Locale.TRADITIONAL_CHINESE);
        } else if (language.toLowerCase().contains("tw")) {
            LanguageUtils.applyLanguage(Locale.TRADITIONAL_CHINESE);
        }
    }

    private void enterHome() {
        // Both flags read false when never stored, so on a first run the user goes to
        // GuidePageActivity. After that, create_wallet picks MainActivity or
        // CreateOrImportWalletActivity.
        if (SPUtils.getInstance().getBoolean("show_guide_page")) {
            if (SPUtils.getInstance().getBoolean("create_wallet")) {
                pushActivity(MainActivity.class);
            } else {
                pushActivity(CreateOrImportWalletActivity.class);
            }
        }
        else {
            pushActivity(GuidePageActivity.class);
        }
        // The splash finishes on every route, so pressing back on the next screen does not return
        // to it.
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is consumed, so the user cannot leave the splash before routing.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
