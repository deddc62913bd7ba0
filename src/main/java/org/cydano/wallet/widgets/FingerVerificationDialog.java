/*
 * Shows a centered, untitled dialog with a title and a cancel button, sized to 75% of the screen
 * width. init runs from onCreate, inflates the layout, and binds both views and the cancel click
 * through ButterKnife. Cancel notifies the optional listener first and then dismisses. setTitle
 * updates the title view only after init has bound it.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.cydano.wallet.R;

public class FingerVerificationDialog extends Dialog {
    @BindView(R.id.cancel_btn)
    Button cancelBtn;
    @BindView(R.id.app_dialog_title)
    TextView appDialogTitle;

    private DialogOnClickListener listener;

    private Context ctx;

    public FingerVerificationDialog(Context context) {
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
        setContentView(R.layout.finger_verification_dialog);
        // Must come after setContentView so that cancel_btn and app_dialog_title exist to bind.
        ButterKnife.bind(this);

        this.setCanceledOnTouchOutside(false);
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        DisplayMetrics displayMetrics = ctx.getResources().getDisplayMetrics();
        int width = displayMetrics.widthPixels;
        // For example, a 720 px wide screen gives 540 px.
        lp.width = (int) (width * 0.75);
        window.setAttributes(lp);
    }

    @OnClick(R.id.cancel_btn)
    public void onViewClicked() {
        if (listener != null) {
            // The listener runs while the dialog is still showing, and dismiss follows whether or
            // not a listener is set.
            listener.onCancelClick(cancelBtn, FingerVerificationDialog.this);
        }
        FingerVerificationDialog.this.dismiss();
    }

    public interface DialogOnClickListener {
        /**
         * @param view   被点击的view
         * @param dialog 弹出框
         */
        void onCancelClick(View view, Dialog dialog);
    }

    /**
     * 设置监听事件
     */
    public void setButtonClickListener(DialogOnClickListener listener) {
        this.listener = listener;
    }

    /**
     * Takes a String, so a String argument selects this over Dialog's CharSequence setTitle.
     * Before onCreate the view is null and the call does nothing.
     */
    public void setTitle(String title) {
        if (appDialogTitle != null) {
            appDialogTitle.setText(title);
        }
    }
}
