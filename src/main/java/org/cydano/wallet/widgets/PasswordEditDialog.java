/*
 * Centered single-field input dialog. Its hint and input type come from the constructor and are
 * applied in onCreate, and subclasses reuse the whole flow through the protected constructor with
 * other values. The listener is read at click time and receives the trimmed text, so surrounding
 * spaces never reach it. The soft keyboard opens when the window is shown and is hidden before
 * each dismiss.
 */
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
 * Wallet password prompt with cancel on button1 and submit on button2. Both buttons dismiss the
 * dialog before calling the listener; an empty password keeps it open.
 */
public class PasswordEditDialog extends Dialog {

    private Context ctx;
    private EditText contentEt;
    private DialogOnClickListener listener;
    private final int hintId;
    private final int inputType;

    public PasswordEditDialog(Context ctx) {
        // The default pairs the password hint with a masked text field.
        this(ctx, R.string.please_input_password,
                InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }

    /** The same prompt for another value: its hint (also the tip when empty) and input type. */
    protected PasswordEditDialog(Context ctx, int hintId, int inputType) {
        super(ctx);
        this.ctx = ctx;
        this.hintId = hintId;
        this.inputType = inputType;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_input_edit);
        contentEt = findViewById(R.id.content_et);
        contentEt.setHint(hintId);
        contentEt.setInputType(inputType);

        findViewById(R.id.dialog_btn1).setOnClickListener(v -> {
            KeyboardUtils.hideSoftInput(contentEt);
            dismiss();
            if (listener != null) {
                listener.onCancelClick(v, this);
            }
        });
        findViewById(R.id.dialog_btn2).setOnClickListener(v -> {
            // Trimming makes input of only spaces count as empty: "  " becomes "" and takes the
            // early return.
            String password = contentEt.getText().toString().trim();
            if (TextUtils.isEmpty(password)) {
                // The hint text doubles as the error toast; returning here skips dismiss, so the
                // typed text and the keyboard stay.
                MyToast.initIconSuccessToast(ctx, ctx.getString(hintId));
                return;
            }
            KeyboardUtils.hideSoftInput(contentEt);
            dismiss();
            if (listener != null) {
                listener.onSubmitClick(v, this, password);
            }
        });

        setCanceledOnTouchOutside(false);
        Window w = getWindow();
        WindowManager.LayoutParams lp = w.getAttributes();
        w.setGravity(Gravity.CENTER);
        w.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        lp.width = (int) (ctx.getResources().getDisplayMetrics().widthPixels * .75);
        w.setAttributes(lp);
        // Set once in onCreate, so it fires on every show of this dialog; it also replaces any
        // show listener a caller set before the first show.
        setOnShowListener(dialog -> KeyboardUtils.showSoftInput(contentEt));
    }

    public void setButtonClickListener(DialogOnClickListener listener) {
        this.listener = listener;
    }

    public interface DialogOnClickListener {
        void onCancelClick(View v, Dialog dialog);

        void onSubmitClick(View v, Dialog dialog, String password);
    }
}
