/*
 * Generated view binding that finds node_lv under a root view, assigns it to the activity's
 * nodeLv, and sets it back to null on unbind.
 */
package org.cydano.wallet.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import org.cydano.wallet.R;

public class DenominationCurrencyActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DenominationCurrencyActivity target;

  public DenominationCurrencyActivity_ViewBinding(DenominationCurrencyActivity target) {
    // Uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  public DenominationCurrencyActivity_ViewBinding(DenominationCurrencyActivity target, View source) {
    super(target, source);

    this.target = target;

    target.nodeLv = Utils.findRequiredViewAsType(source, R.id.node_lv, "field 'nodeLv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DenominationCurrencyActivity target = this.target;
    // A second unbind throws, because target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This class clears its own field before the superclass unbinds its bindings.
    target.nodeLv = null;

    super.unbind();
  }
}
