/*
 * Connects MessageCenterFragment's RecyclerView field to the layout view and clears it on unbind.
 */
package org.cydano.wallet.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import org.cydano.wallet.R;

public class MessageCenterFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MessageCenterFragment target;

  public MessageCenterFragment_ViewBinding(MessageCenterFragment target, View source) {
    super(target, source);

    this.target = target;

    // Throws if transaction_lv is missing from the layout or is not a RecyclerView.
    target.transactionLv = Utils.findRequiredViewAsType(source, R.id.transaction_lv, "field 'transactionLv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MessageCenterFragment target = this.target;
    // A second unbind throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.transactionLv = null;

    super.unbind();
  }
}
