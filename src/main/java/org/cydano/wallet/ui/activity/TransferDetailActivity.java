/*
 * Shows one transaction record that arrives as a serialized intent extra, and lets the user copy
 * or open its details. initData fills the text views and works out the amount's sign from the
 * stored current wallet address. It also builds a detail-page URL from the transaction hash, draws
 * that URL as a QR code and stores it in the QR view's tag. The click handler reads that tag back
 * to copy the link or open it in WebActivity. The same handler copies the shown address and hash
 * text.
 */
package org.cydano.wallet.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SPUtils;
import com.king.zxing.util.CodeUtils;

import org.cydano.wallet.R;
import org.cydano.wallet.entity.rsponse.TransactionFlowResponse;
import org.cydano.wallet.utils.Urls;

public class TransferDetailActivity extends BaseActivity {

    @BindView(R.id.result_tv)
    TextView resultTv;

    @BindView(R.id.tx_time_tv)
    TextView timeTv;

    @BindView(R.id.amount_tv)
    TextView amountTv;

    @BindView(R.id.from_address_tv)
    TextView fromAddressTv;

    @BindView(R.id.to_address_tv)
    TextView toAddressTv;

    @BindView(R.id.flow_num_tv)
    TextView flowNumTv;

    /**
     * Its tag carries the detail-page URL from initData; the copy and visit clicks depend on it.
     */
    @BindView(R.id.qr_iv)
    ImageView qrIv;

    @BindView(R.id.copy_qr_iv)
    ImageView copyQrIv;

    @BindView(R.id.visit_link_tv)
    TextView visitLinkTv;

    @BindView(R.id.fee_quantity_tv)
    TextView feeQuantityTv;

    @BindView(R.id.fee_price_tv)
    TextView feePriceTv;

    /**
     * Hidden when the fee is zero or negative, shown otherwise.
     */
    @BindView(R.id.fee_ll)
    LinearLayout feeLl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer_detail);
    }

    @Override
    protected void init() {
        setTitle(R.string.transfer_detail);
    }

    @Override
    protected void initData() {
        // If the extra is absent, nothing below runs and every view keeps its layout default,
        // including an unset QR tag.
        TransactionFlowResponse.DataBean.ContentBean flowInfo = (TransactionFlowResponse.DataBean.ContentBean) getIntent().getSerializableExtra("flowInfo");
        if (flowInfo!=null) {

            timeTv.setText(flowInfo.getTxTime());

            fromAddressTv.setText(flowInfo.getFromAddress());
            toAddressTv.setText(flowInfo.getToAddress());

            flowNumTv.setText(flowInfo.getHash());

            // The sign depends on whether the stored current address matches the sender. For
            // example, if the stored address equals the sender and the amount is 5 with symbol X,
            // the text is "-5 X"; any other case gives "+5 X".
            if(SPUtils.getInstance().getString("current_wallet_address").equals(flowInfo.getFromAddress())){
                amountTv.setText("-"+flowInfo.getAmount()+" "+flowInfo.getTokenSymbol());
            }else {
                amountTv.setText("+"+flowInfo.getAmount()+" "+flowInfo.getTokenSymbol());
            }

            // The hash is inserted into the Urls.PAGE_TX_DETAIL format pattern to build the page
            // link.
            String txDetailPageUrl = String.format(Urls.PAGE_TX_DETAIL,flowInfo.getHash());

            // The QR bitmap is sized at 120dp, converted to pixels for the device density.
            Bitmap qrCode = CodeUtils.createQRCode(txDetailPageUrl, ConvertUtils.dp2px(120));
            qrIv.setImageBitmap(qrCode);
            qrIv.setTag(txDetailPageUrl);
            // Any non-empty remark is shown as a failure. Otherwise the result view stays empty
            // and keeps its layout icon.
            if(!TextUtils.isEmpty(flowInfo.getRemark())){
                resultTv.setText(R.string.tab_failure);
                resultTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0,R.mipmap.icon_tran_failure,0,0);
            }

            String feeSymbol = flowInfo.getTokenSymbol();
            double fee = flowInfo.getFee();
            // A fee of 0 or less hides the fee row, though its text is still set to "0.00" plus
            // the symbol. A positive fee uses Java's default double text, so 0.17 shows as "0.17"
            // while 0.0001 shows as "1.0E-4".
            if (fee<=0){
                feeLl.setVisibility(View.GONE);
                feeQuantityTv.setText("0.00 "+feeSymbol);
            }else {
                feeLl.setVisibility(View.VISIBLE);
                feeQuantityTv.setText(fee+" "+feeSymbol);
            }

        }
    }

    @Override
    protected void initListener() {

    }

    /**
     * These five ids match the click bindings in the binding class, and each branch below is
     * chosen by the clicked view's id.
     */
    @OnClick({R.id.copy_qr_iv, R.id.visit_link_tv,  R.id.from_address_tv, R.id.to_address_tv, R.id.flow_num_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.copy_qr_iv:
                //copy transaction detail link
                ClipboardUtils.copyText(qrIv.getTag().toString());
                toast(R.string.copy_to_clipboard);
                break;
            case R.id.visit_link_tv:
                //visit
                pushActivity(new Intent(this,WebActivity.class).putExtra("url",qrIv.getTag().toString()));
                break;

            case R.id.from_address_tv:
                // Copies whatever text is currently shown, which is the sender address set in
                // initData.
                ClipboardUtils.copyText(fromAddressTv.getText().toString());
                toast(R.string.copy_to_clipboard);
                break;

            case R.id.to_address_tv:
                ClipboardUtils.copyText(toAddressTv.getText().toString());
                toast(R.string.copy_to_clipboard);
                break;
            case R.id.flow_num_tv:
                ClipboardUtils.copyText(flowNumTv.getText().toString());
                toast(R.string.copy_to_clipboard);
                break;

        }
    }
}
