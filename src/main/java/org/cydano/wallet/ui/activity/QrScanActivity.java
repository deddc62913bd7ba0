/*
 * Shows a live camera preview that scans QR codes, with buttons to toggle the torch or pick a
 * gallery image instead. init builds a DefaultCameraScan over the bound preview view and starts
 * the camera, and onDestroy releases it. Picking an image goes through startActivityForResult,
 * onActivityResult and then parsePhoto. parsePhoto decodes the file on a new thread, hops back to
 * the UI thread, returns the decoded text to the caller under the "photo_scan_result" extra and
 * finishes.
 */
package org.cydano.wallet.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.camera.view.PreviewView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.google.zxing.Result;
import com.king.zxing.CameraScan;
import com.king.zxing.DefaultCameraScan;
import com.king.zxing.util.CodeUtils;

import org.cydano.wallet.R;
import org.cydano.wallet.utils.UriUtils;

/**
 * 扫码界面
 */

public class QrScanActivity extends BaseActivity implements CameraScan.OnScanResultCallback {
    @BindView(R.id.previewView)
    PreviewView previewView;
    @BindView(R.id.flash_tv)
    TextView flashTv;
    private CameraScan mCameraScan;

    /**
     * Request code that onActivityResult matches to recognise the gallery pick.
     */
    public static final int REQUEST_CODE_PHOTO = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrscan);
    }

    @Override
    protected void init() {
        BarUtils.setStatusBarLightMode(this, false);
        setTransparentStatusBarPadding(true);
        setTitle(R.string.scan_qr);
        setToolTitleColor(R.color.white);
        setLeftButtonImg(R.mipmap.arrow_left_white);
        setToolBarBackground(R.color.transition);
        // Created in init, which needs previewView to be bound already. onDestroy calls release
        // without a null check, so this must have run by then.
        mCameraScan = new DefaultCameraScan(this, previewView);
        mCameraScan.setOnScanResultCallback(this).setVibrate(false).startCamera();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onDestroy() {
        mCameraScan.release();
        super.onDestroy();
    }

    @Override
    protected void initListener() {
    }


    @Override
    public boolean onScanResultCallback(Result result) {
        return false;
    }

    private void startPhotoCode() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, REQUEST_CODE_PHOTO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a result without an Intent is ignored, so the activity stays on the
        // live scan.
        if (resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            switch (requestCode) {
                case REQUEST_CODE_PHOTO:
                    //解析所选图片中的二维码
                    parsePhoto(data);
                    break;
            }
        }
    }

    /**
     * 解析图片二维码
     */
    private void parsePhoto(Intent data) {
        // A blank or unresolved path ends parsing silently and leaves the screen open.
        final String path = UriUtils.getImagePath(this, data);
        if (TextUtils.isEmpty(path)) {
            return;
        }
        // 异步解析
        asyncThread(new Runnable() {
            @Override
            public void run() {
                // Decoding a full image runs off the UI thread. Whatever parseCode returns,
                // including null, is sent back unchanged.
                String photoResult = CodeUtils.parseCode(path);
                // setResult and finish act on the activity, so they are posted back to the main
                // thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setResult(RESULT_OK, new Intent().putExtra("photo_scan_result", photoResult));
                        finish();
                    }
                });

            }
        });
    }

    private void asyncThread(Runnable runnable) {
        new Thread(runnable).start();
    }


    @OnClick({R.id.flash_tv, R.id.photo_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.flash_tv:
                // Reads the current torch state and sets the opposite, so each tap flips it on or
                // off.
                if(mCameraScan != null){
                    boolean b = mCameraScan.isTorchEnabled();
                    mCameraScan.enableTorch(!b);
                }
                break;
            case R.id.photo_tv:
                startPhotoCode();
                break;
        }
    }
}
