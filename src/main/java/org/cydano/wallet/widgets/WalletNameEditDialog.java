/*
 * Edits a wallet name in a centered dialog whose text field is filled with the name passed to the
 * constructor. onCreate calls init, which finds the field and two buttons, sizes the window to
 * three quarters of the screen width, and opens the soft keyboard once the dialog is shown. The
 * left button hides the keyboard, dismisses and reports a cancel. The right button reports the
 * trimmed text, but only when a listener is set and the text is not blank. setContentHint and
 * setButtonText act on views found in init, so they change nothing until the dialog has been
 * created.
 */
package org.cydano.wallet.widgets;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import com.blankj.utilcode.util.KeyboardUtils;

import org.cydano.wallet.R;

public class WalletNameEditDialog extends Dialog {

    private EditText contentEt;
    private Button   button1;
    private Button   button2;
    private Context  ctx;
    private DialogOnClickListener listener;

    private String name;

    public WalletNameEditDialog(Context ctx) {
        super(ctx);
        this.ctx = ctx;
    }

    public WalletNameEditDialog(Context ctx, String name) {
        super(ctx);
        this.ctx = ctx;
        this.name = name;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.wallet_edit_dialog);
        contentEt = findViewById(R.id.content_et);
        button1 = findViewById(R.id.dialog_btn1);
        button2 = findViewById(R.id.dialog_btn2);

        // A null or empty name leaves the field empty, so its hint shows.
        if(!TextUtils.isEmpty(name)){
            contentEt.setText(name);
        }

        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideSoftInput(contentEt);

                dismiss();
                if (listener != null) {
                    listener.onCancelClick(button1, WalletNameEditDialog.this);
                }
            }
        });

        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the submit button does nothing: it neither checks the text
                // nor dismisses.
                if (listener != null) {

                    // Text made only of spaces counts as empty. A toast then asks for a new name
                    // and the dialog stays open.
                    if (TextUtils.isEmpty(contentEt.getText().toString().trim())) {
                        MyToast.initIconSuccessToast(ctx,ctx.getResources().getString(R.string.please_intput_new_name));
                        return;
                    }

                    KeyboardUtils.hideSoftInput(contentEt);

                    dismiss();
                    // The callback receives the text with surrounding whitespace removed, so "
                    // Main  " arrives as "Main".
                    listener.onSubmitClick(button2, WalletNameEditDialog.this, contentEt.getText().toString().trim());
                }
            }
        });


        setCanceledOnTouchOutside(false);
        Window w = getWindow();
        WindowManager.LayoutParams lp = w.getAttributes();
        w.setGravity(Gravity.CENTER);
        w.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        // On a screen 1080 pixels wide the dialog is (int)(1080 * .75) = 810 pixels wide.
        int dW = (int) (ctx.getResources().getDisplayMetrics().widthPixels * .75);
        lp.width = dW;
        w.setAttributes(lp);

        // The keyboard is asked for only once the dialog is on screen, when the field can take
        // input focus.
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                KeyboardUtils.showSoftInput(contentEt);
            }
        });
    }

    /**
     * Ignored when called before the dialog is created, or when the hint is null or empty.
     */
    public void setContentHint(String ch) {
        if (contentEt != null && !TextUtils.isEmpty(ch)) {
            contentEt.setHint(ch);
        }
    }

    /**
     * Each button is changed only if init has already found it, so calls made before the dialog is
     * created have no effect.
     */
    public void setButtonText(String btnleft, String btnRight) {
        if (button1 != null) {
            button1.setText(btnleft);
        }
        if (button2 != null) {
            button2.setText(btnRight);
        }
    }

    public void setButtonClickListener(DialogOnClickListener listener) {
        this.listener = listener;
    }

    public interface DialogOnClickListener {
        void onCancelClick(View v, Dialog dialog);
        void onSubmitClick(View v, Dialog dialog, String  address);
    }

}
