/*
 * Shows a bottom sheet, 75 percent of the screen height, that slides in with a dim layer behind it
 * and asks the user to accept the service agreement. Checking the box enables the confirm button,
 * and unchecking disables it again. Confirm calls the optional listener and dismisses; close
 * dismisses without calling it. Layout, binding and window setup all run in init during onCreate.
 */
package org.cydano.wallet.widgets;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.cydano.wallet.R;

public class ServiceAgreementBottomDialog extends Dialog {

    @BindView(R.id.panel_ll)
    LinearLayout panelLl;
    @BindView(R.id.close_iv)
    ImageView closeIv;
    @BindView(R.id.agree_cb)
    AppCompatCheckBox agreeCb;
    @BindView(R.id.confirm_btn)
    Button confirmBtn;

    private DialogOnClickListener listener;
    /**
     * Kept to read display metrics when the panel height is computed.
     */
    private Context context;

    public ServiceAgreementBottomDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        // Has to run before setContentView, or Android rejects the feature request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.service_agreement_bottom_dialog);
        // The panel and button fields are usable only after this call.
        ButterKnife.bind(this);

        // The cast truncates; a 1999 px tall screen gives 1499.25, which becomes 1499 px.
        int panelHeight = (int) (context.getResources().getDisplayMetrics().heightPixels * 0.75);
        ViewGroup.LayoutParams layoutParams = panelLl.getLayoutParams();
        // Edits the existing params object in place, before the panel is first laid out.
        layoutParams.height = panelHeight;

        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Assigning replaces every existing window flag with dim-behind alone.
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        // Darkens the content behind the sheet by half.
        lp.dimAmount = 0.5f;

        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        dialogWindow.setAttributes(lp);
        // Full screen width; the height wraps the content, so the 75 percent panel sets the sheet
        // height.
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogWindow.setWindowAnimations(R.style.BottomDialogAnimStyle);

        // 勾选服务协议和法律声明
        agreeCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    confirmBtn.setEnabled(true);
                } else {
                    confirmBtn.setEnabled(false);
                }
            }
        });
    }

    public void setOnclickListener(DialogOnClickListener listener) {
        this.listener = listener;
    }

    public interface DialogOnClickListener {
        /**
         * Called only for the confirm button, never for close.
         */
        void onlClick(View view, Dialog dialog);
    }

    @OnClick({R.id.close_iv, R.id.confirm_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close_iv:
                // Dismisses without notifying the listener, so closing does not count as
                // agreement.
                dismiss();
                break;
            // Disabled views get no clicks, so this case runs only while the box is checked.
            case R.id.confirm_btn:
                if (listener != null) {
                    listener.onlClick(view, this);
                }
                dismiss();
                break;
        }
    }
}
