/*
 * Centered dialog with a title, a message and a single button that the back key and outside taps
 * cannot dismiss. The button only notifies the listener and does not dismiss, so the caller has to
 * close the dialog. The text setters take effect only after onCreate has found the views.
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
 * 转账进度dialog
 */

public class TransferProgressDialog extends Dialog {

    private Context ctx;
    private Button dialog_btn;
    private DialogOnClickListener listener;
    private TextView title;
    private TextView content_tv;

    public TransferProgressDialog(Context paramContext) {
        super(paramContext);
        this.ctx = paramContext;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        //设置Content前设定
        requestWindowFeature(Window.FEATURE_NO_TITLE);//Dialog无标题
        setContentView(R.layout.transfer_progress_dialog);//设置Dialog的View

        title = findViewById(R.id.app_dialog_title);
        content_tv = findViewById(R.id.content_tv);

        dialog_btn = findViewById(R.id.dialog_btn);
        dialog_btn.setOnClickListener(new View.OnClickListener() {
            // No dismiss here; the listener receives this dialog and decides when to close it.
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancelClick(dialog_btn, TransferProgressDialog.this);
                }
            }
        });
        setCanceledOnTouchOutside(false);//点击区域外不隐藏。
        // Together with the line above, this leaves the button callback as the only route out.
        setCancelable(false);
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        // Three quarters of the screen width, e.g. 1080 px gives 810 px.
        int x = (int) (ctx.getResources().getDisplayMetrics().widthPixels * 0.75);
        lp.width = x;        //窗口尺寸
        window.setAttributes(lp);
    }

    /**
     * The views are null until onCreate runs, so calls made before show() are skipped without
     * error.
     */
    public void setDialogTitle(String param) {
        if (title != null) this.title.setText(param);
    }

    public void setDialogDesc(String param) {
        if (content_tv != null) this.content_tv.setText(param);
    }

    public void setButtonText(String text) {
        if (dialog_btn != null) this.dialog_btn.setText(text);
    }

    public void setButtonClickListener(DialogOnClickListener listener) {
        this.listener = listener;
    }

    public interface DialogOnClickListener {
        void onCancelClick(View view, Dialog dialog);
    }
}
