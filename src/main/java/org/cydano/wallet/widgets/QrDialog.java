/*
 * Renders a string as a QR code with the same text beneath it, in a titleless dialog. The dialog
 * is centred at three quarters of the display width over a transparent window background. onCreate
 * inflates the layout, caches the image and text views and wires the button to dismiss. setAddress
 * then fills both views from one string, so it only has an effect once show() has created the
 * dialog. An outside tap never cancels it.
 */
package org.cydano.wallet.widgets;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.king.zxing.util.CodeUtils;

import org.cydano.wallet.R;

/**
 * Shows a text (address, private key or phrase) below its QR code. The close button dismisses it.
 */
public class QrDialog extends Dialog {

    private Context ctx;
    private ImageView qrIv;
    private TextView contentTv;

    public QrDialog(Context ctx) {
        super(ctx);
        this.ctx = ctx;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature must be requested before setContentView; requesting it afterwards
        // makes Android throw.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_qr);
        qrIv = findViewById(R.id.qr_iv);
        contentTv = findViewById(R.id.content_tv);
        findViewById(R.id.dialog_btn).setOnClickListener(v -> dismiss());

        setCanceledOnTouchOutside(false);
        Window w = getWindow();
        WindowManager.LayoutParams lp = w.getAttributes();
        w.setGravity(Gravity.CENTER);
        // A fully transparent window background lets only the inflated layout draw, instead of the
        // default dialog frame.
        w.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        // The width is three quarters of the screen in pixels, truncated: a 1080-pixel-wide
        // display gives an 810-pixel dialog.
        lp.width = (int) (ctx.getResources().getDisplayMetrics().widthPixels * .75);
        w.setAttributes(lp);
    }

    /**
     * The views exist only after onCreate, so call it after show().
     */
    public void setAddress(String text) {
        // Before onCreate both view fields are still null, so the text is dropped rather than
        // shown.
        if (qrIv != null) {
            // The bitmap side is 200dp converted to pixels for the current density.
            qrIv.setImageBitmap(CodeUtils.createQRCode(text, ConvertUtils.dp2px(200)));
            contentTv.setText(text);
        }
    }
}
