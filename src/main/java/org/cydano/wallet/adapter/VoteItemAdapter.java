/*
 * Shows one lock-position row per entry; the tab index stored by setTabIndex decides which parts
 * of the row are visible. Tab 0 shows the operation area and hides the wallet address, and every
 * other tab does the reverse. The row number comes from the adapter position. Amount, unlock
 * period, unlock height and unlock price are each shown with a unit or a formatted resource
 * string.
 */
package org.cydano.wallet.adapter;

import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import org.cydano.wallet.R;
import org.cydano.wallet.entity.rsponse.LockPositionResponse;
import org.cydano.wallet.utils.ConvertUtils;

/**
 * 投票锁仓的适配器。
 */
public class VoteItemAdapter extends BaseQuickAdapter<LockPositionResponse.DataBean, BaseViewHolder> {
    /**
     * Read on every bind. setTabIndex only stores it, so rows that are already bound change only
     * after the adapter is notified.
     */
    private int tab;

    public VoteItemAdapter() {
        super(R.layout.vote_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, LockPositionResponse.DataBean item) {
        // The operate button and the lock height view report taps through the child click
        // listener.
        helper.addOnClickListener(R.id.operate_tv,R.id.lock_position_height_tv);

        LinearLayout operateLl = helper.getView(R.id.operate_ll);
        LinearLayout addressLayout = helper.getView(R.id.wallet_address_ll);
        View addressLine = helper.getView(R.id.wallet_address_line);

        // Both branches set all three views, because a recycled holder keeps whatever visibility
        // an earlier bind left on it.
        if (tab == 0) {
            addressLayout.setVisibility(View.GONE);
            addressLine.setVisibility(View.GONE);
            operateLl.setVisibility(View.VISIBLE);
        } else {

            addressLayout.setVisibility(View.VISIBLE);
            addressLine.setVisibility(View.VISIBLE);
            operateLl.setVisibility(View.GONE);
        }

        // Adapter positions start at zero, so the first row shows 1.
        String index = "" + (helper.getAdapterPosition() + 1);
        helper.setText(R.id.index_tv, index);
        helper.setText(R.id.wallet_address_tv, item.getAddress());
        helper.setText(R.id.lock_position_hash_tv, item.getHash());
        helper.setText(R.id.lock_position_height_tv, item.getLockTx());
        // The double value is joined directly to the unit, so an amount of 100 is shown as "100.0
        // NAC".
        helper.setText(R.id.lock_position_amount_tv, item.getAmountDouble() + " NAC");

        // The lock day is substituted into the formatted string resource.
        String unlockPeriodStr = mContext.getString(R.string.lock_position_txheight, item.getLockDay());

        helper.setText(R.id.unlock_period_tv, unlockPeriodStr);

        helper.setText(R.id.unlock_height_tv, "" + item.getUnlockNacBlockHeight());
        helper.setText(R.id.unlock_price_tv, ConvertUtils.getPriceFormat(item.getLockNacPrice()) + " USDT");
    }

    public void setTabIndex(int index) {
        tab = index;
    }
}
