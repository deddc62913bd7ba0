/*
 * Shows mnemonic words as chips. A word flagged selected is drawn with the disabled stroke and
 * text colour, and the others use the normal style. selectPosition flags a word as used and
 * returns its text. restorePosition undoes that by matching on the word text, so the two calls
 * pair up as a word is picked and then put back.
 */
package org.cydano.wallet.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import org.cydano.wallet.R;
import org.cydano.wallet.entity.MnemonicwordEntity;

public class SelectMnemonicwordAdapter extends BaseQuickAdapter<MnemonicwordEntity, BaseViewHolder> {
    public SelectMnemonicwordAdapter() {
        super(R.layout.select_mnemonicword_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MnemonicwordEntity item) {
        TextView mnemonicword_tv = helper.getView(R.id.mnemonicword_tv);
        mnemonicword_tv.setText(item.getMnemonicWord());

        if (item.isSelect()) {
            mnemonicword_tv.setBackgroundResource(R.drawable.shape_mnemonicword_stroke_disable);
            mnemonicword_tv.setTextColor(mContext.getColor(R.color.text_color_disable));
        } else {
            mnemonicword_tv.setBackgroundResource(R.drawable.shape_mnemonicword_stroke);
            mnemonicword_tv.setTextColor(mContext.getColor(R.color.text_color));
        }
    }

    public String selectPosition(int position) {
        MnemonicwordEntity mnemonicwordEntity = getItem(position);

        mnemonicwordEntity.setSelect(true);

        notifyDataSetChanged();

        return mnemonicwordEntity.getMnemonicWord();
    }

    /**
     * Only the first entry in list order whose word equals the argument is cleared, whether or not
     * it was selected. With duplicate words, a later selected copy can therefore stay selected. A
     * word that is not in the list changes nothing.
     */
    public void restorePosition(String mnemonicWord) {
        for (int i = 0; i < getItemCount(); i++) {
            MnemonicwordEntity mnemonicwordEntity = getItem(i);
            if (mnemonicWord.equals(mnemonicwordEntity.getMnemonicWord())) {
                mnemonicwordEntity.setSelect(false);
                notifyDataSetChanged();
                break;
            }
        }
    }
}
