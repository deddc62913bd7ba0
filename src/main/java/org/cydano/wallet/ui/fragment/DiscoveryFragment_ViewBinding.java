/*
 * Binds DiscoveryFragment's six views (search bar, scan icon, banner, indicator, search text and
 * recommendation list) by id when the view is created. On unbind it clears each field before the
 * base bindings are released. The base class is constructed first, so its bindings exist before
 * these fields are set.
 */
package org.cydano.wallet.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.zhpan.indicator.IndicatorView;

import org.cydano.wallet.R;
import org.cydano.wallet.view.viewpager.BannerViewPager;

public class DiscoveryFragment_ViewBinding extends BaseFragment_ViewBinding {
  private DiscoveryFragment target;

  public DiscoveryFragment_ViewBinding(DiscoveryFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the layout lacks the id or the view found has another type.
    target.searchLl = Utils.findRequiredViewAsType(source, R.id.search_ll, "field 'searchLl'", LinearLayout.class);
    target.scanIv = Utils.findRequiredViewAsType(source, R.id.scan_iv, "field 'scanIv'", ImageView.class);
    target.topBanner = Utils.findRequiredViewAsType(source, R.id.top_banner, "field 'topBanner'", BannerViewPager.class);
    target.indicatorView = Utils.findRequiredViewAsType(source, R.id.indicator_view, "field 'indicatorView'", IndicatorView.class);
    target.searchTv = Utils.findRequiredViewAsType(source, R.id.search_tv, "field 'searchTv'", TextView.class);
    target.recommendLv = Utils.findRequiredViewAsType(source, R.id.recommend_lv, "field 'recommendLv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DiscoveryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind fail with IllegalStateException instead of
    // clearing the fields twice.
    this.target = null;

    target.searchLl = null;
    target.scanIv = null;
    target.topBanner = null;
    target.indicatorView = null;
    target.searchTv = null;
    target.recommendLv = null;

    super.unbind();
  }
}
