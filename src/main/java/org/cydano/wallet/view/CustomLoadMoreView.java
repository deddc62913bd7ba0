/*
 * Supplies the load-more footer layout, plus the ids of its loading, failed and end views, which
 * the LoadMoreView base class shows according to the load state.
 */
package org.cydano.wallet.view;

import com.chad.library.adapter.base.loadmore.LoadMoreView;

import org.cydano.wallet.R;

/**
 * List footer with the app's own loading, failed and no-more views.
 */
public class CustomLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        // This layout must contain all three ids returned below.
        return R.layout.custom_load_more_view;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
