/*
 * Binds each contact to a row inflated from contacts_item_layout, filling its name and address
 * text views.
 */
package org.cydano.wallet.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import org.cydano.wallet.R;
import org.cydano.wallet.entity.ContactsEntity;

/**
 * 联系人Adapter
 */

public class ContactsAdapter extends BaseQuickAdapter<ContactsEntity, BaseViewHolder> {

    public ContactsAdapter() {
        super(R.layout.contacts_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, ContactsEntity item) {
        // Both views are set on every bind, so a reused row never keeps an earlier contact's text.
        helper.setText(R.id.name_tv, item.getName());
        helper.setText(R.id.address_tv, item.getAddress());
    }
}
