/*
 * Builds a tab strip from an adapter: the title views go in a row, and the adapter's indicator is
 * stacked in a FrameLayout holder above them. In adjust mode the row fills the width, sharing it
 * equally among the titles. Otherwise the holder sits in a horizontal scroll view that centres the
 * selected title. Pager events enter through onPageSelected, which recolours the titles and
 * scrolls, and onPageScrolled, which passes the shared title list to the indicator.
 */
package org.cydano.wallet.view.tabindicator;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of titles from a {@link CommonNavigatorAdapter} with the adapter's indicator laid over them.
 * The row scrolls horizontally unless adjust mode shares the width equally among the titles.
 * Call {@link #setAdjustMode(boolean)} before {@link #setAdapter(CommonNavigatorAdapter)}.
 */
public class CommonNavigator extends FrameLayout {
    /**
     * The same list object is passed to the indicator, which reads the titles' bounds from it.
     */
    private final List<View> mTitles = new ArrayList<>();
    private boolean mAdjustMode;
    private IPagerIndicator mIndicator;
    private HorizontalScrollView mScrollView;
    /**
     * Read later by the posted scroll, so that scroll uses the newest selection.
     */
    private int mSelected;

    public CommonNavigator(Context context) {
        super(context);
    }

    public void setAdjustMode(boolean adjustMode) {
        mAdjustMode = adjustMode;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        // Clears all earlier views and titles, so setAdapter can be called again to rebuild the
        // strip.
        removeAllViews();
        mTitles.clear();
        Context context = getContext();
        int match = ViewGroup.LayoutParams.MATCH_PARENT;
        int wrap = ViewGroup.LayoutParams.WRAP_CONTENT;

        FrameLayout holder = new FrameLayout(context);
        LinearLayout titleContainer = new LinearLayout(context);
        // In adjust mode the row is as wide as the holder, so the weights below divide the full
        // width.
        holder.addView(titleContainer, new LayoutParams(mAdjustMode ? match : wrap, match));
        for (int i = 0; i < adapter.getCount(); i++) {
            // The adapter's title objects must be Views, or this cast throws.
            View title = (View) adapter.getTitleView(context, i);
            // Width 0 with weight 1 gives equal shares, e.g. three titles in 360px get 120px each.
            titleContainer.addView(title, mAdjustMode
                    ? new LinearLayout.LayoutParams(0, match, 1)
                    : new LinearLayout.LayoutParams(wrap, match));
            mTitles.add(title);
        }
        mIndicator = adapter.getIndicator(context);
        if (mIndicator != null) {
            // Same origin as the row, so the titles' left and right values are the indicator's own
            // coordinates.
            holder.addView((View) mIndicator, new LayoutParams(match, match));
        }

        if (mAdjustMode) {
            mScrollView = null;
            addView(holder, new LayoutParams(match, match));
        } else {
            // Null in adjust mode, which turns off the centring scroll.
            mScrollView = new HorizontalScrollView(context);
            mScrollView.setHorizontalScrollBarEnabled(false);
            mScrollView.addView(holder, new LayoutParams(wrap, match));
            addView(mScrollView, new LayoutParams(match, match));
        }
        // Starts on page 0 with no offset; ViewPagerHelper.bind then moves to the pager's current
        // page.
        onPageSelected(0);
        onPageScrolled(0, 0);
    }

    void onPageScrolled(int position, float positionOffset) {
        if (mIndicator != null) {
            mIndicator.onPageScrolled(mTitles, position, positionOffset);
        }
    }

    /**
     * Each title is told its index and the total count, whether or not it is selected.
     */
    void onPageSelected(int position) {
        mSelected = position;
        for (int i = 0; i < mTitles.size(); i++) {
            IPagerTitleView title = (IPagerTitleView) mTitles.get(i);
            if (i == position) {
                title.onSelected(i, mTitles.size());
            } else {
                title.onDeselected(i, mTitles.size());
            }
        }
        if (mScrollView != null) {
            // Waits for layout, so a page chosen before the first layout is also brought into view.
            mScrollView.post(this::scrollToSelected);
        }
    }

    private void scrollToSelected() {
        // Also guards a selection outside the title range.
        if (mScrollView == null || mSelected < 0 || mSelected >= mTitles.size()) {
            return;
        }
        View title = mTitles.get(mSelected);
        // Centres the title: left 400 and right 500 in a 300px view give (900 - 300) / 2 = 300;
        // smoothScrollTo clamps the result to the scrollable range.
        mScrollView.smoothScrollTo((title.getLeft() + title.getRight() - mScrollView.getWidth()) / 2, 0);
    }
}
