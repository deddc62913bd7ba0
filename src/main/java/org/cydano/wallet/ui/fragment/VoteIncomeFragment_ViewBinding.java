/*
 * Fills VoteIncomeFragment's list and refresh layout from the inflated view after the base class
 * binds its own views, and clears them again on unbind. findRequiredViewAsType fails if either id
 * is missing or has another type.
 */
package org.cydano.wallet.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import org.cydano.wallet.R;

public class VoteIncomeFragment_ViewBinding extends BaseFragment_ViewBinding {
  private VoteIncomeFragment target;

  public VoteIncomeFragment_ViewBinding(VoteIncomeFragment target, View source) {
    super(target, source);

    this.target = target;

    target.voteLv = Utils.findRequiredViewAsType(source, R.id.vote_lv, "field 'voteLv'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    VoteIncomeFragment target = this.target;
    // A second unbind throws, because target was set to null on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.voteLv = null;
    target.swipeLayout = null;

    super.unbind();
  }
}
