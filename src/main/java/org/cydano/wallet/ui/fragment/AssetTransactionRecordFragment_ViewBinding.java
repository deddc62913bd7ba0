/*
 * Binds the fragment's transactionLv and swipeLayout fields to the transaction_lv and swipeLayout
 * views under the given root, failing if either view is missing or of the wrong type. unbind sets
 * both fields to null.
 */
package org.cydano.wallet.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import org.cydano.wallet.R;

public class AssetTransactionRecordFragment_ViewBinding extends BaseFragment_ViewBinding {
  private AssetTransactionRecordFragment target;

  public AssetTransactionRecordFragment_ViewBinding(AssetTransactionRecordFragment target,
      View source) {
    super(target, source);

    this.target = target;

    target.transactionLv = Utils.findRequiredViewAsType(source, R.id.transaction_lv, "field 'transactionLv'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AssetTransactionRecordFragment target = this.target;
    // Calling unbind a second time throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.transactionLv = null;
    target.swipeLayout = null;

    super.unbind();
  }
}
