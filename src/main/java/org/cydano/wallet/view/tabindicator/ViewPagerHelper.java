package org.cydano.wallet.view.tabindicator;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Makes a {@link MyIndicator} follow a {@link ViewPager2}.
 */
public final class ViewPagerHelper {

    private ViewPagerHelper() {
    }

    /**
     * Call after {@link MyIndicator#setNavigator(CommonNavigator)}; the navigator is put on the
     * pager's current page at once.
     */
    public static void bind(final MyIndicator indicator, ViewPager2 viewPager) {
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                indicator.onPageScrolled(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                indicator.onPageSelected(position);
            }
        });
        indicator.onPageSelected(viewPager.getCurrentItem());
        indicator.onPageScrolled(viewPager.getCurrentItem(), 0);
    }
}
