/*
 * Displays mnemonic words in order, each row showing the word with its 1-based position, so the
 * first word is labelled "1".
 */
package org.cydano.wallet.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import org.cydano.wallet.R;
import org.cydano.wallet.entity.MnemonicwordEntity;

public class MnemonicwordAdapter extends BaseQuickAdapter<MnemonicwordEntity, BaseViewHolder> {

    public MnemonicwordAdapter() {
        super(R.layout.mnemonicword_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, MnemonicwordEntity item) {
        holder.setText(R.id.mnemonicword_tv, item.getMnemonicWord());
        holder.setText(R.id.index_tv, (holder.getAdapterPosition() + 1) + "");

    }
}
