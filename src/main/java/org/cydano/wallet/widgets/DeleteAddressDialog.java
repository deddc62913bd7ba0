/*
 * Centered confirm dialog built on the shared two-button layout and relabeled for deleting.
 * onCreate sets the default message and the button2 label. Both buttons close the dialog before
 * the listener runs, so the listener needs no dismiss of its own and can open a follow-up dialog
 * directly. The listener is read on each click, so it may be set before or after show().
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
 * Delete confirmation, by default for an address book entry. Both buttons dismiss the dialog,
 * then call the listener.
 */
public class DeleteAddressDialog extends Dialog {

    private Context ctx;
    private TextView contentTv;
    private DialogOnClickListener listener;

    public DeleteAddressDialog(Context ctx) {
        super(ctx);
        this.ctx = ctx;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_common);
        contentTv = findViewById(R.id.content_tv);
        contentTv.setText(R.string.dialog_delete_address);
        findViewById(R.id.dialog_btn1).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onCancelClick(v, this);
            }
        });
        // The confirm action reuses the common layout's button2 id and only changes its label, so
        // it keeps that button's place and style.
        Button deleteBtn = findViewById(R.id.dialog_btn2);
        deleteBtn.setText(R.string.dialog_delete);
        deleteBtn.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onConfirmClick(v, this);
            }
        });

        // Outside taps are ignored, but Back can still cancel the dialog, and that path calls
        // neither listener method.
        setCanceledOnTouchOutside(false);
        Window w = getWindow();
        WindowManager.LayoutParams lp = w.getAttributes();
        w.setGravity(Gravity.CENTER);
        w.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        // 75% of the screen width, truncated to int: a 1440 px screen gives 1080 px.
        lp.width = (int) (ctx.getResources().getDisplayMetrics().widthPixels * .75);
        w.setAttributes(lp);
    }

    /**
     * Replaces the default message. The views exist only after onCreate, so call it after show().
     */
    public void setTips(String tips) {
        if (contentTv != null) {
            contentTv.setText(tips);
        }
    }

    public void setButtonClickListener(DialogOnClickListener listener) {
        this.listener = listener;
    }

    public interface DialogOnClickListener {
        void onCancelClick(View view, Dialog dialog);

        void onConfirmClick(View view, Dialog dialog);
    }
}
