/*
 * Centered single-button notice that reuses the single-button layout with a fixed permissions
 * message; the button closes the dialog and then hands it to the listener's onlClick. Since the
 * dialog cannot be cancelled, that button is the only way the user can close it. With no listener
 * set, a tap just closes it and nothing else happens.
 */
package org.cydano.wallet.widgets;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import org.cydano.wallet.R;

/**
 * Explains why storage and camera access are requested. The button dismisses the dialog, then
 * calls the listener, which asks for the permissions. Back does not close it.
 */
public class PermissionsDialog extends Dialog {

    private Context ctx;
    private DialogOnClickListener listener;

    public PermissionsDialog(Context ctx) {
        super(ctx);
        this.ctx = ctx;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_common_single);
        ((TextView) findViewById(R.id.content_tv)).setText(R.string.dialog_permissions_tips);
        findViewById(R.id.dialog_btn).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onlClick(v, this);
            }
        });

        // setCancelable(false) also blocks closing on outside taps, so no separate
        // setCanceledOnTouchOutside call is needed.
        setCancelable(false);
        Window w = getWindow();
        WindowManager.LayoutParams lp = w.getAttributes();
        w.setGravity(Gravity.CENTER);
        w.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        // 75% of the screen width, truncated: a 1200 px screen gives 900 px.
        lp.width = (int) (ctx.getResources().getDisplayMetrics().widthPixels * .75);
        w.setAttributes(lp);
    }

    public void setOnclickListener(DialogOnClickListener listener) {
        this.listener = listener;
    }

    public interface DialogOnClickListener {
        void onlClick(View view, Dialog dialog);
    }
}
