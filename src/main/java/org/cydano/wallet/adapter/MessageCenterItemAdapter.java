/*
 * Maps message entities to two row layouts by item type: type 0 inflates the transfer notification
 * layout and type 1 inflates the system message layout.
 */
package org.cydano.wallet.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import org.cydano.wallet.R;
import org.cydano.wallet.entity.MessageCenterEntity;

public class MessageCenterItemAdapter extends BaseMultiItemQuickAdapter<MessageCenterEntity, BaseViewHolder> {

    public MessageCenterItemAdapter() {
        // No initial data is passed; rows appear once data is supplied later.
        super(null);
        addItemType(0, R.layout.transfer_notification_item);
        addItemType(1, R.layout.syatem_msg_notification_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, MessageCenterEntity item) {
        holder.getItemViewType();
    }

}
