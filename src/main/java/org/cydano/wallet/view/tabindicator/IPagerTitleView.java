package org.cydano.wallet.view.tabindicator;

/**
 * A tab title of {@link CommonNavigator}; it is told when its page becomes or stops being current.
 */
public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
