/*
 * Lists wallets with name, asset quantity, price in the current currency and address, and offers a
 * selection mode in which each row shows a checked or unchecked mark. The selection is kept in
 * each WalletEntity's select flag. selectAll and selectByPosition change those flags and redraw
 * every row, and getSelectList reads them back in data order. isShowSelectMode(boolean) only
 * stores the mode, so rows change on their next bind.
 */
package org.cydano.wallet.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

import org.cydano.wallet.R;
import org.cydano.wallet.entity.WalletEntity;
import org.cydano.wallet.utils.ConvertUtils;
import org.cydano.wallet.utils.CurrencyRateUtils;

/**
 * 钱包列表的适配器。
 */
public class WalletAdapter extends BaseQuickAdapter<WalletEntity, BaseViewHolder> {
    /**
     * While false, the select mark is hidden no matter what each item's flag says.
     */
    private boolean isShow;

    public WalletAdapter() {
        super(R.layout.wallet_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, WalletEntity item) {
        TextView walletName = helper.getView(R.id.wallet_name_tv);
        // Wallet type 0 shows the plain name. Any other type has the watch-wallet label added in
        // brackets after two spaces.
        if (item.getWalletType() == 0) {
            walletName.setText(item.getName());
        } else {
            walletName.setText(item.getName() + "  [" + mContext.getString(R.string.watch_wallet) + "]");
        }
        helper.setText(R.id.quantity_tv, ConvertUtils.getFourFormat(item.getTotalAsset()));
        // The total price is formatted, converted into the current currency and prefixed with that
        // currency's symbol and a space.
        helper.setText(R.id.price_tv, CurrencyRateUtils.getCurrentCurrencySymbol() + " " + CurrencyRateUtils.getMoney(ConvertUtils.getPriceFormat(item.getTotalPrice())));
        helper.setText(R.id.wallet_address_tv, item.getAddress());
        helper.addOnClickListener(R.id.receive_code_iv, R.id.wallet_address_tv);

        ImageView selectIv = helper.getView(R.id.select_item_iv);
        // Image and visibility are set in every branch so that recycled rows do not keep an
        // earlier mark.
        if (isShow) {
            selectIv.setVisibility(View.VISIBLE);
            if (item.isSelect()) {
                selectIv.setImageResource(R.mipmap.cheked);
            } else {
                selectIv.setImageResource(R.mipmap.rb_unchecked_gray);
            }
        } else {
            selectIv.setVisibility(View.GONE);
        }
    }

    public void setPrice() {
    }

    /**
     * @param showOrHide true is show and false is hide
     */
    public void isShowSelectMode(boolean showOrHide) {
        this.isShow = showOrHide;
    }

    public boolean isShowSelectMode() {
        return isShow;
    }

    /**
     * Sets every item's flag to the same value, whether or not select mode is showing.
     */
    public void selectAll(boolean isAllSelect) {
        for (int i = 0; i < getData().size(); i++) {
            getData().get(i).setSelect(isAllSelect);
        }
        notifyDataSetChanged();
    }

    /**
     * @return list of selected wallets.
     */
    public ArrayList<WalletEntity> getSelectList() {
        // The result keeps data order and is empty when nothing is selected.
        ArrayList<WalletEntity> list = new ArrayList<>();
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).isSelect()) {
                list.add(getData().get(i));
            }
        }
        return list;
    }

    public void selectByPosition(int position) {
        // Toggles the flag, so a second call at the same position restores it; the position must
        // be within the current data.
        getData().get(position).setSelect(!getData().get(position).isSelect());
        notifyDataSetChanged();
    }
}
