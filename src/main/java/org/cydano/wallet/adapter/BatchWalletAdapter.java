/*
 * Binds batch wallet entries to rows of batch_wallet_item_layout, showing each entry's name,
 * address and mnemonic text in three text views; the base adapter recycles rows and calls convert
 * once per bound row.
 */
package org.cydano.wallet.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import org.cydano.wallet.R;
import org.cydano.wallet.entity.BatchWalletInfoEntity;

public class BatchWalletAdapter extends BaseQuickAdapter<BatchWalletInfoEntity, BaseViewHolder> {

    public BatchWalletAdapter() {
        super(R.layout.batch_wallet_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder holder, BatchWalletInfoEntity item) {
        holder.setText(R.id.name_tv,item.getWalletName());
        holder.setText(R.id.address_tv,item.getWalletAddress());
        holder.setText(R.id.mnemonic_tv,item.getMnemonic());


    }
}
