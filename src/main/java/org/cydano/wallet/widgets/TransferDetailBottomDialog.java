/*
 * Bottom-anchored dialog that shows the details of one token transfer from a
 * TokenBalanceResponse.DataBean and lets the user close it or confirm. onCreate sets the layout
 * and binds the annotated views with ButterKnife. It then styles the window as a full-width bottom
 * sheet with a dimmed backdrop and an open animation, and fills the text views. The confirm button
 * dismisses the dialog and forwards the click to the listener set through
 * setDialogOnClickListener.
 */
package org.cydano.wallet.widgets;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.cydano.wallet.R;
import org.cydano.wallet.entity.rsponse.TokenBalanceResponse;
import org.cydano.wallet.utils.ConvertUtils;
import org.cydano.wallet.utils.CurrencyRateUtils;

/**
 * 互转交易详情dialog
 */
public class TransferDetailBottomDialog extends Dialog{

    @BindView(R.id.close_iv)
    ImageView closeIv;      //关闭按钮
    @BindView(R.id.quantity_tv)
    TextView quantityTv;        //数量
    @BindView(R.id.receivables_address_tv)
    TextView receivablesAddressTv;      //收款地址
    @BindView(R.id.payment_address_tv)
    TextView paymentAddressTv;      //付款地址
    @BindView(R.id.fee_quantity_tv)
    TextView feeQuantityTv;     //手续费代币数量
    @BindView(R.id.fee_price_tv)
    TextView feePriceTv;    //手续费法币价格
    @BindView(R.id.payment_info_tv)
    TextView paymentInfoTv;     //交易详情

    private Context context;
    private View.OnClickListener listener;
    /**
     * Read in onCreate, so it must be non-null before show() is called.
     */
    private TokenBalanceResponse.DataBean dataBean; //交易信息

    public TransferDetailBottomDialog(Context context, TokenBalanceResponse.DataBean dataBean){
        super(context);
        this.dataBean = dataBean;
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init(){
        //设置Content前设定
        requestWindowFeature(Window.FEATURE_NO_TITLE);//Dialog无标题
        setContentView(R.layout.transfer_detail_bottom_dialog);//设置Dialog的View
        // The back key cannot cancel it; only the close icon and the confirm button dismiss it.
        setCancelable(false);
        // Binding has to follow setContentView, because the views are looked up in the dialog's
        // window.
        ButterKnife.bind(this);

        (context).getResources().getDisplayMetrics();
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Plain assignment replaces any flags already in these attributes, leaving dim-behind as
        // the only one; the backdrop is darkened by half.
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lp.dimAmount = 0.5f;
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        window.setAttributes(lp);
        // Called after setAttributes, this gives full width and lets the height follow the
        // content.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setWindowAnimations(R.style.BottomDialogAnimStyle); //设置窗口弹出动画
        paymentInfoTv.setText(dataBean.getTokenName() + " " + context.getString(R.string.transfer_accounts));
        quantityTv.setText(dataBean.getQuantity() + " " + dataBean.getTokenName());
        receivablesAddressTv.setText(dataBean.getToAddress());
        paymentAddressTv.setText(dataBean.getFromAddress());
        // The fee amount gets a fixed unit label rather than the token name.
        feeQuantityTv.setText(dataBean.getFeeQuantity() + " NAC");
        // The fee price is formatted by ConvertUtils, converted by CurrencyRateUtils and prefixed
        // with the current currency symbol.
        feePriceTv.setText(CurrencyRateUtils.getCurrentCurrencySymbol() + " "
                + CurrencyRateUtils.getMoneyForOne(ConvertUtils.getPriceFormatOne(dataBean.getFeePrice())));
    }

    @OnClick({R.id.close_iv, R.id.confirm_btn})
    public void onViewClicked(View view) {
        // Close only dismisses. Confirm dismisses first and then notifies, passing the confirm
        // button as the view.
        switch (view.getId()) {
            case R.id.close_iv:
                dismiss();
                break;
            case R.id.confirm_btn:
                dismiss();
                if (listener != null ){
                    listener.onClick(view);
                }
                break;
        }
    }

    public void setDialogOnClickListener(View.OnClickListener listener){
        this.listener = listener;
    }
}
