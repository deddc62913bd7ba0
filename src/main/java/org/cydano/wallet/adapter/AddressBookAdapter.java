/*
 * Shows address-book entries with name, address and remark, and updates or removes one displayed
 * entry matched by id.
 */
package org.cydano.wallet.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import org.cydano.wallet.R;
import org.cydano.wallet.entity.AddressBookEntity;

public class AddressBookAdapter extends
        BaseQuickAdapter<AddressBookEntity, BaseViewHolder> {

    public AddressBookAdapter() {
        super(R.layout.addressbook_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder holder, AddressBookEntity entity) {
        holder.setText(R.id.name_tv, entity.getName());
        holder.setText(R.id.address_tv, entity.getAddress());
        holder.setText(R.id.remark_tv, entity.getRemark());
    }

    //修改数据方法（集合中对应位置改变数据，notifyDataSetChanged（））
    public void updateData(AddressBookEntity entity) {
        // Replaces the first item whose id equals the entity's id and redraws the list; with no
        // match nothing changes. The entity's id must not be null because equals is called on it.
        for (int i=0; i < getItemCount(); i++) {
            if (entity.getId().equals(getItem(i).getId())) {
                getData().set(i, entity);
                notifyDataSetChanged();
                break;
            }
        }
    }

    //删除数据方法（集合中对应位置移除,notifyDataSetChanged（））
    public void deleteData(AddressBookEntity entity) {
        // Removes only the first item with an equal id, then stops looping, so the index shift
        // after removal is never walked.
        for (int i=0; i < getItemCount(); i++) {
            if (entity.getId().equals(getItem(i).getId())) {
                getData().remove(i);
                notifyDataSetChanged();
                break;
            }
        }
    }
}
