/*
 * Reuses the library's CaptureActivity scan screen with this app's activity_qrscan layout.
 * onCreate restyles its toolbar, flashlight and title, and initCameraScan mutes beep and vibration
 * once the camera scan exists.
 */
package org.cydano.wallet.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.king.zxing.CameraScan;
import com.king.zxing.CaptureActivity;

import org.cydano.wallet.R;

public class QrScanActivity2 extends CaptureActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(Color.TRANSPARENT);
        int statusBarHeight = BarUtils.getStatusBarHeight();
        // The toolbar is transparent and padded by the status bar height, so its content sits
        // below the status bar. For example, a 24 px status bar gives 24 px of top padding.
        toolbar.setPadding(0, statusBarHeight, 0, 0);

        ImageView flashlight = findViewById(R.id.ivFlashlight);
        ((FrameLayout.LayoutParams) flashlight.getLayoutParams()).topMargin = ConvertUtils.dp2px(160f);

        ImageView back = (ImageView) findViewById(R.id.toolbar_back_iv);
        back.setImageResource(R.mipmap.icon_white_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        TextView titleTv = (TextView) findViewById(R.id.toolbar_title_tv);
        titleTv.setText(R.string.scan_qr);
        titleTv.setTextColor(getColor(R.color.white));
    }

    @Override
    public void initCameraScan() {
        // super must run first so that getCameraScan returns the instance it created.
        super.initCameraScan();
        CameraScan cameraScan = getCameraScan();
        cameraScan.setPlayBeep(false)
                .setVibrate(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_qrscan;
    }
}
