/*
 * Centered two-button message dialog. onCreate inflates the layout, sends button1 taps to the
 * listener's cancel callback and button2 taps to its submit callback, then sizes the window. The
 * text view and buttons are protected and stay null until the first show; subclasses can restyle
 * them once super.onCreate has run. The listener is read at click time, so it may be set before or
 * after show().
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
import android.widget.Button;
import android.widget.TextView;

import org.cydano.wallet.R;

/**
 * Message with cancel on button1 and confirm on button2. The buttons only call the listener; the
 * listener closes the dialog.
 */
public class CommonDialog extends Dialog {

    protected Context ctx;
    protected TextView contentTv;
    protected Button button1;
    protected Button button2;
    private DialogOnClickListener listener;

    public CommonDialog(Context ctx) {
        super(ctx);
        this.ctx = ctx;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_common);
        contentTv = findViewById(R.id.content_tv);
        button1 = findViewById(R.id.dialog_btn1);
        button2 = findViewById(R.id.dialog_btn2);
        button1.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCancelClick(v, this);
            }
        });
        button2.setOnClickListener(v -> {
            if (listener != null) {
                listener.onSubmitClick(v, this);
            }
        });

        // Outside taps do not close it, but Back still cancels it, because setCancelable keeps its
        // default.
        setCanceledOnTouchOutside(false);
        Window w = getWindow();
        WindowManager.LayoutParams lp = w.getAttributes();
        w.setGravity(Gravity.CENTER);
        // A fully transparent window background leaves only the layout's own drawing visible.
        w.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        // 75% of the screen width, e.g. 1080 px gives 810 px.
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
        void onCancelClick(View v, Dialog dialog);

        void onSubmitClick(View v, Dialog dialog);
    }
}
