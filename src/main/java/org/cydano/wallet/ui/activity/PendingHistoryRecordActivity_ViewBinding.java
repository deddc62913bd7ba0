/*
 * Binds the pending-history screen's RecyclerView to the activity's recordLv field, and clears
 * that field again on unbind, after which the base class unbinds its own views.
 */
package org.cydano.wallet.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import org.cydano.wallet.R;

public class PendingHistoryRecordActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PendingHistoryRecordActivity target;

  @UiThread
  public PendingHistoryRecordActivity_ViewBinding(PendingHistoryRecordActivity target) {
    // The window's decor view is the root searched for the id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PendingHistoryRecordActivity_ViewBinding(PendingHistoryRecordActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // Throws if record_lv is missing from the layout or is not a RecyclerView.
    target.recordLv = Utils.findRequiredViewAsType(source, R.id.record_lv, "field 'recordLv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PendingHistoryRecordActivity target = this.target;
    // A second unbind throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recordLv = null;

    super.unbind();
  }
}
