/*
 * Shows NFTs in a grid for multi-selection. Each image's height is a third of the screen width
 * minus 3dp, and a check icon reflects the item's select flag. The selection is stored in the
 * entities themselves: selectAll and selectByPosition change it and redraw, and getSelectList and
 * getSelectCount read it back by scanning the data in order.
 */
package org.cydano.wallet.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

import org.cydano.wallet.R;
import org.cydano.wallet.entity.NftItemEntity;

public class SelectNftAdapter extends BaseQuickAdapter<NftItemEntity, BaseViewHolder> {
    private int imgHeight = 0;

    public SelectNftAdapter() {
        super(R.layout.item_nft_img_select);

        int screenWidth = ScreenUtils.getScreenWidth();
        // Computed once, from the screen width. For example, a 1080px screen at 3px per dp gives
        // (1080 - 9) / 3 = 357px, and integer division drops any remainder.
        imgHeight = (screenWidth - ConvertUtils.dp2px(3)) / 3;

    }

    @Override
    protected void convert(BaseViewHolder helper, NftItemEntity item) {
        ImageView nft_img_iv = helper.getView(R.id.nft_img_iv);
        ImageView select_item_iv = helper.getView(R.id.select_item_iv);

        // 获取ImageView的LayoutParams对象
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) nft_img_iv.getLayoutParams();
        // 设置新的高度
        params.height = imgHeight;
        Glide.with(mContext).load(item.getNftItemImageUrl()).into(nft_img_iv);
        // Taps on the check icon go to the child-click listener, not the item-click listener.
        helper.addOnClickListener(R.id.select_item_iv);

        if (item.isSelect()) {
            select_item_iv.setImageResource(R.mipmap.cheked);
        } else {
            select_item_iv.setImageResource(R.mipmap.rb_unchecked_gray);
        }
    }

    public void selectAll(boolean isSelect) {
        for (int i = 0; i < getData().size(); i++) {
            getData().get(i).setSelect(isSelect);
        }
        notifyDataSetChanged();
    }

    public ArrayList<NftItemEntity> getSelectList() {
        ArrayList<NftItemEntity> selectList = new ArrayList<>();

        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).isSelect()) {
                selectList.add(getData().get(i));
            }
        }

        return selectList;
    }

    public int getSelectCount() {
        int selectCount = 0;
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).isSelect()) {
                selectCount++;
            }
        }
        return selectCount;
    }

    public void selectByPosition(int position) {
        // Flips the flag instead of setting it, so two calls on the same position restore the
        // original state.
        getData().get(position).setSelect(!getData().get(position).isSelect());
        notifyDataSetChanged();
    }
}
