/*
 * Shows currency units as a single-choice list: each row renders a name, a check mark for the
 * selected unit and a divider, and selectPosition moves the selection and redraws every row.
 */
package org.cydano.wallet.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import org.cydano.wallet.R;
import org.cydano.wallet.entity.CurrencyUnitEntity;

public class DenominationCurrencyAdapter extends BaseQuickAdapter<CurrencyUnitEntity, BaseViewHolder> {

    public DenominationCurrencyAdapter() {
        super(R.layout.denomination_currency_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, CurrencyUnitEntity item) {

        ImageView selectImageIv = helper.getView(R.id.select_iv);
        View dividerView = helper.getView(R.id.divider_view);

        // The last row drops its divider; with 4 items only position 3 hides it.
        if (helper.getAdapterPosition() == getItemCount() - 1) {
            dividerView.setVisibility(View.GONE);
        } else {
            dividerView.setVisibility(View.VISIBLE);
        }

        helper.setText(R.id.node_name_tv, item.getCurrencyName());

        if (item.isSelect()) {
            selectImageIv.setImageResource(R.mipmap.cheked);
        } else {
            selectImageIv.setImageResource(R.drawable.shape_transparent);
        }

    }

    /**
     * Clears every flag before setting one, so exactly one unit stays selected; position must be a
     * valid index into the data.
     */
    public void selectPosition(int position) {

        for (int i = 0; i < getItemCount(); i++) {
            getData().get(i).setSelect(false);
        }

        getData().get(position).setSelect(true);
        notifyDataSetChanged();
    }
}
