/*
 * Binds one transaction row: hash, signed amount with direction icon and colour, time, and a
 * pending or failure badge. Direction comes from comparing the sender with the wallet address read
 * from SPUtils. A non-empty remark marks the row as failed and replaces the normal display.
 */
package org.cydano.wallet.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import org.cydano.wallet.R;
import org.cydano.wallet.entity.rsponse.TransactionFlowResponse;
import org.cydano.wallet.utils.ConvertUtils;

public class AssetsTransactionRecordItemAdapter extends
        BaseQuickAdapter<TransactionFlowResponse.DataBean.ContentBean, BaseViewHolder> {

    /**
     * Read once when the adapter is created, so switching wallets afterwards needs a new adapter
     * for correct in/out signs.
     */
    String currentWalletAddress =
            SPUtils.getInstance().getString("current_wallet_address");

    public AssetsTransactionRecordItemAdapter() {
        super(R.layout.asset_transaction_records_item);
    }

    @Override
    protected void convert(BaseViewHolder helper,
                           TransactionFlowResponse.DataBean.ContentBean item) {
        helper.setText(R.id.address_tv, item.getHash());
        TextView tvMoney = helper.getView(R.id.money_tv);
        ImageView ivIcon = helper.getView(R.id.coin_icon_iv);
        TextView tvPending = helper.getView(R.id.pending_tv);
        // Rows with no remark are normal transactions; any remark text switches to the failure
        // layout below.
        if (TextUtils.isEmpty(item.getRemark())) {
            // Sender equal to this wallet means outgoing and shows a blue minus amount; any other
            // sender, including null, shows a green plus amount.
            if (currentWalletAddress.equals(item.getFromAddress())) {
                ivIcon.setImageResource(R.mipmap.icon_transaction_out);
                tvMoney.setTextColor(ContextCompat.getColor(mContext,
                        R.color.blue));
                tvMoney.setText(
                        "-" + ConvertUtils.getFourFormat(item.getAmount()));
            } else {
                ivIcon.setImageResource(R.mipmap.icon_transcation_in);
                tvMoney.setTextColor(ContextCompat.getColor(mContext,
                        R.color.green));
                tvMoney.setText(
                        "+" + ConvertUtils.getFourFormat(item.getAmount()));
            }

            // Pending rows hide the amount and show the pending badge; both branches set
            // visibility explicitly because recycled views keep the last row's state.
            if (item.isPending()) {
                tvMoney.setVisibility(View.GONE);
                tvPending.setVisibility(View.VISIBLE);
                tvPending.setBackgroundResource(R.drawable.shape_peding);
                tvPending.setText(R.string.pending);
                helper.setText(R.id.time_tv, item.getTxTime());
            } else {
                tvMoney.setVisibility(View.VISIBLE);
                tvPending.setVisibility(View.GONE);
                helper.setText(R.id.time_tv, item.getTxTime());
            }
        } else {
            // Failed rows always show a minus amount, clear the time, and reuse the pending view
            // for the remark with its background removed.
            ivIcon.setImageResource(R.mipmap.icon_failure);
            tvMoney.setTextColor(ContextCompat.getColor(mContext, R.color.blue));
            tvMoney.setText("-" + ConvertUtils.getFourFormat(item.getAmount()));
            tvMoney.setVisibility(View.VISIBLE);
            helper.setText(R.id.time_tv, "");
            tvPending.setVisibility(View.VISIBLE);
            tvPending.setText(item.getRemark());
            tvPending.setBackgroundResource(0);
        }
    }
}
