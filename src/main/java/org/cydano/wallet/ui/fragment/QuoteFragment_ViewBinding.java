/*
 * Finds QuoteFragment's coin list and swipe-refresh views in the fragment's root view and assigns
 * them to its fields. A missing id or a view of the wrong type makes the lookup fail. unbind
 * clears both fields and then the base class's bindings.
 */
package org.cydano.wallet.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import org.cydano.wallet.R;

public class QuoteFragment_ViewBinding extends BaseFragment_ViewBinding {
  private QuoteFragment target;

  public QuoteFragment_ViewBinding(QuoteFragment target, View source) {
    super(target, source);

    this.target = target;

    target.coinLv = Utils.findRequiredViewAsType(source, R.id.coin_lv, "field 'coinLv'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    QuoteFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws here instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coinLv = null;
    target.swipeLayout = null;

    super.unbind();
  }
}
