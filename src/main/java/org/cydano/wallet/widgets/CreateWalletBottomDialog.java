/*
 * Bottom sheet with a close icon and two menu entries, all three sharing one click handler. The
 * handler maps the create entry to onMenu1Click and the watch entry to onMenu2Click, and calls
 * nothing for close. It then dismisses the dialog in every case, so listeners need not close it.
 * onCreate also pins the window to the bottom edge at full width, with a dimmed backdrop and its
 * own window animation.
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

import org.cydano.wallet.R;

/**
 * Bottom sheet offering a new wallet (menu 1) or a watch-only wallet (menu 2). Every tap in it,
 * including close, ends in dismiss after the callback.
 */
public class CreateWalletBottomDialog extends Dialog {

    private DialogOnClickListener listener;

    public CreateWalletBottomDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_create_wallet_bottom_dialog);
        findViewById(R.id.close_iv).setOnClickListener(this::onViewClicked);
        findViewById(R.id.create_wallet_tv).setOnClickListener(this::onViewClicked);
        findViewById(R.id.watch_wallet_tv).setOnClickListener(this::onViewClicked);

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Assigning flags replaces every earlier window flag with only the dim flag; dimAmount 0.5
        // darkens what is behind by half.
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lp.dimAmount = 0.5f;
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        window.setAttributes(lp);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setWindowAnimations(R.style.BottomDialogAnimStyle);
    }

    private void onViewClicked(View view) {
        if (listener != null) {
            if (view.getId() == R.id.create_wallet_tv) {
                listener.onMenu1Click(view, this);
            } else if (view.getId() == R.id.watch_wallet_tv) {
                listener.onMenu2Click(view, this);
            }
        }
        // dismiss runs after the callback, so the listener still sees the dialog showing. When no
        // listener is set, the dialog still closes.
        dismiss();
    }

    public interface DialogOnClickListener {
        void onMenu1Click(View view, Dialog dialog);

        void onMenu2Click(View view, Dialog dialog);

        void onMenu3Click(View view, Dialog dialog);
    }

    public void setMenuListener(DialogOnClickListener listener) {
        this.listener = listener;
    }
}
