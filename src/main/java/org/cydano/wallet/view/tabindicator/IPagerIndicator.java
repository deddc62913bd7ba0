package org.cydano.wallet.view.tabindicator;

import android.view.View;

import java.util.List;

/**
 * The marker drawn under the titles of {@link CommonNavigator}. It must be a View; it is laid over
 * the titles with the same origin, so the titles' bounds are its own coordinates.
 */
public interface IPagerIndicator {
    /**
     * @param titles         the title views, in page order
     * @param position       page at the left of the visible area
     * @param positionOffset how far (0..1) the pager has moved from position towards position + 1
     */
    void onPageScrolled(List<View> titles, int position, float positionOffset);
}
