/*
 * Wraps one inflated banner page view and offers a typed lookup of the views inside it.
 */
package org.cydano.wallet.view.viewpager;

import android.view.View;

import androidx.annotation.IdRes;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds one banner page of data type T.
 */
public class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * V is inferred from the caller's target type, so no cast is written at the call site.
     */
    public <V extends View> V findViewById(@IdRes int id) {
        return itemView.findViewById(id);
    }
}
