/*
 * ButterKnife binding for LockPositionListFragment: assigns its RecyclerView and
 * SwipeRefreshLayout fields from the inflated view, and clears them on unbind.
 */
package org.cydano.wallet.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import org.cydano.wallet.R;

public class LockPositionListFragment_ViewBinding extends BaseFragment_ViewBinding {
  private LockPositionListFragment target;

  public LockPositionListFragment_ViewBinding(LockPositionListFragment target, View source) {
    super(target,source);
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so the
    // layout must contain both ids.
    target.lockPositionLv = Utils.findRequiredViewAsType(source, R.id.lock_position_lv, "field 'lockPositionLv'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    LockPositionListFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lockPositionLv = null;
    target.swipeLayout = null;

    super.unbind();
  }
}
