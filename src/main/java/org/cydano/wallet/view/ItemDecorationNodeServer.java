/*
 * Spaces a RecyclerView list with a top gap before the first item and a bottom gap after each
 * item, both given in dp.
 */
package org.cydano.wallet.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;

/**
 * ItemDecorationNodeServer
 */
public class ItemDecorationNodeServer extends RecyclerView.ItemDecoration {
    private int topPadding;
    private int bottomPadding;

    public ItemDecorationNodeServer(int top, int bottom) {
        this.topPadding = top;
        this.bottomPadding = bottom;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {

        if(parent.getChildAdapterPosition(view) == 0){

            outRect.top = ConvertUtils.dp2px(topPadding);
        }

        // Applied to every item, so it alone sets the spacing between items: with (16, 8) the list
        // opens 16dp down, items sit 8dp apart, and 8dp follows the last one.
        outRect.bottom = ConvertUtils.dp2px(bottomPadding);
    }

}
