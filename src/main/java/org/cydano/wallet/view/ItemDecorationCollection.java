/*
 * Puts a gap, given in dp to the constructor, above the first item and a fixed 25dp gap below
 * every item.
 */
package org.cydano.wallet.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;

/**
 * ItemDecorationCollection
 */
public class ItemDecorationCollection extends RecyclerView.ItemDecoration {
    private int bottomPadding;

    public ItemDecorationCollection(int top) {
        this.bottomPadding = top;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {

        if(parent.getChildAdapterPosition(view) == 0){
            outRect.top = ConvertUtils.dp2px(bottomPadding);
        }

        // Independent of the constructor argument: with 10 passed in, the first item gets 10dp
        // above and 25dp below, and all later items get 0 and 25dp.
        outRect.bottom = ConvertUtils.dp2px(25);
    }

}
