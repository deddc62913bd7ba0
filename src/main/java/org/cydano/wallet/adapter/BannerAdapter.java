/*
 * Supplies banner pages: the data string "1" or "2" selects one of two bundled images, and any
 * other string is given to Glide as an image source. Every position uses one layout.
 */
package org.cydano.wallet.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import org.cydano.wallet.R;
import org.cydano.wallet.view.viewpager.BaseBannerAdapter;
import org.cydano.wallet.view.viewpager.BaseViewHolder;

public class BannerAdapter extends BaseBannerAdapter<String> {

    private Context mContext;

    public BannerAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * 绑定数据
     *
     * @param holder   ViewHolder
     * @param data     当前数据
     * @param position 当前下标
     * @param pageSize 页面总个数
     */
    @Override
    protected void bindData(BaseViewHolder<String> holder, String data,
                            int position, int pageSize) {
        ImageView imageView = holder.findViewById(R.id.img);
        // data.equals is called directly, so a null entry throws while binding.
        if (data.equals("1")) {
            Glide.with(mContext).load(R.mipmap.banner_bg).into(imageView);
        } else if (data.equals("2")) {
            Glide.with(mContext).load(R.mipmap.banner2_bg).into(imageView);
        } else {
            // Remote or other sources load without the fade animation and show banner2_bg until
            // loaded.
            Glide.with(mContext).load(data).dontAnimate().placeholder(R.mipmap.banner2_bg).into(imageView);
        }
    }


    /**
     * 代替onBindViewHolder里itemViewTYpe
     *
     * @param position 当前下标
     * @return 布局id
     */
    @Override
    public int getLayoutId(int position) {
        // Always the same layout, whatever the position.
        return R.layout.banner_img_layout;
    }
}
