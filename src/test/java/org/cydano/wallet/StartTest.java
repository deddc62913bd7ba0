/*
 * Tests the app's first screens from SplashActivity with Robolectric. The saved show_guide_page
 * flag decides the route: when it is unset, Splash leads to the guide, then to language, then to
 * the create-or-import chooser; when it is set, Splash goes straight to the chooser. Nothing
 * launches activities here, so each test builds the next screen from the intent that Flow.next
 * returns.
 */
package org.cydano.wallet;

import android.app.Activity;
import android.content.Intent;

import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.SPUtils;

import org.cydano.wallet.ui.activity.CreateOrImportWalletActivity;
import org.cydano.wallet.ui.activity.GuidePageActivity;
import org.cydano.wallet.ui.activity.LanguageSettingActivity;
import org.cydano.wallet.ui.activity.SplashActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.cydano.wallet.Flow.next;
import static org.cydano.wallet.Flow.tap;

/** The start from SplashActivity, first and second time. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void freshInstall() {
        // Runs before each test, so each one starts from the state Flow.freshInstall leaves
        // behind.
        Flow.freshInstall();
    }

    @Test
    public void firstStartGoesThroughGuideAndLanguageToCreateOrImport() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent intent = next(splash, GuidePageActivity.class);
        // Splash finishes itself as it hands over to the guide.
        assertTrue(splash.isFinishing());

        Activity guide = Robolectric.buildActivity(GuidePageActivity.class, intent).setup().get();
        ((ViewPager2) guide.findViewById(R.id.guide_vp)).setCurrentItem(2, false);
        // The jump to page index 2 is idled, so that page is set up before enter_btn is tapped.
        ShadowLooper.idleMainLooper();
        tap(guide, R.id.enter_btn);
        // Tapping enter stores the flag that the second test sets by hand.
        assertTrue(SPUtils.getInstance().getBoolean("show_guide_page"));
        intent = next(guide, LanguageSettingActivity.class);

        Activity language = Robolectric.buildActivity(LanguageSettingActivity.class, intent).setup().get();
        tap(language, R.id.kor_rb);
        tap(language, R.id.toolbar_title_sub_tv);
        // The language choice counts only after the toolbar subtitle is tapped; it is stored in
        // the "Utils" store under KEY_LOCALE.
        assertTrue(SPUtils.getInstance("Utils").getString("KEY_LOCALE").contains("ko"));
        next(language, CreateOrImportWalletActivity.class);
    }

    @Test
    public void secondStartGoesStraightToCreateOrImport() {
        SPUtils.getInstance().put("show_guide_page", true);
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        next(splash, CreateOrImportWalletActivity.class);
    }

    @Test
    public void homeDuringSplashOpensNothingUntilTheUserReturns() {
        // Home during the splash: nothing opens while it is away; back on it, the next screen does.
        SPUtils.getInstance().put("show_guide_page", true);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // Pause and then stop, as pressing Home would.
        splash.pause().stop();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // Two seconds of posted work have run while the activity is stopped, and still nothing has
        // started.
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
        splash.restart().resume();
        // The next screen opens only after restart and resume.
        next(splash.get(), CreateOrImportWalletActivity.class);
    }
}
