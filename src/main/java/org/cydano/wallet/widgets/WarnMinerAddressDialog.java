/*
 * Asks the user to confirm or cancel in a centered dialog that is 80% of the screen width. In
 * init, ButterKnife.bind fills the annotated fields and sends taps on both buttons to
 * onViewClicked. onViewClicked tells the listener and then dismisses. The listener must be set
 * before a button is tapped; without one, the buttons only dismiss.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.cydano.wallet.R;

public class WarnMinerAddressDialog extends Dialog {


    /**
     * Filled by ButterKnife.bind in init, so it is null before onCreate has run.
     */
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.dialog_btn1)
    Button   dialogBtn1;
    @BindView(R.id.dialog_btn2)
    Button   dialogBtn2;
    private Context                 ctx;
    private DialogOnClickListener listener;

    public WarnMinerAddressDialog(Context ctx) {
        super(ctx);
        this.ctx = ctx;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.warn_miner_address_dialog);
        // bind must follow setContentView, because it looks up these ids in the inflated layout
        // and throws when one is missing.
        ButterKnife.bind(this);
        //设置不能取消弹出框
        setCanceledOnTouchOutside(false);
        Window w = getWindow();
        WindowManager.LayoutParams lp = w.getAttributes();
        w.setGravity(Gravity.CENTER);
        w.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        // On a screen 1080 pixels wide the dialog is (int)(1080 * .8) = 864 pixels wide.
        int dW = (int) (ctx.getResources().getDisplayMetrics().widthPixels * .8);
        lp.width = dW;
        w.setAttributes(lp);

    }

    public void setButtonClickListener(DialogOnClickListener listener) {
        this.listener = listener;
    }

    @OnClick({R.id.dialog_btn1, R.id.dialog_btn2})
    public void onViewClicked(View view) {
        // The listener runs before dismiss, so the callback sees the dialog still showing.
        // UpgradeDialog uses the opposite order.
        switch (view.getId()) {
            case R.id.dialog_btn1:
                if (listener != null) {
                    listener.onCancelClick(view, WarnMinerAddressDialog.this);
                }
                dismiss();
                break;
            case R.id.dialog_btn2:
                if (listener != null) {
                    listener.onConfirmClick(view, this);
                }
                dismiss();
                break;
        }
    }

    public interface DialogOnClickListener {
        void onCancelClick(View v, Dialog dialog);
        void onConfirmClick(View v, Dialog dialog);
    }
}
