/*
 * Shows a menu of four actions that slides in from the bottom of the screen over a dimmed
 * background. onCreate calls init, which inflates the layout, has ButterKnife send taps on the
 * close icon and the four menu rows to onViewClicked, and stretches the window to full width with
 * content height. onViewClicked tells the listener which row was tapped and then dismisses in
 * every case. The listener must be set through setMenuListener before a tap for any row to have an
 * effect beyond closing.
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

public class WebBottomDialog extends Dialog {

    private DialogOnClickListener listener;
    private Context              context;

    public WebBottomDialog(Context context) {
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
        setContentView(R.layout.web_bottom_dialog);
        ButterKnife.bind(this);

        context.getResources().getDisplayMetrics();
        Window w = getWindow();
        WindowManager.LayoutParams lp = w.getAttributes();
        // Assigning instead of OR-ing replaces any flags the window already had with
        // FLAG_DIM_BEHIND alone. A dimAmount of 0.5 darkens the screen behind the menu by half.
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lp.dimAmount = 0.5f;
        w.setGravity(Gravity.BOTTOM);
        w.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        w.setAttributes(lp);
        w.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // BottomDialogAnimStyle supplies the window's enter and exit animations.
        w.setWindowAnimations(R.style.BottomDialogAnimStyle);
    }

    @OnClick({R.id.close_iv, R.id.share_ll, R.id.copy_link_ll, R.id.refresh_ll, R.id.change_wallet_ll})
    public void onViewClicked(View view) {
        // Rows map to callbacks in order: share_ll to onMenu1Click, copy_link_ll to onMenu2Click,
        // refresh_ll to onMenu3Click and change_wallet_ll to onMenu4Click. close_iv calls none of
        // them.
        switch (view.getId()) {
            case R.id.close_iv:
                break;
            case R.id.share_ll:
                if (listener != null) {
                    listener.onMenu1Click(view, this);
                }
                break;
            case R.id.copy_link_ll:
                if (listener != null) {
                    listener.onMenu2Click(view, this);
                }
                break;
            case R.id.refresh_ll:
                if (listener != null) {
                    listener.onMenu3Click(view, this);
                }
                break;
            case R.id.change_wallet_ll:
                if (listener != null) {
                    listener.onMenu4Click(view, this);
                }
                break;
            default:
                break;
        }
        // Runs after every branch, so any tap, including close, shuts the dialog after the
        // listener returns.
        dismiss();
    }

    public void setMenuListener(DialogOnClickListener listener) {
        this.listener = listener;
    }

    public interface DialogOnClickListener {
        void onMenu1Click(View v, Dialog dialog);
        void onMenu2Click(View v, Dialog dialog);
        void onMenu3Click(View v, Dialog dialog);
        void onMenu4Click(View v, Dialog dialog);
    }
}
