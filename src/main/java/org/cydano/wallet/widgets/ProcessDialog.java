package org.cydano.wallet.widgets;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import org.cydano.wallet.R;

/**
 * Loading spinner with an optional tip below it. Back cancels it unless setCancelable(false).
 */
public class ProcessDialog extends Dialog {

    private TextView tipTv;
    private String tipTxt;

    public ProcessDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_process);
        tipTv = findViewById(R.id.tip_tv);
        setCanceledOnTouchOutside(false);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setTipTxt(tipTxt);
    }

    /**
     * Kept for later shows; may be called before the dialog was first shown.
     */
    public void setTipTxt(String message) {
        tipTxt = message;
        if (tipTv != null) {
            tipTv.setText(message);
            tipTv.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        }
    }
}
