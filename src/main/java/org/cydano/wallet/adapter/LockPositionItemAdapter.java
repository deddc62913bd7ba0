/*
 * Renders lock-position records in one of two layouts chosen by a tab index: tab 0 shows an
 * operate area and hides the wallet address, and any other tab does the reverse, while both show
 * the hash, heights, amount, unlock period and price.
 */
package org.cydano.wallet.adapter;

import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import org.cydano.wallet.R;
import org.cydano.wallet.entity.rsponse.LockPositionResponse;
import org.cydano.wallet.utils.ConvertUtils;

public class LockPositionItemAdapter extends BaseQuickAdapter<LockPositionResponse.DataBean, BaseViewHolder> {

    /**
     * Read on every bind; setTabIndex does not refresh rows, so it should be called before data is
     * set or be followed by a notify.
     */
    private int tab;

    public LockPositionItemAdapter() {
        super(R.layout.lock_position_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, LockPositionResponse.DataBean item) {
        // Taps on the operate text and on the lock height go to the adapter's child-click
        // listener.
        holder.addOnClickListener(R.id.operate_tv, R.id.lock_position_height_tv);
        LinearLayout operateTv = holder.getView(R.id.operate_ll);
        LinearLayout walletAddressLl = holder.getView(R.id.wallet_address_ll);
        View walletAddressLine = holder.getView(R.id.wallet_address_line);
        if (tab == 0) {
            walletAddressLl.setVisibility(View.GONE);
            walletAddressLine.setVisibility(View.GONE);
            operateTv.setVisibility(View.VISIBLE);
        } else {
            walletAddressLl.setVisibility(View.VISIBLE);
            walletAddressLine.setVisibility(View.VISIBLE);
            operateTv.setVisibility(View.GONE);
        }
        // The shown index is 1-based: the row at adapter position 0 displays "1".
        holder.setText(R.id.index_tv, (holder.getAdapterPosition() + 1) + "");
        holder.setText(R.id.wallet_address_tv, item.getAddress());
        holder.setText(R.id.lock_position_hash_tv, item.getHash());
        holder.setText(R.id.lock_position_height_tv, item.getLockTx());
        holder.setText(R.id.lock_position_amount_tv, item.getAmountDouble() + " NAC");
        // The lock period is formatted into a string resource with the day count as its argument.
        holder.setText(R.id.unlock_period_tv, mContext.getString(R.string.lock_position_txheight, item.getLockDay()));
        holder.setText(R.id.unlock_height_tv, item.getUnlockNacBlockHeight() + "");
        holder.setText(R.id.unlock_price_tv, ConvertUtils.getPriceFormat(item.getLockNacPrice()) + " USDT");
    }

    public void setTabIndex(int tabIndex) {
        tab = tabIndex;
    }
}
