package org.cydano.wallet.widgets;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import org.cydano.wallet.R;

/**
 * App toast with its own layout, used for every message. Safe to call from any thread: the toast
 * is posted to the main looper.
 */
public final class MyToast {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private MyToast() {
    }

    public static void initIconSuccessToast(Context ctx, String msg) {
        show(ctx, msg, Toast.LENGTH_SHORT);
    }

    public static void initIconSuccessToastLong(Context ctx, String msg) {
        show(ctx, msg, Toast.LENGTH_LONG);
    }

    private static void show(Context ctx, String msg, int duration) {
        HANDLER.post(() -> {
            View view = LayoutInflater.from(ctx).inflate(R.layout.layout_my_toast, null);
            ((TextView) view.findViewById(R.id.toast_tv)).setText(msg);
            Toast toast = new Toast(ctx);
            toast.setView(view);
            toast.setDuration(duration);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        });
    }
}
