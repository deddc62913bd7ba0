/*
 * Shows a centered, untitled two-button dialog whose message and button labels can be changed
 * after creation. init runs from onCreate and finds the text view and both buttons. It wires each
 * button so a click dismisses the dialog and then reports to the listener as cancel (first button)
 * or submit (second button), and it sizes the window. setButtonText and setContentTips write to
 * the views only once init has run, so calls made before the dialog is first shown are dropped.
 */
package org.cydano.wallet.widgets;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import org.cydano.wallet.R;

public class EmailSupportDialog extends Dialog {

    /**
     * These stay null until init runs; the setters below check for that.
     */
    private Button button1, button2;
    private TextView contentTv;
    private Context ctx;

    public EmailSupportDialog(Context context) {
        super(context);
        this.ctx = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.email_support_dialog);

        contentTv = this.findViewById(R.id.content_tv);
        button1 = this.findViewById(R.id.dialog_btn1);
        button2 = this.findViewById(R.id.dialog_btn2);

        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EmailSupportDialog.this.dismiss();
                // The listener is read at click time, so setting it after show still takes effect.
                if (listener != null) {
                    listener.onCancelClick(button1, EmailSupportDialog.this);
                }
            }
        });

        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EmailSupportDialog.this.dismiss();
                if (listener != null) {
                    listener.onSubmitClick(button2, EmailSupportDialog.this);
                }
            }
        });
        // Taps outside the window do not close it.
        this.setCanceledOnTouchOutside(false);
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        DisplayMetrics displayMetrics = ctx.getResources().getDisplayMetrics();
        int width = displayMetrics.widthPixels;
        // The dialog is 85% of the screen width; for example, 1080 px becomes 918 px.
        lp.width = (int) (width * 0.85);
        window.setAttributes(lp);
    }

    /**
     * Both labels are set together, and each is skipped while its button is still null.
     */
    public void setButtonText(String btn1Text, String btn2Text) {
        if (button1 != null) {
            button1.setText(btn1Text);
        }
        if (button2 != null) {
            button2.setText(btn2Text);
        }
    }

    public void setContentTips(String tips) {
        if (contentTv != null) {
            contentTv.setText(tips);
        }
    }

    /**
     * Optional; with no listener set, clicks still dismiss the dialog.
     */
    private DialogOnClickListener listener;

    public interface DialogOnClickListener {
        /**
         * @param view   被点击的view
         * @param dialog 弹出框
         */
        void onCancelClick(View view, Dialog dialog);

        /**
         * @param view   被点击的view
         * @param dialog 弹出框
         */
        void onSubmitClick(View view, Dialog dialog);
    }

    /**
     * 设置监听事件
     */
    public void setButtonClickListener(DialogOnClickListener listener) {
        this.listener = listener;
    }
}
