/*
 * Shows one bill row per token, with a title built from the token name and its balance beside it.
 */
package org.cydano.wallet.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import org.cydano.wallet.R;
import org.cydano.wallet.entity.rsponse.WalletReportResponse;

/**
 * 钱包账单的适配器。
 */
public class WalletReportAdapter extends BaseQuickAdapter<WalletReportResponse.DataBean, BaseViewHolder> {
    public WalletReportAdapter() {
        super(R.layout.wallet_report_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, WalletReportResponse.DataBean item) {
        TextView tokenNameTv = helper.getView(R.id.token_name_tv);
        String tokenName = item.getTokenName();
        // The row at position 0 shows the token name alone, and every later row adds the total
        // label. For example, the row at position 2 for token X shows "X" followed by a space and
        // the label.
        String title = helper.getAdapterPosition() > 0 ? item.getTokenName() + " " + mContext.getString(R.string.total_label) : tokenName;
        tokenNameTv.setText(title);
        helper.setText(R.id.token_total_tv, item.getTokenBalance());
    }
}
