/*
 * Shows a centered, title-less dialog with the current wallet address as text and as a QR code,
 * always titled for the NAC token. Setup happens in init, which onCreate calls, so the views are
 * bound only once the dialog is first shown. The close and share buttons call the optional
 * listener, then act. Close simply dismisses. Share saves the QR layout as a JPEG, registers it
 * with the media scanner, reports the outcome in a toast and dismisses.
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

public class ReceivePaymentNFTDialog extends Dialog {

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
     * May remain null; each callback is guarded, so setting a listener is optional.
     */
    private DialogOnClickListener listener;
    /**
     * Stored for resource strings, the broadcast and toasts used after construction.
     */
    private Context ctx;

    public ReceivePaymentNFTDialog(Context context) {
        super(context);
        this.ctx = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        // Has to precede setContentView; Android rejects window feature requests after content
        // exists.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.receive_payment_nft_dialog);
        // Fields are populated here; before this call, any access to a view field would hit null.
        ButterKnife.bind(this);

        // Blocks dismissal by outside taps only; the back key can still cancel the dialog.
        setCanceledOnTouchOutside(false);
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        // Transparent window background, so the layout's own background defines the visible shape.
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));

        ctx.getResources().getDisplayMetrics();

        dialogWindow.setAttributes(lp);

        // Fetched once, at creation; a dialog kept across a wallet change keeps showing the old
        // address.
        String currentWalletAddress = SPUtils.getInstance().getString("current_wallet_address");
        walletAddressTv.setText(currentWalletAddress);

        // The token label is fixed here, unlike ReceivePaymentDialog, which takes it from its
        // constructor.
        titleTv.setText("NAC " + ctx.getString(R.string.receivables));
        titleSubTv.setText(ctx.getString(R.string.scan_qr_transfer, "NAC"));

        // 220 dp becomes device pixels, for example 440 px at density 2, keeping the printed size
        // constant.
        Bitmap qrBitmap = CodeUtils.createQRCode(currentWalletAddress, ConvertUtils.dp2px(220));
        qrIv.setImageBitmap(qrBitmap);

        // The secondary 55 dp code holds a constant string, independent of the wallet.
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


    @OnClick({R.id.close_iv, R.id.share_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close_iv:
                if (listener != null) {
                    // Notified before dismiss, while the dialog is still on screen.
                    listener.onCloseClick(view, this);
                }
                dismiss();
                break;
            case R.id.share_iv:
                if (listener != null) {
                    listener.onShareClick(view, this);
                }
                // A millisecond timestamp names the file, giving a fresh name on each save.
                String imagePath = Constant.IMAGESDIR + File.separator + System.currentTimeMillis() + ".jpg";
                // Draws the current state of qrCodeLayout into a bitmap, with all of its children.
                Bitmap bitmap = ImageUtils.view2Bitmap(qrCodeLayout);
                boolean result = ImageUtils.save(bitmap, imagePath, Bitmap.CompressFormat.JPEG);
                if (result) {
                    // Sent only when the save returned true, so the scanner only sees a file that
                    // exists.
                    ctx.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(imagePath))));
                    MyToast.initIconSuccessToastLong(ctx, ctx.getString(R.string.save_qr_success, imagePath));
                } else {
                    MyToast.initIconSuccessToastLong(ctx, ctx.getString(R.string.save_qr_fail));
                }

                // Closing happens after the toast, whatever the save result.
                dismiss();
                break;
        }
    }
}
