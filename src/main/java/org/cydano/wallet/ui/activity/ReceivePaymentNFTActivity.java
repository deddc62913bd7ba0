/*
 * Receive screen for an NFT collection that shows the current wallet address from SPUtils as text
 * and as a QR bitmap. When an "nft_collInfo" extra is present, it also fills in the collection
 * name, the cover image and the token symbol in the transfer texts. Taps either copy the address
 * or open a share dialog.
 */
package org.cydano.wallet.ui.activity;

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
import com.bumptech.glide.Glide;
import com.king.zxing.util.CodeUtils;

import org.cydano.wallet.R;
import org.cydano.wallet.entity.rsponse.NftCollDetailResponse;
import org.cydano.wallet.widgets.ReceivePaymentNFTDialog;

/**
 * 收款地址二维码页-nft使用
 */

public class ReceivePaymentNFTActivity extends BaseActivity {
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
    @BindView(R.id.nft_coll_name_tv)
    TextView nftCollNameTv;
    @BindView(R.id.head_portrait_iv)
    ImageView headPortraitIv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receive_payment_nft);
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

        // The header height is the status bar height plus 180 dp, keeping the band below a
        // transparent status bar. For example, 24 px + 360 px = 384 px at density 2.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int statusBarHeight = BarUtils.getStatusBarHeight();
            ((LinearLayout.LayoutParams) topBgLl.getLayoutParams()).height = statusBarHeight + ConvertUtils.dp2px(180f);
        }
    }

    @Override
    protected void initData() {
        // Without the extra, the name, cover and transfer texts stay as laid out, while the
        // address and QR are still shown.
        NftCollDetailResponse.DataBean nftCollInfo = (NftCollDetailResponse.DataBean) getIntent().getSerializableExtra("nft_collInfo");
        if (nftCollInfo != null) {
            nftCollNameTv.setText(nftCollInfo.getNftCollName());
            // Glide loads the cover asynchronously, tied to this activity's lifecycle.
            // getNftCollCover must be non-null when the extra is present, or this line throws.
            Glide.with(this).load(nftCollInfo.getNftCollCover().getCoverIcon()).into(headPortraitIv);

            transferTv.setText(getString(R.string.scan_qr_transfer, nftCollInfo.getNftCollTokenSymbol()));
            transferTipsTv.setText(getString(R.string.scan_qr_transfer_tips, nftCollInfo.getNftCollTokenSymbol()));
        }
        String currentAddress = SPUtils.getInstance().getString("current_wallet_address");
        walletAddressTv.setText(currentAddress);
        // The QR side is 220 dp, for example 440 px at density 2, and it encodes the same string
        // shown in walletAddressTv.
        Bitmap qrcode = CodeUtils.createQRCode(currentAddress, ConvertUtils.dp2px(220f));
        qrIv.setImageBitmap(qrcode);
    }

    @Override
    protected void initListener() {
    }

    @OnClick({R.id.copy_address_btn, R.id.share_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.copy_address_btn:
                // Copies what the text view shows, so the clipboard and the screen agree.
                ClipboardUtils.copyText(walletAddressTv.getText().toString());
                toast(R.string.copy_to_clipboard);
                break;
            case R.id.share_tv:
                // Unlike the token receive screen, share needs no extra data here and always opens
                // the dialog.
                ReceivePaymentNFTDialog dialog = new ReceivePaymentNFTDialog(this);
                dialog.show();
                break;
            default:
                break;
        }
    }
}
