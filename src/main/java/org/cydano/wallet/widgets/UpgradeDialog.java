/*
 * Shows an upgrade prompt built from a VersionInfoResponse that the back key and outside taps
 * cannot cancel. onCreate calls init, which inflates the layout, wires the OK and close buttons,
 * formats the version number and centers the window on a transparent background. The response must
 * be passed to the constructor before the dialog is shown, because init reads it. A listener set
 * through setOnclickListener is told of an OK tap only after the dialog has been dismissed.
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
import android.widget.ImageView;
import android.widget.TextView;

import org.cydano.wallet.R;
import org.cydano.wallet.entity.rsponse.VersionInfoResponse;

public class UpgradeDialog extends Dialog {

    private ImageView    closeIv;
    private VersionInfoResponse versionInfo;
    private DialogOnClickListener listener;

    public UpgradeDialog(VersionInfoResponse versionInfo,Context ctx) {
        super(ctx);
        this.versionInfo = versionInfo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_request_upgrade);

        //设置不能取消弹出框
        setCancelable(false);

        // The dialog is dismissed before the listener runs, so the callback receives a dialog that
        // is already dismissed.
        findViewById(R.id.ok_btn).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onlClick(v, this);
            }
        });

        closeIv = findViewById(R.id.close_iv);
        closeIv.setOnClickListener(v -> dismiss());
        // setCancelable(false) is already in force, so when forceUpdate is 1 and the close icon is
        // gone, the OK button is the only way out of the dialog.
        if (versionInfo.getData().getForceUpdate() == 1){//1 hide
            closeIv.setVisibility(View.GONE);
        }

        // Each digit is followed by a dot and the trailing dot is then cut off, so 123 becomes
        // "1.2.3." and is shown as "v1.2.3".
        String str = String.valueOf(versionInfo.getData().getVersionNumber());
        String versionJoin = "";
        for (int i = 0; i < str.length(); i++) {
            versionJoin += str.charAt(i)+".";
        }
        ((TextView)findViewById(R.id.version_tv)).setText("v"+ versionJoin.substring(0,versionJoin.length()-1));
        ((TextView)findViewById(R.id.upgrade_info_tv)).setText(versionInfo.getData().getVersionInfo());


        setCanceledOnTouchOutside(false);
        Window w = getWindow();
        WindowManager.LayoutParams lp = w.getAttributes();
        w.setGravity(Gravity.CENTER);
        // A fully transparent background lets the layout's own shape show instead of the default
        // dialog frame.
        w.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        w.setAttributes(lp);
    }

    public void setOnclickListener(DialogOnClickListener listener) {
        this.listener = listener;
    }

    public interface DialogOnClickListener {
        void onlClick(View view, Dialog dialog);
    }
}
