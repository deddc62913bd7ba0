/*
 * Binds FreeLockTotalActivity's two statistics text views to its fields, searching the window's
 * view tree, and nulls them on unbind(). unbind() may run only once. Both ids must exist in the
 * layout, or binding fails with an exception naming the missing field.
 */
package org.cydano.wallet.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import org.cydano.wallet.R;

public class FreeLockTotalActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FreeLockTotalActivity target;

  @UiThread
  public FreeLockTotalActivity_ViewBinding(FreeLockTotalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FreeLockTotalActivity_ViewBinding(FreeLockTotalActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recordTotalTv = Utils.findRequiredViewAsType(source, R.id.record_total_tv, "field 'recordTotalTv'", TextView.class);
    target.nacTotalTv = Utils.findRequiredViewAsType(source, R.id.nac_total_tv, "field 'nacTotalTv'", TextView.class);
  }

  @Override
  public void unbind() {
    FreeLockTotalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recordTotalTv = null;
    target.nacTotalTv = null;

    super.unbind();
  }
}
