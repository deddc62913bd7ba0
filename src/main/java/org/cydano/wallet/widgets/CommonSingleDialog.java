/*
 * Centered message dialog whose single button forwards to the listener's submit callback; closing
 * the dialog and setting its text are left to the caller. onCreate builds the views, so
 * setDialogTitle only takes effect once the dialog has been shown, and the listener is read on
 * each click.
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
 * Message with a single OK button. The button only calls the listener; the listener closes the
 * dialog.
 */
public class CommonSingleDialog extends Dialog {

    private Context ctx;
    private TextView contentTv;
    private DialogOnClickListener listener;

    public CommonSingleDialog(Context ctx) {
        super(ctx);
        this.ctx = ctx;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_common_single);
        contentTv = findViewById(R.id.content_tv);
        // The listener receives this dialog so it can dismiss it; with no listener set, a tap does
        // nothing and the dialog stays open.
        findViewById(R.id.dialog_btn).setOnClickListener(v -> {
            if (listener != null) {
                listener.onSubmitClick(v, this);
            }
        });

        setCanceledOnTouchOutside(false);
        Window w = getWindow();
        WindowManager.LayoutParams lp = w.getAttributes();
        w.setGravity(Gravity.CENTER);
        w.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        // Width is 75% of the screen's pixel width, truncated: a 720 px screen gives 540 px.
        lp.width = (int) (ctx.getResources().getDisplayMetrics().widthPixels * .75);
        w.setAttributes(lp);
    }

    /**
     * The views exist only after onCreate, so this does nothing before show().
     */
    public void setDialogTitle(int resId) {
        if (contentTv != null) {
            contentTv.setText(resId);
        }
    }

    public void setButtonClickListener(DialogOnClickListener listener) {
        this.listener = listener;
    }

    public interface DialogOnClickListener {
        void onSubmitClick(View view, Dialog dialog);
    }
}
