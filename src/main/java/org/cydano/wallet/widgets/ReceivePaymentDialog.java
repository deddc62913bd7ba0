/*
 * Shows a centered, title-less dialog with the current wallet address as text and as a large QR
 * code, under titles built from the token name given to the constructor. onCreate calls init,
 * which sets the layout, binds the views and fills them, so the bound fields are null until the
 * dialog is first shown. Close and share taps both notify the optional listener first. After that,
 * share renders the QR layout to a JPEG in the images directory, asks the media scanner to index
 * it, shows a result toast and dismisses.
 */
package org.cydano.wallet.widgets;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.SPUtils;
import com.king.zxing.util.CodeUtils;

import java.io.File;

import org.cydano.wallet.R;
import org.cydano.wallet.constant.Constant;

public class ReceivePaymentDialog extends Dialog {

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.title_sub_tv)
    TextView titleSubTv;
    @BindView(R.id.qr_iv)
    ImageView qrIv;
    @BindView(R.id.qr_code_layout)
    LinearLayout qrCodeLayout;
    @BindView(R.id.wallet_address_tv)
    TextView walletAddressTv;
    @BindView(R.id.logo_iv)
    ImageView logoIv;
    @BindView(R.id.close_iv)
    ImageView closeIv;
    @BindView(R.id.share_iv)
    ImageView shareIv;
    @BindView(R.id.qr_small_iv)
    ImageView qrSmallIv;

    /**
     * Optional; both callback sites check for null, so the dialog works with no listener set.
     */
    private DialogOnClickListener listener;
    /**
     * Used in both titles; a null value ends up as the text "null" through concatenation and
     * string formatting.
     */
    private String tokenName;
    /**
     * Kept for string lookups, the media-scanner broadcast and toasts after the constructor has
     * returned.
     */
    private Context ctx;

    public ReceivePaymentDialog(Context context, String tokenName) {
        super(context);
        this.ctx = context;
        this.tokenName = tokenName;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        // Must come before setContentView, because Android refuses window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.receive_payment_dialog);
        // Binding runs after the layout is inflated; until this point every view field is null.
        ButterKnife.bind(this);

        // Outside taps no longer dismiss the dialog, but the back key still cancels it because the
        // dialog stays cancelable.
        setCanceledOnTouchOutside(false);
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        // A fully transparent window background, so only the layout's own shapes show around the
        // content.
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));

        ctx.getResources().getDisplayMetrics();

        dialogWindow.setAttributes(lp);

        // Read once, when the dialog is created, so a later wallet switch needs a new dialog
        // instance to show the new address.
        String currentWalletAddress = SPUtils.getInstance().getString("current_wallet_address");
        walletAddressTv.setText(currentWalletAddress);

        titleTv.setText(tokenName + " " + ctx.getString(R.string.receivables));
        titleSubTv.setText(ctx.getString(R.string.scan_qr_transfer, tokenName));

        // 220 dp is converted to pixels so the code has the same physical size on every screen; at
        // density 3 the bitmap side is 660 px.
        Bitmap qrBitmap = CodeUtils.createQRCode(currentWalletAddress, ConvertUtils.dp2px(220));
        qrIv.setImageBitmap(qrBitmap);

        // The smaller 55 dp code encodes a fixed string, not the wallet address.
        Bitmap qrBitmap2 = CodeUtils.createQRCode("https://www.coinwallet.example/app", ConvertUtils.dp2px(55));
        qrSmallIv.setImageBitmap(qrBitmap2);
    }


    public void setButtonClickListener(DialogOnClickListener listener) {
        this.listener = listener;
    }

    public interface DialogOnClickListener {
        void onCloseClick(View view, Dialog dialog);
        void onShareClick(View view, Dialog dialog);
    }


    /**
     * Both ids arrive here through the click handlers that the view binding attaches.
     */
    @OnClick({R.id.close_iv, R.id.share_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close_iv:
                if (listener != null) {
                    // The listener runs before dismiss, so it gets the dialog while it is still
                    // showing.
                    listener.onCloseClick(view, this);
                }
                dismiss();
                break;
            case R.id.share_iv:
                if (listener != null) {
                    listener.onShareClick(view, this);
                }
                // The file name comes from the current millisecond, so each save normally creates
                // a new file rather than overwriting one.
                String imagePath = Constant.IMAGESDIR + File.separator + System.currentTimeMillis() + ".jpg";
                // Captures qrCodeLayout exactly as it is currently drawn, including every child
                // inside that layout.
                Bitmap bitmap = ImageUtils.view2Bitmap(qrCodeLayout);
                boolean result = ImageUtils.save(bitmap, imagePath, Bitmap.CompressFormat.JPEG);
                if (result) {
                    // Runs only after a successful save, so the media scanner is never pointed at
                    // a file that was not written.
                    ctx.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(imagePath))));
                    MyToast.initIconSuccessToastLong(ctx, ctx.getString(R.string.save_qr_success, imagePath));
                } else {
                    MyToast.initIconSuccessToastLong(ctx, ctx.getString(R.string.save_qr_fail));
                }

                // The dialog closes whether the save succeeded or failed.
                dismiss();
                break;
        }
    }
}
