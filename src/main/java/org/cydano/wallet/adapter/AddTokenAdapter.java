/*
 * Shows a list of tokens that can be added, with symbol, name and an icon chosen by token id, and
 * filters it by symbol. The full list is kept separately, so repeated filtering always searches
 * all tokens rather than the last result. setOriginalList must be called before filterInput with
 * non-empty text.
 */
package org.cydano.wallet.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.cydano.core.token.CoreTokenEnum;
import org.cydano.wallet.R;
import org.cydano.wallet.entity.rsponse.TokenListResponse;

public class AddTokenAdapter extends
        BaseQuickAdapter<TokenListResponse.DataBean, BaseViewHolder> {

    /**
     * The unfiltered source list; filterInput reads it but never changes it, and setNewData swaps
     * only the displayed list.
     */
    private List<TokenListResponse.DataBean> originalList;

    public AddTokenAdapter() {
        super(R.layout.token_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, TokenListResponse.DataBean item) {
        ImageView ivIcon = helper.getView(R.id.coin_icon_iv);
        helper.setText(R.id.token_symbol_tv, item.getSymbol());
        helper.setText(R.id.token_name_tv, item.getName());
        // Clicks on view_tv go to the adapter's child-click listener rather than the row click
        // listener.
        helper.addOnClickListener(R.id.view_tv);

        // The three core tokens get their own icon by id and every other id gets the generic icon.
        if (item.getId() == CoreTokenEnum.NAC.id) {
            ivIcon.setImageResource(R.mipmap.nac_icon);
        } else if(item.getId() == CoreTokenEnum.NOMC.id) {
            ivIcon.setImageResource(R.mipmap.nomc_icon);
        } else if(item.getId() == CoreTokenEnum.USDN.id){
            ivIcon.setImageResource(R.mipmap.usdn_icon);
        } else {
            ivIcon.setImageResource(R.mipmap.other_coin_icon);
        }
    }

    /**
     * 设置原始数据
     *
     * @param originalList
     */
    public void setOriginalList(List<TokenListResponse.DataBean> originalList) {
        this.originalList = originalList;
    }

    /**
     * 筛选
     *
     * @param text
     */
    public void filterInput(String text) {
        // Empty or null text restores the whole original list.
        if (TextUtils.isEmpty(text)) {
            setNewData(originalList);
        } else {
            List<TokenListResponse.DataBean> dataBeans = new ArrayList<>();
            for (int i = 0; i < originalList.size(); i++) {
                TokenListResponse.DataBean dataBean = originalList.get(i);
                // Case-insensitive substring match on the symbol only; for example "n" keeps NAC,
                // NOMC and USDN.
                if (dataBean.getSymbol().toLowerCase().contains(text.toLowerCase())) {
                    dataBeans.add(dataBean);
                }
            }
            setNewData(dataBeans);
        }
    }
}
