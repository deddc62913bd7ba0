/*
 * Sets offsets for a two-column grid: the first row gets 10dp above, every item 10dp below, and
 * each item's side insets depend on its column.
 */
package org.cydano.wallet.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;

public class SpaceItemAttributeDecoration extends RecyclerView.ItemDecoration {

    public static final int SPAN_COUNT = 2;

    //Item左右padding
    private static final int ITEM_EDGE_PADDING = 15;

    private int space;

    public SpaceItemAttributeDecoration() {

        int totalSpace = ScreenUtils.getScreenWidth();

        int totalItemWidth = totalSpace - ConvertUtils.dp2px(40);
        int item_width = totalItemWidth / SPAN_COUNT;
        this.space = totalSpace - item_width * SPAN_COUNT;
    }


    /**
     * The column is position % 2, so it matches the screen only when rows hold two single-span
     * items in adapter order. A removed view's position of -1 gives column -1 and takes the
     * right-column branch.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        //获取当前Item的绝对位置
        int position = parent.getChildAdapterPosition(view);

        //获取当前Item的列号
        int column = position % SPAN_COUNT;

        //设置间距
        if(position == 0 || position == 1){
            // Positions 0 and 1 form the first row only while SPAN_COUNT is 2; this check does not
            // follow that constant.
            outRect.top = ConvertUtils.dp2px( 10);
        }else{
            outRect.top = 0;
        }
        outRect.bottom = ConvertUtils.dp2px( 10);

        if(column == 0) {
            outRect.left = ConvertUtils.dp2px( ITEM_EDGE_PADDING);
            // 15 / 3 is integer division giving 5, so the outer edges get 15dp and the two inner
            // insets meet as a 10dp gap between columns.
            outRect.right = ConvertUtils.dp2px( ITEM_EDGE_PADDING / 3);
        }else{
            outRect.left = ConvertUtils.dp2px( ITEM_EDGE_PADDING / 3);
            outRect.right = ConvertUtils.dp2px( ITEM_EDGE_PADDING);
        }

    }
}
