/*
 * Shows a full-width sheet at the bottom of the screen with a close icon and two import choices,
 * dimming the screen behind it and animating with BottomDialogAnimStyle. init runs from onCreate,
 * inflates and binds the layout, then styles the window. Each row click reports the chosen row to
 * the listener set with setMenuListener and then dismisses; the close icon only dismisses.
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

import butterknife.ButterKnife;
import butterknife.OnClick;

import org.cydano.wallet.R;

public class ImportWalletBottomDialog extends Dialog {


    private DialogOnClickListener listener;
    private Context context;

    public ImportWalletBottomDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_import_wallet_bottom_dialog);
        // ButterKnife attaches the click handler to close_iv and both rows; no fields are bound.
        ButterKnife.bind(this);

        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The assignment replaces any window flags already present with just FLAG_DIM_BEHIND, and
        // dimAmount 0.5 darkens the background by half.
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lp.dimAmount = 0.5f;
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        window.setAttributes(lp);
        // Called after setAttributes so the size set here is the one kept: full width, and height
        // fitted to the content.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setWindowAnimations(R.style.BottomDialogAnimStyle);    //添加动画
    }

    @OnClick({R.id.close_iv, R.id.mnemonic_word_rl, R.id.personal_key_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mnemonic_word_rl:
                if (listener != null) {
                    listener.onMenu1Click(view, ImportWalletBottomDialog.this);
                }
                break;
            case R.id.personal_key_rl:
                if (listener != null) {
                    listener.onMenu2Click(view, ImportWalletBottomDialog.this);
                }
                break;

            // close_iv lands here, so it reaches the dismiss below without any callback.
            default:
                break;
        }
        // Runs for every handled view, after any callback.
        ImportWalletBottomDialog.this.dismiss();
    }

    public interface DialogOnClickListener {
        /**
         * @param view   被点击的view
         * @param dialog 弹出框
         */
        void onMenu1Click(View view, Dialog dialog);

        /**
         * @param view   被点击的view
         * @param dialog 弹出框
         */
        void onMenu2Click(View view, Dialog dialog);

        /**
         * @param view   被点击的view
         * @param dialog 弹出框
         */
        void onMenu3Click(View view, Dialog dialog);
    }

    public void setMenuListener(DialogOnClickListener listener) {
        this.listener = listener;
    }
}
