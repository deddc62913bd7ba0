/*
 * Fills VoteStatisticsFragment's refresh layout and total text view after the base binding runs,
 * and releases them on unbind. Each lookup fails if the id is missing or of another type. A second
 * unbind throws, since target is already null.
 */
package org.cydano.wallet.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import org.cydano.wallet.R;

public class VoteStatisticsFragment_ViewBinding extends BaseFragment_ViewBinding {
  private VoteStatisticsFragment target;

  public VoteStatisticsFragment_ViewBinding(VoteStatisticsFragment target, View source) {
    super(target, source);

    this.target = target;

    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.voteTotalTv = Utils.findRequiredViewAsType(source, R.id.vote_total_tv, "field 'voteTotalTv'", TextView.class);
  }

  @Override
  public void unbind() {
    VoteStatisticsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeLayout = null;
    target.voteTotalTv = null;

    super.unbind();
  }
}
