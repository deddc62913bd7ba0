/*
 * Binds the asset screen's list and swipe layout onto its fields after the base binding sets the
 * optional toolbar views, and clears them on unbind.
 */
package org.cydano.wallet.ui.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import org.cydano.wallet.R;

public class AssetsFragment_ViewBinding extends BaseFragment_ViewBinding {
  private AssetsFragment target;

  @UiThread
  public AssetsFragment_ViewBinding(AssetsFragment target, View source) {
    super(target, source);

    this.target = target;

    // Unlike the toolbar views, these lookups are required, so a layout missing either id fails
    // when binding.
    target.assetsLv = Utils.findRequiredViewAsType(source, R.id.assets_lv, "field 'assetsLv'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AssetsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.assetsLv = null;
    target.swipeLayout = null;

    super.unbind();
  }
}
