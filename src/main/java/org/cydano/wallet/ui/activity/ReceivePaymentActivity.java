/*
 * Displays the current wallet's receive address, read from the SPUtils key
 * "current_wallet_address", as text and as a QR bitmap. Buttons copy the address, share it or open
 * a set-amount dialog. Token-specific transfer texts come from an asset passed in the Intent.
 */
package org.cydano.wallet.ui.activity;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SPUtils;
import com.king.zxing.util.CodeUtils;

import org.cydano.wallet.R;
import org.cydano.wallet.entity.rsponse.TokenBalanceResponse;
import org.cydano.wallet.widgets.PaymentAmountDialog;
import org.cydano.wallet.widgets.ReceivePaymentDialog;

/**
 * 创建-收款地址和二维码
 */

public class ReceivePaymentActivity extends BaseActivity {
    @BindView(R.id.qr_iv)
    ImageView qrIv;
    @BindView(R.id.wallet_address_tv)
    TextView walletAddressTv;
    @BindView(R.id.copy_address_btn)
    Button copyAddressBtn;
    @BindView(R.id.top_bg_ll)
    LinearLayout topBgLl;
    @BindView(R.id.transfer_tv)
    TextView transferTv;
    @BindView(R.id.transfer_tips_tv)
    TextView transferTipsTv;

    /**
     * Optional, taken from the "asset_info" extra. When absent, the transfer texts stay empty
     * and share does nothing.
     */
    private TokenBalanceResponse.DataBean assetsEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receive_payment);
    }

    @Override
    protected void init() {
        BarUtils.setStatusBarLightMode(this, false);
        setTransparentStatusBarPadding(true);
        setTitle(R.string.receivables);
        showRightButton();
        setLeftButtonImg(R.mipmap.arrow_left_white);
        setRightButtonImg(R.mipmap.help_white_icon);
        setToolTitleColor(R.color.white);
        setToolBarBackground(R.color.transition);

        // The header is stretched by the status bar height so the content below the transparent
        // status bar keeps a 180 dp band. For example, a 24 px status bar at density 2 gives 24 +
        // 360 = 384 px.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int statusBarHeight = BarUtils.getStatusBarHeight();
            ((LinearLayout.LayoutParams) topBgLl.getLayoutParams()).height = statusBarHeight + ConvertUtils.dp2px(180f);
        }
    }

    @Override
    protected void initData() {
        String currentAddress = SPUtils.getInstance().getString("current_wallet_address");
        walletAddressTv.setText(currentAddress);
        // The QR side is 220 dp converted to pixels, for example 440 px at density 2, and it
        // encodes the same address shown in the text view.
        Bitmap qrcode = CodeUtils.createQRCode(currentAddress, ConvertUtils.dp2px(220f));
        qrIv.setImageBitmap(qrcode);

        // The value is cast to DataBean, so another serializable type under this key throws
        // ClassCastException; a missing extra gives null.
        assetsEntity = (TokenBalanceResponse.DataBean) getIntent().getSerializableExtra("asset_info");
        if (assetsEntity != null) {
            transferTv.setText(getString(R.string.scan_qr_transfer, assetsEntity.getTokenName()));
            transferTipsTv.setText(getString(R.string.scan_qr_transfer_tips, assetsEntity.getTokenName()));
        }
    }

    @Override
    protected void initListener() {
    }

    /**
     * Dispatches on the clicked view's id. The ids listed here must match the ones the binding
     * attaches listeners to.
     */
    @OnClick({R.id.copy_address_btn, R.id.share_tv, R.id.set_amout_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.copy_address_btn:
                // Copies the text view's content rather than re-reading preferences, so the copied
                // address is the one on screen.
                ClipboardUtils.copyText(walletAddressTv.getText().toString());
                toast(R.string.copy_to_clipboard);
                break;
            case R.id.share_tv:
                // Returns rather than breaks, which has the same effect here because nothing
                // follows the switch.
                if (assetsEntity == null || assetsEntity.getTokenName() == null) {
                    return;
                }
                ReceivePaymentDialog dialog = new ReceivePaymentDialog(this, assetsEntity.getTokenName());
                dialog.show();
                break;
            case R.id.set_amout_tv:
                PaymentAmountDialog paymentAmountDialog = new PaymentAmountDialog(this);
                paymentAmountDialog.setButtonClickListener(new PaymentAmountDialog.DialogOnClickListener() {
                    @Override
                    public void onCancelClick(View view, Dialog dialog) {
                    }

                    @Override
                    public void onSubmitClick(View view, Dialog dialog, String passwordStr) {
                    }
                });
                paymentAmountDialog.show();
                break;
            default:
                break;
        }
    }
}
