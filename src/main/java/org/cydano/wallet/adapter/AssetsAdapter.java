/*
 * Lists token balances with an icon picked by token name, and shows balance and value either in
 * plain figures or masked. setPrice matches remote quotes to the held tokens by name, stores each
 * matched price on its row and returns the summed value. The NAC helpers read the displayed list,
 * so they reflect the latest setPrice call.
 */
package org.cydano.wallet.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.cydano.wallet.R;
import org.cydano.wallet.constant.Constant;
import org.cydano.wallet.entity.rsponse.QuoteResponse;
import org.cydano.wallet.entity.rsponse.TokenBalanceResponse;
import org.cydano.wallet.utils.ConvertUtils;
import org.cydano.wallet.utils.CurrencyRateUtils;

public class AssetsAdapter extends
        BaseQuickAdapter<TokenBalanceResponse.DataBean, BaseViewHolder> {

    /**
     * Starts false, so rows stay masked until showPlaintext(true) is called.
     */
    private boolean showPlaintext;

    public AssetsAdapter() {
        super(R.layout.assets_item);
    }

    @Override
    protected void convert(BaseViewHolder helper,
                           TokenBalanceResponse.DataBean item) {
        ImageView ivIcon = helper.getView(R.id.coin_icon_iv);
        TextView tvQuantity = helper.getView(R.id.quantity_tv);
        TextView tvPrice = helper.getView(R.id.price_tv);
        helper.setText(R.id.coin_name_tv, item.getTokenName());
        if ("NAC".equals(item.getTokenName())){
            ivIcon.setImageResource(R.mipmap.nac_icon);
        } else if ("NOMC".equals(item.getTokenName())) {
            ivIcon.setImageResource(R.mipmap.nomc_icon);
        } else if("USDN".equals(item.getTokenName())){
            ivIcon.setImageResource(R.mipmap.usdn_icon);
        } else {
            ivIcon.setImageResource(R.mipmap.other_coin_icon);
        }
        //是否显示明文
        if (showPlaintext) {
            // Token balances are strings parsed here, so a non-numeric balance throws
            // NumberFormatException while binding.
            tvQuantity.setText(ConvertUtils.getFourFormat(
                    Double.parseDouble(item.getTokenBalance())));
            // Value is balance times stored price, e.g. 2.5 tokens at 4.0 gives 10.0, formatted,
            // then passed through CurrencyRateUtils and prefixed with the current currency symbol.
            tvPrice.setText(CurrencyRateUtils.getCurrentCurrencySymbol() +
                    CurrencyRateUtils.getMoney(ConvertUtils.getPriceFormat(Double.parseDouble(item.getTokenBalance())*item.getPrice())));
        } else {
            tvQuantity.setText("*********");
            tvPrice.setText("*****");
        }
    }

    /**
     * 更新价格
     */
    public double setPrice(List<QuoteResponse.DataBean> dataBeans) {
        // For each held token, scans the quotes for the first equal coin name; matched rows get
        // that price and add price times balance to the total, e.g. 10 NAC at 0.5 adds 5.
        // Unmatched rows keep their old price and add nothing. An empty list returns 0, and
        // dataBeans must not be null.
        double dollarTotal = 0;
        if (getData() != null && getData().size() > 0) {
            for (int i = 0; i < getData().size(); i++) {
                TokenBalanceResponse.DataBean bean = getData().get(i);
                boolean isFind = false;
                double price = 0;
                for (int j = 0; j < dataBeans.size(); j++) {
                    QuoteResponse.DataBean remoteBean = dataBeans.get(j);
                    if (bean.getTokenName().equals(remoteBean.getCoinName())) {
                        isFind = true;
                        price = remoteBean.getCoinPrice();
                        break;
                    }
                }
                if (isFind) {
                    bean.setPrice(price);
                    dollarTotal += price * Double.parseDouble(bean.getTokenBalance());
                }
            }
            // Redraws all rows so convert shows the new prices.
            notifyDataSetChanged();
        }
        return dollarTotal;
    }

    public void showPlaintext(boolean show) {
        showPlaintext = show;
        notifyDataSetChanged();
    }

    public String getNacTokenBalance() {
        // Returns the balance of the first row named Constant.DEFAULT_COIN_NAME, or the string "0"
        // if none is present.
        for(int i = 0; i < getData().size(); i++) {
            if (Constant.DEFAULT_COIN_NAME.equals(getData().get(i).getTokenName())) {
                return getData().get(i).getTokenBalance();
            }
        }
        return "0";
    }

    public double getNacTokenPrice() {
        // Returns that row's stored price, which is only set after setPrice has matched it, or 0
        // if the row is absent.
        for(int i = 0; i < getData().size(); i++) {
            if (Constant.DEFAULT_COIN_NAME.equals(getData().get(i).getTokenName())) {
                return getData().get(i).getPrice();
            }
        }
        return 0;
    }
}
