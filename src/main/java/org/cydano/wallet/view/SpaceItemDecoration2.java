/*
 * Offsets a three-column grid so the outer columns touch the screen edges and thin equal gaps
 * split the columns, with 10dp above the first row and 2dp above later rows.
 */
package org.cydano.wallet.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;

public class SpaceItemDecoration2 extends RecyclerView.ItemDecoration {

    public static final int SPAN_COUNT = 3;

    //Item左右padding
    private static final int ITEM_EDGE_PADDING = 0;

    private int space;

    public SpaceItemDecoration2() {

        int totalSpace = ScreenUtils.getScreenWidth();

        int totalItemWidth = totalSpace - ConvertUtils.dp2px(3);
        int item_width = totalItemWidth / SPAN_COUNT;
        // space is dp2px(3) plus the remainder when the rest of the width is divided by 3. On a
        // 1080px screen at 3px per dp, 1071 / 3 = 357 and 357 × 3 = 1071, so space = 9. The screen
        // width is read only once, here.
        this.space = totalSpace - item_width * SPAN_COUNT;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        //获取当前Item的绝对位置
        int position = parent.getChildAdapterPosition(view);

        // Integer division: a space of 9 gives 3, and the middle column then gets 3 / 2 = 1 on
        // each side.
        int itemSpace = space / 3;
        //获取当前Item的列号
        int column = position % SPAN_COUNT;

        //设置间距
        if(position == 0 || position == 1 || position == 2){
            // Positions 0 to 2 form the first row only while SPAN_COUNT is 3.
            outRect.top = ConvertUtils.dp2px( 10);
        }else{
            outRect.top = ConvertUtils.dp2px( 2);
        }
        outRect.bottom = 0;

        // Left must be set before right, because right is derived from it. With itemSpace 3, each
        // gap between columns is 3 + 1 = 4px, and the outer edges get 0.
        if(column == 0) {
            outRect.left = ConvertUtils.dp2px( ITEM_EDGE_PADDING);
            outRect.right = itemSpace - outRect.left;
        }else if(column == 2){
            outRect.right = ConvertUtils.dp2px( ITEM_EDGE_PADDING);
            outRect.left = itemSpace - outRect.right;
        }else{
            outRect.left = outRect.right = itemSpace / 2;
        }


    }
}
