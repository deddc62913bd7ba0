/*
 * Shows a two-item menu pinned to the bottom of the screen over a dimmed backdrop, and reports
 * which item was picked. onCreate calls init, which inflates the layout, binds the views and makes
 * the window full width, content height and transparent. A click on either item goes to the
 * listener from setMenuListener, and then every click, cancel included, dismisses the dialog. A
 * touch that reaches the dialog's own onTouchEvent also dismisses it.
 */
package org.cydano.wallet.widgets;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.cydano.wallet.R;

public class BottomMenuDialog extends Dialog {

    @BindView(R.id.cancel_btn)
    Button cancelBtn;

    /**
     * May be null, and then clicks only dismiss the dialog.
     */
    private DialogOnClickListener listener;

    public BottomMenuDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_menu_bottom);
        ButterKnife.bind(this);
        Window win = getWindow();

        WindowManager.LayoutParams params = win.getAttributes();
        // Assigning the flags replaces any flags already set with just dim-behind; a dimAmount of
        // 0.5 darkens the content behind the dialog halfway.
        params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        params.dimAmount = 0.5f;

        win.setGravity(Gravity.BOTTOM);
        //将window背景设置成透起来
        win.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        win.setAttributes(params);
        // Called after setAttributes, so width becomes match-parent and height wrap-content
        // whatever the params held.
        win.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Dialog.onTouchEvent gets touches that no view in the window handled, such as taps
        // outside the sheet. Returning true marks them as handled.
        dismiss();
        return true;
    }

    public void setMenuListener(DialogOnClickListener listener) {
        this.listener = listener;
    }

    /**
     * cancel_btn matches no case, so it only dismisses. The listener runs before dismiss, so it
     * still sees the dialog showing.
     */
    @OnClick({R.id.menu1_btn, R.id.menu2_btn, R.id.cancel_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.menu1_btn:
                if (listener != null) listener.onMenu1Click(view, this);
                break;
            case R.id.menu2_btn:
                if (listener != null) listener.onMenu2Click(view, this);
                break;
        }
        this.dismiss();
    }

    public interface DialogOnClickListener {
        void onMenu1Click(View v, Dialog dialog);

        void onMenu2Click(View v, Dialog dialog);
    }
}
