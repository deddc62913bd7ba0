/*
 * Renders wallet groups as rows labelled with the group name and wallet count, and offers a modify
 * action on every row except the first.
 */
package org.cydano.wallet.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import org.cydano.wallet.R;
import org.cydano.wallet.entity.GroupEntity;

public class GroupAdapter extends BaseQuickAdapter<GroupEntity, BaseViewHolder> {

    public GroupAdapter() {
        super(R.layout.group_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, GroupEntity item) {

        TextView modifyTV = holder.getView(R.id.modify_tv);

        TextView groupNameTv = holder.getView(R.id.group_name_tv);

        if(holder.getAdapterPosition() == 0){
            modifyTV.setVisibility(View.GONE);
        }else{
            modifyTV.setVisibility(View.VISIBLE);
        }

        // A group with 3 wallets shows its name followed by " (3)".
        groupNameTv.setText(item.getGroupName()+" ("+item.getWalletCount()+")");

        // Taps on the modify text reach the adapter's child-click listener rather than the row
        // click listener.
        holder.addOnClickListener(R.id.modify_tv);

    }
}
