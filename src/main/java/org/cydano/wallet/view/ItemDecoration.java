/*
 * Gives every RecyclerView item the same gap below it, taken in dp at construction and converted
 * to pixels on each offset request.
 */
package org.cydano.wallet.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;

/**
 * 在 recyclerview 中的每一个 item， 下面的间隙
 */
public class ItemDecoration extends RecyclerView.ItemDecoration {
    private int bottomPadding = 0;

    public ItemDecoration(int bottomPadding) {
        this.bottomPadding = bottomPadding;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Top, left and right stay at zero, because RecyclerView clears the Rect before each call.
        outRect.bottom = ConvertUtils.dp2px(bottomPadding);
    }
}
