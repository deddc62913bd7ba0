/*
 * Finds NFTFragment's list and swipe-refresh views in the fragment's root view and assigns them to
 * its fields. A missing id or a view of the wrong type makes the lookup fail. unbind clears both
 * fields and then the base class's bindings.
 */
package org.cydano.wallet.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import org.cydano.wallet.R;

public class NFTFragment_ViewBinding extends BaseFragment_ViewBinding {
  private NFTFragment target;

  public NFTFragment_ViewBinding(NFTFragment target, View source) {
    super(target, source);

    this.target = target;

    target.collectionLv = Utils.findRequiredViewAsType(source, R.id.collection_lv, "field 'collectionLv'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    NFTFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws here instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.collectionLv = null;
    target.swipeLayout = null;

    super.unbind();
  }
}
