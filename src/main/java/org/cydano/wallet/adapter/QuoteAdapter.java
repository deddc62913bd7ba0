/*
 * Shows market quote rows with a coin icon loaded by Glide, the coin name, the price in the
 * current currency, and the rate of change as a signed percentage on an up or down badge. If
 * reading or formatting the price or rate throws, the catch blanks the price, the change text and
 * its badge.
 */
package org.cydano.wallet.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import org.cydano.wallet.R;
import org.cydano.wallet.entity.rsponse.QuoteResponse;
import org.cydano.wallet.utils.ConvertUtils;
import org.cydano.wallet.utils.CurrencyRateUtils;

public class QuoteAdapter extends BaseQuickAdapter<QuoteResponse.DataBean, BaseViewHolder> {

    public QuoteAdapter() {
        super(R.layout.quotation_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuoteResponse.DataBean item) {
        ImageView coin_icon_iv = helper.getView(R.id.coin_icon_iv);
        TextView change_tv = helper.getView(R.id.change_tv);

        Glide.with(mContext).load(item.getCoinIcon()).into(coin_icon_iv);
        helper.setText(R.id.coin_name_tv, item.getCoinName());
        try {
            double coin_price = item.getCoinPrice();
            // The rate is parsed before the price is set, so an unparsable rate leaves both the
            // price and the change empty for this row.
            double change_value = Double.parseDouble(item.getCoinRate());
            // A price of zero or less shows an empty price cell instead of a formatted amount.
            if (coin_price > 0) {
                helper.setText(R.id.price_tv, CurrencyRateUtils.getCurrentCurrencySymbol() + CurrencyRateUtils.getMoney(ConvertUtils.getPriceFormat(coin_price)));
            } else {
                helper.setText(R.id.price_tv, "");

            }

            // A negative rate's formatted text already starts with its minus sign, so only zero
            // and positive rates get an explicit "+". For example, a rate of "2.5" shows "+"
            // followed by its formatted value on the up badge.
            if (change_value < 0) {
                change_tv.setText(ConvertUtils.getPriceFormat(Double.parseDouble(item.getCoinRate())) + "%");
                change_tv.setBackgroundResource(R.drawable.change_down);
            } else {
                change_tv.setText("+" + ConvertUtils.getPriceFormat(Double.parseDouble(item.getCoinRate())) + "%");
                change_tv.setBackgroundResource(R.drawable.change_up);
            }
        } catch (Exception e) {
            helper.setText(R.id.price_tv, "");
            change_tv.setText("");
            change_tv.setBackgroundResource(0);
        }
    }
}
