/*
 * Shows NFT items in one of two layouts chosen per item: one with a name line and one with only an
 * image. A page flag given to the constructor fixes one image height for every row, sized for two
 * or three columns across the screen.
 */
package org.cydano.wallet.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.cydano.wallet.R;
import org.cydano.wallet.entity.NftItemEntity;

public class AllCollectionAdapter extends BaseMultiItemQuickAdapter<NftItemEntity, BaseViewHolder> {

    /**
     * Computed once in the constructor from the screen width, so a rotation or width change needs
     * a new adapter.
     */
    private int imgHeight;

    public AllCollectionAdapter(int currentPage) {
        super(null);
        // Item type 0 uses the layout with a name text view and type 1 the image-only one; each
        // item's own type picks between them.
        addItemType(0, R.layout.item_nft_name);
        addItemType(1, R.layout.item_nft_img);
        int screenWidth = ScreenUtils.getScreenWidth();
        // Page 0 leaves 40dp of margin over two columns; for example 1080px wide at 3x density
        // gives (1080 - 120) / 2 = 480px, while other pages give (1080 - 9) / 3 = 357px with
        // integer division.
        if (currentPage == 0) {//网格的
            imgHeight = (screenWidth - ConvertUtils.dp2px(20 * 2)) / 2;
        } else {
            imgHeight = (screenWidth - ConvertUtils.dp2px(1 * 3)) / 3;
        }
    }

    public AllCollectionAdapter(int currentPage,List<NftItemEntity> data) {
        super(data);
        addItemType(0, R.layout.item_nft_name);
        addItemType(1, R.layout.item_nft_img);
        int screenWidth = ScreenUtils.getScreenWidth();
        if (currentPage == 0) {//网格的
            imgHeight = (screenWidth - ConvertUtils.dp2px(20 * 2)) / 2;
        } else {
            imgHeight = (screenWidth - ConvertUtils.dp2px(1 * 3)) / 3;
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, NftItemEntity item) {
        ImageView ivAvatar = helper.getView(R.id.nft_avatar_iv);
        LinearLayout.LayoutParams linearParams =
                (LinearLayout.LayoutParams) ivAvatar.getLayoutParams(); //取控件当前的布局参数
        // Only the height is set on the current params object, with no new setLayoutParams call.
        linearParams.height = imgHeight;
        Glide.with(mContext).load(item.getNftItemImageUrl()).into(ivAvatar);
        // Only type 0 rows have nft_name_tv, so the name is set only for them.
        if (helper.getItemViewType() == 0) {
            TextView tvNftName = helper.getView(R.id.nft_name_tv);
            tvNftName.setText(item.getNftCollName() + " #" + item.getNftItemId());
        }
    }
}
