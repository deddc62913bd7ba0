/*
 * Shows a QR code for a fixed app link and lets the user either copy the link or save the QR card
 * as an image. init draws the code into qrIv. onViewClicked handles the two buttons: the copy
 * button puts the link text on the clipboard. The save button captures qrCodeLayout as a bitmap,
 * writes it as a JPEG under Constant.IMAGESDIR, and then asks the media scanner to index the new
 * file.
 */
package org.cydano.wallet.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.king.zxing.util.CodeUtils;

import java.io.File;

import org.cydano.wallet.R;
import org.cydano.wallet.constant.Constant;
import org.cydano.wallet.utils.BitmapUtils;

/**
 * Share friends
 */
public class InviteFriendActivity extends BaseActivity {

    @BindView(R.id.qr_iv)
    ImageView qrIv;
    @BindView(R.id.qr_code_layout)
    CardView qrCodeLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_friends);
    }

    @Override
    protected void init() {
        setTitle(R.string.invite_friends);

        // The QR bitmap is 48dp converted to pixels; on a screen with a density factor of 3 that
        // is 144 pixels square.
        qrIv.setImageBitmap(CodeUtils.createQRCode("https://www.sample-host.example/app", ConvertUtils.dp2px(48)));
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.copy_btn, R.id.save_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.copy_btn:
                ClipboardUtils.copyText("https://www.sample-host.example/app");
                toast(R.string.copy_to_clipboard);
                break;
            case R.id.save_btn:
                // The file name is the current time in milliseconds; at 1000 ms the path would be
                // IMAGESDIR/1000.jpg.
                String qrPath = Constant.IMAGESDIR + File.separator + System.currentTimeMillis() + ".jpg";
                // Captures the whole card layout, not just qrIv, so everything drawn inside the
                // card ends up in the saved image. A false return from ImageUtils.save shows the
                // failure toast.
                if (ImageUtils.save(BitmapUtils.loadBitmapFromView(qrCodeLayout), qrPath, Bitmap.CompressFormat.JPEG)) {
                    /* Let Media scanner to scan this new image file, so the new image file will be shown in system Gallery */
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(qrPath))));

                    toastLong(getString(R.string.save_qr_success, qrPath));
                } else {
                    toast(R.string.save_qr_fail);
                }
                break;
        }
    }
}
