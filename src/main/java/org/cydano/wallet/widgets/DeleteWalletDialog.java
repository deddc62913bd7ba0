/*
 * Shows a centered, untitled confirmation dialog with a close icon and a delete button. Android
 * runs onCreate when the dialog is first shown, and onCreate calls init. init inflates the layout,
 * binds the button and the click handler through ButterKnife, and sizes the window. The close icon
 * only dismisses the dialog. The delete button only forwards to the listener set with
 * setButtonClickListener, passing along the dialog so the caller decides when to dismiss it.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.cydano.wallet.R;

public class DeleteWalletDialog extends Dialog {
    @BindView(R.id.delete_btn)
    Button deleteBtn;

    /**
     * Optional; when it is null, a delete click does nothing and the dialog stays open.
     */
    private DialogOnClickListener listener;
    /**
     * Kept so init can read the screen width.
     */
    private Context ctx;

    public DeleteWalletDialog(Context context) {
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
        setContentView(R.layout.delete_wallet_dialog);
        // Must follow setContentView, because binding looks up delete_btn and close_iv in the
        // inflated layout and fails if they are absent.
        ButterKnife.bind(this);

        this.setCanceledOnTouchOutside(false);
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        // A fully transparent window background means only the layout's own shape shows.
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        DisplayMetrics displayMetrics = ctx.getResources().getDisplayMetrics();
        int width = displayMetrics.widthPixels;
        // The dialog is 75% of the screen width; for example, a 1080 px wide screen gives 810 px.
        lp.width = (int) (width * 0.75);
        window.setAttributes(lp);
    }

    @OnClick({R.id.close_iv, R.id.delete_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close_iv:
                DeleteWalletDialog.this.dismiss();
                break;
            case R.id.delete_btn:
                if (listener != null) {
                    // The dialog is not dismissed here; the listener receives it and must dismiss
                    // it itself.
                    listener.onClick(deleteBtn, DeleteWalletDialog.this);
                }
                break;
            default:
                break;
        }
    }

    public interface DialogOnClickListener {
        /**
         * @param view 被点击的view
         * @param dialog 当前dialog
         */
        void onClick(View view, Dialog dialog);
    }

    /**
     * 设置监听事件
     */
    public void setButtonClickListener(DialogOnClickListener listener) {
        this.listener = listener;
    }
}
