/*
 * Shows NFT collections, each row holding a cover icon, a name, a count and a horizontal nested
 * list of item previews. getItemList trims the previews and adds a type-1 entry that
 * NftItemAdapter draws as a view-all tile. Tapping a preview opens the collection or single-item
 * detail screen depending on its type, and tapping the row header opens the collection detail for
 * the first item.
 */
package org.cydano.wallet.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.cydano.wallet.R;
import org.cydano.wallet.entity.NftItemEntity;
import org.cydano.wallet.entity.rsponse.NftCollResponse;
import org.cydano.wallet.ui.activity.NftCollDetailActivity;
import org.cydano.wallet.ui.activity.NftDetailActivity;

public class NFTCollAdapter extends BaseQuickAdapter<NftCollResponse.DataBean.ContentBean, BaseViewHolder> {

    public NFTCollAdapter() {
        super(R.layout.collection_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, NftCollResponse.DataBean.ContentBean item) {
        RecyclerView recyclerView = holder.getView(R.id.nft_lv);
        ImageView coinIcon = holder.getView(R.id.coin_icon_iv);
        RelativeLayout relativeLayout = holder.getView(R.id.nft_coll_rl);
        Glide.with(mContext).load(item.getNftCollCover().getCoverIcon()).into(coinIcon);
        holder.setText(R.id.coin_name_tv, item.getNftCollName());
        holder.setText(R.id.coin_quantity_tv, "" + item.getAccountNftItemTotal());
        // A new inner adapter is built and attached on every bind, since the recycled RecyclerView
        // may still hold the previous collection's items.
        NftItemAdapter nftItemAdapter = new NftItemAdapter(getItemList(item.getNftItemList()));
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(nftItemAdapter);
        nftItemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                NftItemEntity nftItem = (NftItemEntity) adapter.getItem(position);
                // The cover icon is copied onto the item before it is put in the intent, so the
                // extra carries the collection cover along with the item.
                nftItem.setCoverIcon(item.getNftCollCover().getCoverIcon());
                // Type 1 marks the trailing view-all entry, which opens the collection detail;
                // other entries open the single-item detail.
                if (nftItem.getType() == 1) {
                    mContext.startActivity(new Intent(mContext, NftCollDetailActivity.class).putExtra("nft_item_info", nftItem));
                } else {
                    mContext.startActivity(new Intent(mContext, NftDetailActivity.class).putExtra("nft_item_info", nftItem));
                }
            }
        });
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<NftItemEntity> nftItemList = item.getNftItemList();
                // With no items there is nothing to open, so the tap is ignored.
                if (nftItemList == null || nftItemList.isEmpty()) return;
                NftItemEntity nftItemEntity = nftItemList.get(0);
                nftItemEntity.setCoverIcon(item.getNftCollCover().getCoverIcon());
                mContext.startActivity(new Intent(mContext, NftCollDetailActivity.class).putExtra("nft_item_info", nftItemEntity));
            }
        });
    }

    public List<NftItemEntity> getItemList(List<NftItemEntity> list) {

        // Null or empty input returns null, which the inner adapter then receives as its data.
        if (list == null || list.size() <= 0) return null;

        List<NftItemEntity> listData = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            NftItemEntity nftItem = list.get(i);
            // At index 7 the item is marked type 1 and the loop stops, so at most 8 entries pass.
            // With 10 items, indices 0 to 6 pass unchanged and item 7 becomes the view-all entry;
            // with 5 items, all pass unchanged. setType changes the caller's object itself.
            if (i == 7) {
                nftItem.setType(1);
                listData.add(nftItem);
                break;
            }
            listData.add(list.get(i));
        }

        return listData;
    }

}
