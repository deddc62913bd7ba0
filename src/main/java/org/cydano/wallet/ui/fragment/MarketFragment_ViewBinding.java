/*
 * Connects MarketFragment's three view fields to views in the inflated layout and clears them
 * again on unbind. The fields are filled after the BaseFragment_ViewBinding super constructor
 * runs.
 */
package org.cydano.wallet.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.internal.Utils;

import org.cydano.wallet.R;
import org.cydano.wallet.view.tabindicator.MyIndicator;

public class MarketFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MarketFragment target;

  public MarketFragment_ViewBinding(MarketFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails if the id is missing or the view has a different type, so the layout must
    // contain all three views.
    target.tabIndicatorLl = Utils.findRequiredViewAsType(source, R.id.tab_indicator_ll, "field 'tabIndicatorLl'", LinearLayout.class);
    target.tabIndicator = Utils.findRequiredViewAsType(source, R.id.tab_indicator, "field 'tabIndicator'", MyIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager2.class);
  }

  @Override
  public void unbind() {
    MarketFragment target = this.target;
    // A second unbind throws instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabIndicatorLl = null;
    target.tabIndicator = null;
    target.viewPager = null;

    // The fields declared here are cleared first, then the superclass cleans up its own bindings.
    super.unbind();
  }
}
