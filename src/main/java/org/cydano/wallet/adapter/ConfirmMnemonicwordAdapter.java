/*
 * Lists mnemonic words for confirmation, showing each word with an error marker when its entity is
 * flagged, and answers the caller's completion check through isSuccess.
 */
package org.cydano.wallet.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import org.cydano.wallet.R;
import org.cydano.wallet.entity.MnemonicwordEntity;

public class ConfirmMnemonicwordAdapter extends BaseQuickAdapter<MnemonicwordEntity, BaseViewHolder> {
    public ConfirmMnemonicwordAdapter() {
        super(R.layout.confirm_mnemonicword_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, MnemonicwordEntity item) {

        holder.setText(R.id.mnemonicword_tv, item.getMnemonicWord());

        ImageView errorImageView =  holder.getView(R.id.error_iv);

        if(item.isError()){
            errorImageView.setVisibility(View.VISIBLE);
        }else{
            // INVISIBLE rather than GONE keeps the marker's space, so rows keep the same width
            // whether they are flagged or not.
            errorImageView.setVisibility(View.INVISIBLE);
        }

    }

    public String getWord(int position){
        return getItem(position).getMnemonicWord();
    }

    /**
     * Returns true only when position equals the item count and no item is flagged; with 12 items,
     * position 12 and no errors gives true, while position 11 gives false.
     */
    public boolean isSuccess(int position){
        boolean isError = false;
        for(int i = 0; i < getItemCount(); i++){
            if(getItem(i).isError()){
                isError = true;
                break;
            }
        }
        return !(position != getItemCount() || isError);
    }
}
