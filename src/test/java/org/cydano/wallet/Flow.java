package org.cydano.wallet;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Test steps shared by the job tests: start screens, follow the next one, tap and type as a user. */
final class Flow {

    private Flow() {
    }

    /** utilcode keeps its preferences objects across the tests of one run. */
    static void freshInstall() {
        SPUtils.getInstance().clear();
        SPUtils.getInstance("Utils").clear();
    }

    static <A extends Activity> A open(Class<A> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    static Intent next(Activity from, Class<?> expected) {
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Opens the screen that {@code from} started, which must be {@code expected}. */
    static <A extends Activity> A follow(Activity from, Class<A> expected) {
        return open(expected, next(from, expected));
    }

    static void tap(View view) {
        view.setPressed(true);
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** Taps a view of the dialog shown last. */
    static Dialog tapDialog(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog.findViewById(id));
        return dialog;
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The text of the app's last toast (its own layout). */
    static String toast() {
        ShadowLooper.idleMainLooper();
        return text(ShadowToast.getLatestToast().getView(), R.id.toast_tv);
    }
}
