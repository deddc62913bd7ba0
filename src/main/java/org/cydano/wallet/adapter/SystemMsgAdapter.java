/*
 * Binds system message entries to one of two row layouts, chosen by each entry's item type, and
 * fills the same title, time and content views whichever layout was inflated.
 */
package org.cydano.wallet.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import org.cydano.wallet.R;
import org.cydano.wallet.entity.SystemMsgEntity;

/**
 * 系统消息适配器。
 */
public class SystemMsgAdapter extends BaseMultiItemQuickAdapter<SystemMsgEntity, BaseViewHolder> {
    /**
     * The adapter starts with no data (a null list) and maps item type 0 to the plain row layout
     * and type 1 to the image row layout.
     */
    public SystemMsgAdapter() {
        super(null);
        addItemType(0, R.layout.activity_system_msg_item);
        addItemType(1, R.layout.activity_system_msg_item_img);
    }

    @Override
    protected void convert(BaseViewHolder helper, SystemMsgEntity item) {
        // The same three ids are set for both types, so each of the two layouts has to contain all
        // of them.
        helper.setText(R.id.msg_tile_tv, item.getTitle());
        helper.setText(R.id.msg_time_tv, item.getTime());
        helper.setText(R.id.msg_content_tv, item.getContent());
    }
}
