/*
 * Centered dialog that shows one transfer's details: amount, both addresses, fee and remark. It
 * offers two buttons, and tapping an address or the remark copies it. onCreate sets the layout,
 * binds the views with ButterKnife, sizes the window to three quarters of the screen width with a
 * dimmed backdrop, and fills the views from the DataBean. onViewClicked handles every bound click.
 * The buttons dismiss and then call the matching listener method. The text views copy their shown
 * text to the clipboard and show a success toast.
 */
package org.cydano.wallet.widgets;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ClipboardUtils;

import org.cydano.wallet.R;
import org.cydano.wallet.entity.rsponse.TokenBalanceResponse;
import org.cydano.wallet.utils.ConvertUtils;
import org.cydano.wallet.utils.CurrencyRateUtils;

/**
 * 交易详情dialog
 */
public class TransferDetailDialog extends Dialog {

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
    @BindView(R.id.remark_tv)
    EditText remarkTv;      //备注信息

    private Context context;
    private DialogOnClickListener listener;
    /**
     * Must be non-null before show(), because onCreate reads every displayed value from it.
     */
    private TokenBalanceResponse.DataBean dataBean; //交易信息

    public TransferDetailDialog(Context context, TokenBalanceResponse.DataBean dataBean){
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
        setContentView(R.layout.transfer_detail_dialog);//设置Dialog的View
        // The back key cannot cancel it, so the two buttons are the way out.
        setCancelable(false);
        ButterKnife.bind(this);

        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lp.dimAmount = 0.5f;
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        // E.g. a 1440 px wide screen gives a 1080 px wide dialog.
        int x = (int) ((context).getResources().getDisplayMetrics().widthPixels * 0.75);
        lp.width = x;        //窗口尺寸
        window.setAttributes(lp);
        paymentInfoTv.setText(dataBean.getTokenName() + " " + context.getString(R.string.transfer_accounts));
        quantityTv.setText(dataBean.getQuantity() + " " + dataBean.getTokenName());
        receivablesAddressTv.setText(dataBean.getToAddress());
        paymentAddressTv.setText(dataBean.getFromAddress());
        feeQuantityTv.setText(dataBean.getFeeQuantity() + " NAC");
        feePriceTv.setText(CurrencyRateUtils.getCurrentCurrencySymbol() + " "
                + CurrencyRateUtils.getMoneyForOne(ConvertUtils.getPriceFormatOne(dataBean.getFeePrice())));
        // Without focus the keyboard does not open on tap, while the click listener bound by
        // ButterKnife still fires for copying.
        remarkTv.setFocusable(false);
        remarkTv.setText(dataBean.getRemark());
    }

    @OnClick({R.id.dialog_btn1, R.id.dialog_btn2, R.id.receivables_address_tv, R.id.payment_address_tv, R.id.remark_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_btn1:
                dismiss();
                if (listener != null){
                    listener.onCancelClick(view, this);
                }
                break;
            case R.id.dialog_btn2:
                dismiss();
                if (listener != null){
                    listener.onSubmitClick(view,this);
                }
                break;
            case R.id.receivables_address_tv:
                // Copies exactly the text init put there from the DataBean.
                ClipboardUtils.copyText(receivablesAddressTv.getText().toString());
                MyToast.initIconSuccessToast(context, context.getString(R.string.copy_to_clipboard));
                break;
            case R.id.payment_address_tv:
                ClipboardUtils.copyText(paymentAddressTv.getText().toString());
                MyToast.initIconSuccessToast(context, context.getString(R.string.copy_to_clipboard));
                break;
            case R.id.remark_tv:
                ClipboardUtils.copyText(remarkTv.getText().toString());
                MyToast.initIconSuccessToast(context, context.getString(R.string.copy_to_clipboard));
                break;
            default:
                break;
        }
    }

    public void setButtonClickListener(DialogOnClickListener listener){
        this.listener = listener;
    }

    /**
     * Both methods are called after the dialog is already dismissed and receive the tapped button
     * and this dialog.
     */
    public interface DialogOnClickListener{
        public void onCancelClick(View view, Dialog dialog);
        public void onSubmitClick(View view, Dialog dialog);
    }
}
