/*
 * Uses one dp value both above the first item and below every item, so the list's top edge and the
 * gaps between items match.
 */
package org.cydano.wallet.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;

/**
 * ItemDecorationWallet
 */
public class ItemDecorationWallet extends RecyclerView.ItemDecoration {
    private int bottomPadding;

    public ItemDecorationWallet(int top) {
        this.bottomPadding = top;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {

        if(parent.getChildAdapterPosition(view) == 0){
            outRect.top = ConvertUtils.dp2px(bottomPadding);
        }

        // With 12 passed in, the list starts 12dp down, items are 12dp apart, and 12dp remains
        // after the last one.
        outRect.bottom = ConvertUtils.dp2px(bottomPadding);
    }

}
