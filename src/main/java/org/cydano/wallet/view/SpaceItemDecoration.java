/*
 * Insets the items of a two-column grid: 15dp at the outer screen edges, 5dp on each inner side,
 * and 10dp above every item.
 */
package org.cydano.wallet.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    public static final int SPAN_COUNT = 2;

    //Item左右padding
    private static final int ITEM_EDGE_PADDING = 15;

    private int space;

    public SpaceItemDecoration() {

        int totalSpace = ScreenUtils.getScreenWidth();

        int totalItemWidth = totalSpace - ConvertUtils.dp2px(40);
        int item_width = totalItemWidth / SPAN_COUNT;
        this.space = totalSpace - item_width * SPAN_COUNT;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        //获取当前Item的绝对位置
        int position = parent.getChildAdapterPosition(view);

        //获取当前Item的列号
        int column = position % SPAN_COUNT;

        //设置间距
        outRect.top = ConvertUtils.dp2px( 10);
        // With a top offset but no bottom offset, rows sit 10dp apart, the first row is 10dp from
        // the top, and nothing is added after the last row.
        outRect.bottom = 0;

        // The column is position % 2, so it tracks the screen column only for single-span items
        // laid out two per row; position -1 lands in the else branch.
        if(column == 0) {
            outRect.left = ConvertUtils.dp2px( ITEM_EDGE_PADDING);
            outRect.right = ConvertUtils.dp2px( ITEM_EDGE_PADDING / 3);
        }else{
            outRect.left = ConvertUtils.dp2px( ITEM_EDGE_PADDING / 3);
            outRect.right = ConvertUtils.dp2px( ITEM_EDGE_PADDING);
        }


    }
}
