/*
 * Displays a wallet address, passed in the launching intent, both as text and as a QR code. A
 * button tap copies the displayed text to the clipboard.
 */
package org.cydano.wallet.ui.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.king.zxing.util.CodeUtils;

import org.cydano.wallet.R;

/**
 * 矿工地址
 */
public class MinerAddressActivity extends BaseActivity {

    @BindView(R.id.qr_iv)
    ImageView qrIv;
    @BindView(R.id.miner_address_tv)
    TextView minerAddressTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_miner_address);
    }

    @Override
    protected void init() {
        setTitle(getString(R.string.miner_address));
    }

    @Override
    protected void initData() {
        String address = getIntent().getStringExtra("address");
        // If the "address" extra is missing or empty, nothing is drawn, and the copy button then
        // copies whatever text the view already holds.
        if (!TextUtils.isEmpty(address)) {
            minerAddressTv.setText(address);
            // The QR bitmap side is 220 dp converted to pixels, so its pixel size grows with
            // screen density.
            Bitmap qrCode = CodeUtils.createQRCode(address, ConvertUtils.dp2px(220));
            qrIv.setImageBitmap(qrCode);
        }
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.copy_address_btn})
    public void onViewClicked(View view) {
        // Reads from the text view rather than the intent, so it copies exactly what is shown.
        ClipboardUtils.copyText(minerAddressTv.getText().toString());
        toast(R.string.copy_to_clipboard);
    }
}
