/*
 * Shows a bottom sheet with one action and a cancel button over a dimmed backdrop; it is set up
 * like BottomMenuDialog but uses layout_save_bottom. onCreate runs init to inflate and bind the
 * layout and to size the window to full width and content height. A click on menu1_btn calls the
 * listener from setMenuListener, and then any click dismisses the dialog, as does a touch that
 * reaches onTouchEvent.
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

public class BottomSaveImageDialog extends Dialog {

    @BindView(R.id.cancel_btn)
    Button cancelBtn;

    private DialogOnClickListener listener;

    public BottomSaveImageDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_save_bottom);
        ButterKnife.bind(this);
        Window win = getWindow();

        WindowManager.LayoutParams params = win.getAttributes();
        win.setGravity(Gravity.BOTTOM);
        // Replaces all existing window flags with dim-behind only; a dimAmount of 0.5 darkens the
        // content behind halfway.
        params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        params.dimAmount = 0.5f;
        //将window背景设置成透起来
        win.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        win.setAttributes(params);
        // Runs after setAttributes, so these sizes win over any width or height in params.
        win.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every unhandled touch on the dialog closes it and is marked as handled.
        dismiss();
        return true;
    }

    public void setMenuListener(DialogOnClickListener listener) {
        this.listener = listener;
    }

    /**
     * cancel_btn has no case, so it only dismisses; the listener, if set, runs before dismiss.
     */
    @OnClick({R.id.menu1_btn, R.id.cancel_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.menu1_btn:
                if (listener != null) listener.onMenu1Click(view, this);
                break;
        }
        this.dismiss();
    }

    /**
     * Has a single callback, because only menu1_btn reports a choice.
     */
    public interface DialogOnClickListener {
        void onMenu1Click(View v, Dialog dialog);
    }
}
