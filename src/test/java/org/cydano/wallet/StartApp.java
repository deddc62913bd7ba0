/*
 * Drives the app from SplashActivity under Robolectric in one loop: after each run of the main
 * looper it checks, in a fixed order, for a permission prompt (an intent with no component), a
 * newly started activity, a newly shown dialog, and only when none of these appear does it use up
 * the next scripted tap. show() waits for replies, prints the visible texts and renders the root
 * view to a PNG numbered by the shot counter. find and collect both walk the view tree depth
 * first. The loop ends when the taps run out or a tapped id is not on screen.
 */
package org.cydano.wallet;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.cydano.wallet.ui.activity.SplashActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: runs the stand-in server and the app from SplashActivity under Robolectric, which
 * stands in for Android. It plays the host's part (creates each activity the app starts, runs the
 * main looper as the app's handlers post) and, when the app waits for a user, taps the views named
 * in -Dtaps (ids, comma separated; "swipe" turns the page of the screen's pager; id=text types
 * into a field) in turn. Each
 * screen and dialog reached is printed with its visible texts and saved as target/screens/N-*.png.
 * Run: mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false [-Dtaps=enter_btn,...]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h820dp")
public class StartApp {

    /**
     * Screenshot counter shared by every show call; it is pre-incremented, so the first image is
     * numbered 1 and the numbers follow the order in which screens appeared.
     */
    private int shot;

    @Test
    public void start() throws Exception {
        // Started before Splash is built, so the app's first requests find the server already
        // listening.
        StandIn.start();
        List<String> taps = new ArrayList<>();
        // For example, -Dtaps=enter_btn,swipe,name_et=Alice gives three entries. "".split(",")
        // yields one empty string, which is why an empty property is tested first rather than
        // split.
        String given = System.getProperty("taps", "");
        if (!given.isEmpty()) {
            taps.addAll(Arrays.asList(given.split(",")));
        }
        // setup() takes the activity through create, start and resume, so its views exist before
        // they are printed.
        Activity current = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog shown = null;
        show(current.getWindow().getDecorView(), current.getClass().getName());
        while (true) {
            // Runs tasks posted up to two seconds ahead, so delayed posts fire before the checks
            // below.
            ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
            // getNextStartedActivity hands each recorded start over once, so one intent is never
            // handled twice.
            Intent next = shadowOf(current).getNextStartedActivity();
            if (next != null && next.getComponent() == null) {
                // The system's permission prompt: the host shows it and the user allows.
                ShadowActivity.PermissionsRequest request = shadowOf(current).getLastRequestedPermission();
                System.out.println("host: " + next.getAction() + " " + Arrays.toString(request.requestedPermissions) + " allowed");
                // The grant goes into the shadow application first, so later permission checks by
                // the app see it. Only then is the result delivered; every element of the int
                // array is 0, which is PERMISSION_GRANTED.
                shadowOf(current.getApplication()).grantPermissions(request.requestedPermissions);
                int[] granted = new int[request.requestedPermissions.length];
                current.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
                // Goes back to idling, so whatever the result callback posts runs before the next
                // decision.
                continue;
            }
            if (next != null) {
                Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                // The activity before this one is neither paused nor destroyed; only current moves
                // on, so later taps and swipes act on the newest screen.
                current = Robolectric.buildActivity(cls, next).setup().get();
                show(current.getWindow().getDecorView(), current.getClass().getName());
                continue;
            }
            Dialog dialog = ShadowDialog.getLatestDialog();
            // shown remembers the last dialog printed, so each dialog is printed once. isShowing
            // skips a dialog that has already been dismissed.
            if (dialog != null && dialog != shown && dialog.isShowing()) {
                shown = dialog;
                show(dialog.getWindow().getDecorView(), dialog.getClass().getName());
                continue;
            }
            // A tap is used only when nothing new appeared on this pass, so each tap acts on a
            // screen that has already been printed.
            if (taps.isEmpty()) {
                break;
            }
            // Taking from the front keeps the order given on the command line.
            String id = taps.remove(0);
            if (id.equals("swipe")) {
                ViewPager2 pager = find(current.getWindow().getDecorView(), ViewPager2.class);
                System.out.println("swipe");
                // Without smooth scrolling the page changes at once, with no animation waiting on
                // the looper.
                pager.setCurrentItem(pager.getCurrentItem() + 1, false);
                show(current.getWindow().getDecorView(), current.getClass().getName());
                continue;
            }
            String text = null;
            // "name_et=Alice" splits at the first '=' into the id name_et and the text Alice; any
            // later '=' stays in the text.
            if (id.contains("=")) {
                text = id.substring(id.indexOf('=') + 1);
                id = id.substring(0, id.indexOf('='));
            }
            int res = current.getResources().getIdentifier(id, "id", current.getPackageName());
            // While the latest dialog is showing it receives the tap, even if it was printed on an
            // earlier pass.
            View root = dialog != null && dialog.isShowing()
                    ? dialog.getWindow().getDecorView() : current.getWindow().getDecorView();
            View view = root.findViewById(res);
            if (view == null) {
                System.out.println("no view " + id + " on screen; stopping");
                // A missing id ends the whole script instead of skipping to the next tap.
                break;
            }
            if (text != null) {
                System.out.println("type " + id + ": " + text);
                ((TextView) view).setText(text);
                continue;
            }
            System.out.println("tap " + id);
            // Sets the pressed state a touch would set before the click is performed.
            view.setPressed(true);
            view.performClick();
        }
        System.out.println("The app waits for a user.");
    }

    /**
     * Ten rounds of a 200 ms real sleep followed by an idle, about two seconds in all, let replies
     * that arrive on other threads post to the main looper and be run.
     */
    private void show(View root, String name) throws Exception {
        // Lets the screen's requests come back before it is shown.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(200);
            ShadowLooper.idleMainLooper();
        }
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        System.out.println("== " + name + " " + texts);
        // A root that has not been laid out measures 0, and createBitmap rejects a zero size, so a
        // 1080×1920 canvas is used instead.
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        // The third shot of org.cydano.wallet.ui.activity.SplashActivity becomes
        // target/screens/3-SplashActivity.png; only the text after the last dot is kept.
        File file = new File(dir, (++shot) + "-" + name.substring(name.lastIndexOf('.') + 1) + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Checks the view itself before its children and returns the first match in depth-first order,
     * or null when there is none.
     */
    private static <V extends View> V find(View view, Class<V> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void collect(View view, List<String> texts) {
        // isShown is false when the view or any ancestor is not visible, so a hidden subtree adds
        // none of its texts.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are left out; the rest are listed in depth-first order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
