/*
 * Shows a single-choice list of node names. Rows whose entity is flagged selected get a check
 * mark, and every row except the last gets a divider. selectPosition keeps only the chosen entry
 * selected: it clears every entity's flag, sets the chosen one, then redraws the whole list.
 */
package org.cydano.wallet.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import org.cydano.wallet.R;
import org.cydano.wallet.entity.NodeSelectEntity;

public class NodeSelectAdapter extends BaseQuickAdapter<NodeSelectEntity, BaseViewHolder> {

    public NodeSelectAdapter() {
        super(R.layout.node_select_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, NodeSelectEntity item) {
        View divider_view = helper.getView(R.id.divider_view);
        ImageView select_iv = helper.getView(R.id.select_iv);

        if (helper.getAdapterPosition() == getItemCount() - 1) {
            divider_view.setVisibility(View.GONE);
        } else {
            divider_view.setVisibility(View.VISIBLE);
        }

        if (item.isSelect()) {
            select_iv.setImageResource(R.mipmap.cheked);
        } else {
            select_iv.setImageResource(R.drawable.shape_transparent);
        }

        helper.setText(R.id.node_name_tv, item.getNodeName());
    }

    public void selectPosition(int postion) {
        for (int i = 0; i < getItemCount(); i++) {
            getData().get(i).setSelect(false);
        }
        // A position outside the data list throws IndexOutOfBoundsException here, after every flag
        // has already been cleared.
        getData().get(postion).setSelect(true);
        notifyDataSetChanged();
    }
}
