/*
 * Lists browsing-history entries as a site icon and a URL. The icon loads from the entry's icon
 * path via Glide and falls back to a default web icon if loading fails. Taps on the delete icon go
 * to the adapter's child-click listener.
 */
package org.cydano.wallet.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import org.cydano.wallet.R;
import org.cydano.wallet.entity.SearchHistoryEntity;

public class SearchWebHistoryAdapter extends BaseQuickAdapter<SearchHistoryEntity, BaseViewHolder> {

    public SearchWebHistoryAdapter() {
        super(R.layout.search_web_history_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchHistoryEntity item) {
        ImageView icon_iv = helper.getView(R.id.icon_iv);

        Glide.with(mContext)
                .load(item.getIconPath())
                .error(R.mipmap.icon_default_web)
                .into(icon_iv);

        helper.setText(R.id.url_tv, item.getUrl());

        helper.addOnClickListener(R.id.delete_iv);
    }
}
