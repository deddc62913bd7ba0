/*
 * Binds recommendation entries to rows with a title, a content text and a logo. getLogo has to
 * return a drawable resource id, because it is passed straight to setImageResource.
 */
package org.cydano.wallet.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import org.cydano.wallet.R;
import org.cydano.wallet.entity.RecommendEntity;

public class RecommendAdapter extends BaseQuickAdapter<RecommendEntity, BaseViewHolder> {

    public RecommendAdapter() {
        super(R.layout.recommend_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendEntity item) {
        ImageView recommend_icon_iv = helper.getView(R.id.recommend_icon_iv);

        helper.setText(R.id.title_tv, item.getTitle());
        helper.setText(R.id.content_tv, item.getContent());

        recommend_icon_iv.setImageResource(item.getLogo());
    }
}
