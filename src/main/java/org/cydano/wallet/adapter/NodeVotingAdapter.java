/*
 * Inflates node_voting_item for each NodeVotingEntity. convert sets nothing, so every row shows
 * the layout exactly as defined in XML.
 */
package org.cydano.wallet.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import org.cydano.wallet.R;
import org.cydano.wallet.entity.NodeVotingEntity;

public class NodeVotingAdapter extends BaseQuickAdapter<NodeVotingEntity, BaseViewHolder> {

    public NodeVotingAdapter() {
        super(R.layout.node_voting_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, NodeVotingEntity item) {

    }
}
