/*
 * Adds space above the first item of a RecyclerView only, using the constructor's dp value.
 */
package org.cydano.wallet.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;

/**
 * ItemDecorationAssets
 */
public class ItemDecorationAssets extends RecyclerView.ItemDecoration {
    private int bottomPadding = 0;

    public ItemDecorationAssets(int bottom) {
        this.bottomPadding = bottom;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {

        // Despite the field's name, the value becomes a top offset. Every other item gets no
        // offsets, and so does a view whose adapter position is -1 while it is being removed.
        if(parent.getChildAdapterPosition(view) == 0){

            outRect.top = ConvertUtils.dp2px(bottomPadding);
        }
    }

}
