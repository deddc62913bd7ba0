/*
 * Looks up the fragment's list and swipe layout in the inflated view at construction and fails if
 * either id is missing. unbind clears both fields before delegating to the base bindings.
 */
package org.cydano.wallet.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import org.cydano.wallet.R;

public class MyVoteFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MyVoteFragment target;

  public MyVoteFragment_ViewBinding(MyVoteFragment target, View source) {
    super(target, source);

    this.target = target;

    target.myVoteLv = Utils.findRequiredViewAsType(source, R.id.my_vote_lv, "field 'myVoteLv'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyVoteFragment target = this.target;
    // target is nulled by the first unbind, so a second call throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.myVoteLv = null;
    target.swipeLayout = null;

    super.unbind();
  }
}
