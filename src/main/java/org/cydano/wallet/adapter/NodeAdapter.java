/*
 * Lists network nodes and highlights each row whose network name equals the selected name. That
 * name is read from SPUtils under "current_node_network", defaulting to "Mainnet", when the
 * adapter is built. selectByName changes the selection, saves it under the same key and redraws
 * every row. setNodeNetwork changes only the in-memory name, so the caller has to refresh the list
 * itself after calling it.
 */
package org.cydano.wallet.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import org.cydano.wallet.R;
import org.cydano.wallet.entity.NodeEntity;

public class NodeAdapter extends BaseQuickAdapter<NodeEntity, BaseViewHolder> {
    private String selectNodeNetwork = SPUtils.getInstance().getString("current_node_network", "Mainnet");

    public NodeAdapter() {
        super(R.layout.node_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, NodeEntity item) {
        LinearLayout node_item_ll = helper.getView(R.id.node_item_ll);
        TextView modify_tv = helper.getView(R.id.modify_tv);

        if (selectNodeNetwork.equals(item.getNetworkName())) {
            node_item_ll.setSelected(true);
        } else {
            node_item_ll.setSelected(false);
        }

        // The first row has its modify button hidden and every other row shows it. Taps on that
        // button go to the adapter's child-click listener.
        if (helper.getAdapterPosition() == 0) {
            modify_tv.setVisibility(View.GONE);
        } else {
            modify_tv.setVisibility(View.VISIBLE);
        }

        helper.setText(R.id.node_name_tv, item.getNetworkName());

        helper.addOnClickListener(R.id.modify_tv);
    }

    public void selectByName(String nodeNetwork) {
        selectNodeNetwork = nodeNetwork;
        SPUtils.getInstance().put("current_node_network", nodeNetwork);
        notifyDataSetChanged();
    }

    public void setNodeNetwork(String nodeNetwork) {
        selectNodeNetwork = nodeNetwork;
    }
}
