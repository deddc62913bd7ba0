/*
 * Shows an untitled upgrade prompt built from a VersionInfoResponse, rendering the version number
 * as dotted digits and the release notes as text. init runs from onCreate. The OK button dismisses
 * the dialog and then notifies the listener set with setOnclickListener, while the close icon only
 * dismisses. The response and its data must be non-null when the dialog is first shown.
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
import android.widget.TextView;

import org.cydano.wallet.R;
import org.cydano.wallet.entity.rsponse.VersionInfoResponse;

public class DownloadDialog extends Dialog {
    private DialogOnClickListener listener;
    private VersionInfoResponse versionInfo;

    public DownloadDialog(VersionInfoResponse versionInfo, Context ctx) {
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

        // Dismiss comes before the callback, so the listener sees an already dismissed dialog.
        findViewById(R.id.ok_btn).setOnClickListener(view -> {
            dismiss();
            if (null != listener)
                listener.onlClick(view, this);
        });
        findViewById(R.id.close_iv).setOnClickListener(view -> dismiss());

        String versionStr = String.valueOf(versionInfo.getData().getVersionNumber());
        String versionFormat = "";
        // Each character of the number becomes its own segment. For example, 123 gives "1.2.3.",
        // and after the trailing dot is cut below, the text reads "v1.2.3".
        for(int f=0; f < versionStr.length(); f++) {
            versionFormat += (versionStr.charAt(f) + ".");
        }

        ((TextView) findViewById(R.id.version_tv)).setText("v" + versionFormat.substring(0, versionFormat.length() - 1));
        ((TextView) findViewById(R.id.upgrade_info_tv)).setText(versionInfo.getData().getVersionInfo());

        this.setCanceledOnTouchOutside(false);
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        // No width is set here, so the window keeps its default width.
        window.setAttributes(lp);
    }

    public interface DialogOnClickListener {
        /**
         * @param view 被点击的view
         * @param dialog 当前dialog
         */
        void onlClick(View view, Dialog dialog);
    }

    /**
     * 设置监听事件
     */
    public void setOnclickListener(DialogOnClickListener listener) {
        // Only one listener is held; a later call replaces the earlier one.
        this.listener = listener;
    }
}
