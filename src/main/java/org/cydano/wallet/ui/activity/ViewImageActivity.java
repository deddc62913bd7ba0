/*
 * Shows one NFT item's image in a zoomable PhotoView and lets a long press save it as a JPEG in
 * the app image directory. initData reads the NftItemEntity from the "img_info" extra, sets the
 * title to its name and asks Glide for its image URL. The bitmap target stores the decoded image
 * in a field, and the long-press save handler later reads that field. Saving does nothing until
 * that bitmap has arrived, and onDestroy drops the reference.
 */
package org.cydano.wallet.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.chrisbanes.photoview.PhotoView;

import java.io.File;

import org.cydano.wallet.R;
import org.cydano.wallet.constant.Constant;
import org.cydano.wallet.entity.NftItemEntity;
import org.cydano.wallet.widgets.BottomSaveImageDialog;

public class ViewImageActivity extends BaseActivity {

    /**
     * ButterKnife fills this field from ViewImageActivity_ViewBinding, so it must stay
     * non-private.
     */
    @BindView(R.id.img_iv)
    PhotoView imgIv;
    /**
     * Decoded image used only for saving. It stays null until Glide's bitmap target receives its
     * resource, and it is set back to null in onDestroy.
     */
    private Bitmap bitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_image);
    }

    @Override
    protected void init() {
        BarUtils.setStatusBarLightMode(this, false); // true 黑色  false 白色
    }

    @Override
    protected void initData() {
        // If the "img_info" extra is missing, neither the title nor the image is set, and the
        // long-press save never gets a bitmap to write.
        NftItemEntity imgInfo = (NftItemEntity) getIntent().getSerializableExtra("img_info");
        if (imgInfo != null) {
            setTitle(imgInfo.getNftItemName());
            // This request decodes to a Bitmap, shows it in imgIv and keeps it in the field for
            // the save handler.
            Glide.with(this).asBitmap().load(imgInfo.getNftItemImageUrl())
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            bitmap = resource;
                            imgIv.setImageBitmap(resource);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                        }
                    });
            // A second request loads the same URL straight into the PhotoView through Glide's own
            // view target.
            Glide.with(this).load(imgInfo.getNftItemImageUrl()).into(imgIv);
        }
    }

    @Override
    protected void initListener() {
        imgIv.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                BottomSaveImageDialog dialog = new BottomSaveImageDialog(ViewImageActivity.this);
                dialog.setMenuListener(new BottomSaveImageDialog.DialogOnClickListener() {
                    @Override
                    public void onMenu1Click(View view, Dialog dialog) {
                        // The file name is the current epoch milliseconds plus ".jpg", so each
                        // save gets a new name unless two saves fall in the same millisecond.
                        String path = Constant.IMAGESDIR
                                + File.separator
                                + System.currentTimeMillis()
                                + ".jpg";
                        // If the image has not loaded yet, choosing the menu item does nothing and
                        // shows no message.
                        if (bitmap != null) {
                            if (ImageUtils.save(bitmap, path, Bitmap.CompressFormat.JPEG)) {
                                Uri uri = Uri.fromFile(new File(path));
                                // The media-scanner broadcast for the file Uri makes the new JPEG
                                // visible to gallery apps. The success toast then shows the full
                                // path through the save_success format string.
                                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                                toastLong(getString(R.string.save_success, path));
                            } else {
                                toast(R.string.save_failed);
                            }
                        }
                    }
                });
                dialog.show();

                // Returning true consumes the long press, so no ordinary click follows it.
                return true;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bitmap != null) {
            bitmap = null;
        }
    }
}
