/*
 * Shows a list of NFT items as thumbnails. The base adapter inflates nft_transfer_item for each
 * entry and calls convert, which sets the item's spacing and then loads the item's image URL into
 * the thumbnail with Glide.
 */
package org.cydano.wallet.adapter;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.cydano.wallet.R;
import org.cydano.wallet.entity.NftItemEntity;

public class NftTransferListAdapter extends BaseQuickAdapter<NftItemEntity, BaseViewHolder> {

    public NftTransferListAdapter(List<NftItemEntity> data) {
        super(R.layout.nft_transfer_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NftItemEntity item) {
        FrameLayout item_view_fl = helper.getView(R.id.item_view_fl);

        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) item_view_fl.getLayoutParams();
        // Every row except the last gets a zero left margin and a 4dp right margin as a gap. The
        // last row gets a zero right margin, and its left margin is left as it was.
        if (helper.getAdapterPosition() == getItemCount() - 1) {
            params.rightMargin = 0;
        } else {
            params.leftMargin = 0;
            params.rightMargin = ConvertUtils.dp2px(4);
        }

        ImageView nft_img_iv = helper.getView(R.id.nft_img_iv);

        Glide.with(mContext).load(item.getNftItemImageUrl()).into(nft_img_iv);
    }
}
