/*
 * Draws the horizontal NFT previews of one collection: each item's image is loaded with Glide,
 * type 0 items show the image while other types show a view-all tile instead, and margins are set
 * by position to pad the list edges.
 */
package org.cydano.wallet.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.cydano.wallet.R;
import org.cydano.wallet.entity.NftItemEntity;

public class NftItemAdapter extends BaseQuickAdapter<NftItemEntity, BaseViewHolder> {

    public NftItemAdapter(@Nullable List<NftItemEntity> data) {
        super(R.layout.nft_img_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, NftItemEntity item) {
        FrameLayout frameLayout = holder.getView(R.id.item_view_fl);
        ImageView nftHeaderIv = holder.getView(R.id.nft_header_iv);
        RelativeLayout viewAlltRl = holder.getView(R.id.view_all_rl);
        // Margins are rewritten on every bind because recycled views keep their last values; the
        // first item gets 25dp on the left, the last gets 4dp left and 25dp right, and the rest
        // get 4dp left.
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) frameLayout.getLayoutParams();
        // This test comes first, so a single-item list gets only the first-item margins and no
        // 25dp right margin.
        if (holder.getAdapterPosition() == 0) {
            lp.leftMargin = ConvertUtils.dp2px(25);
            lp.rightMargin = 0;
        } else if (holder.getAdapterPosition() == getItemCount() - 1) {
            lp.leftMargin = ConvertUtils.dp2px(4);
            lp.rightMargin = ConvertUtils.dp2px(25);
        } else {
            lp.leftMargin = ConvertUtils.dp2px(4);
            lp.rightMargin = 0;
        }
        Glide.with(mContext).load(item.getNftItemImageUrl()).into(nftHeaderIv);
        if (item.getType() == 0) {
            nftHeaderIv.setVisibility(View.VISIBLE);
            viewAlltRl.setVisibility(View.GONE);
        } else {
            nftHeaderIv.setVisibility(View.GONE);
            viewAlltRl.setVisibility(View.VISIBLE);
        }
    }
}
