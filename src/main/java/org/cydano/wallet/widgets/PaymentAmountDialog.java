package org.cydano.wallet.widgets;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.blankj.utilcode.util.KeyboardUtils;

import org.cydano.wallet.R;

/**
 * Amount prompt with cancel on button1 and submit on button2. Both buttons dismiss the dialog
 * before calling the listener; an empty amount keeps it open.
 */
public class PaymentAmountDialog extends Dialog {

    private Context ctx;
    private EditText contentEt;
    private DialogOnClickListener listener;

    public PaymentAmountDialog(Context ctx) {
        super(ctx);
        this.ctx = ctx;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_input_edit);
        contentEt = findViewById(R.id.content_et);
        contentEt.setHint(R.string.dialog_payment_amount);
        contentEt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

        findViewById(R.id.dialog_btn1).setOnClickListener(v -> {
            KeyboardUtils.hideSoftInput(contentEt);
            dismiss();
            if (listener != null) {
                listener.onCancelClick(v, this);
            }
        });
        findViewById(R.id.dialog_btn2).setOnClickListener(v -> {
            String value = contentEt.getText().toString().trim();
            if (TextUtils.isEmpty(value)) {
                MyToast.initIconSuccessToast(ctx, ctx.getString(R.string.please_input_cross_amount));
                return;
            }
            KeyboardUtils.hideSoftInput(contentEt);
            dismiss();
            if (listener != null) {
                listener.onSubmitClick(v, this, value);
            }
        });

        setCanceledOnTouchOutside(false);
        Window w = getWindow();
        WindowManager.LayoutParams lp = w.getAttributes();
        w.setGravity(Gravity.CENTER);
        w.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        lp.width = (int) (ctx.getResources().getDisplayMetrics().widthPixels * .75);
        w.setAttributes(lp);
        setOnShowListener(dialog -> KeyboardUtils.showSoftInput(contentEt));
    }

    public void setButtonClickListener(DialogOnClickListener listener) {
        this.listener = listener;
    }

    public interface DialogOnClickListener {
        void onCancelClick(View v, Dialog dialog);

        void onSubmitClick(View v, Dialog dialog, String value);
    }
}
