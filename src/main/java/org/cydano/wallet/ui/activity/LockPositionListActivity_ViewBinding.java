/*
 * Assigns LockPositionListActivity's tab strip and ViewPager2 fields from the view tree and nulls
 * them again on unbind.
 */
package org.cydano.wallet.ui.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.internal.Utils;

import org.cydano.wallet.R;
import org.cydano.wallet.view.tabindicator.MyIndicator;

public class LockPositionListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LockPositionListActivity target;

  @UiThread
  public LockPositionListActivity_ViewBinding(LockPositionListActivity target) {
    // The decor view is the lookup root, so both ids must be inside the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LockPositionListActivity_ViewBinding(LockPositionListActivity target, View source) {
    super(target, source);

    this.target = target;

    // A missing id or a view of the wrong class makes this throw while the binding is being built.
    target.tabIndicator = Utils.findRequiredViewAsType(source, R.id.tab_indicator, "field 'tabIndicator'", MyIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager2.class);
  }

  @Override
  public void unbind() {
    LockPositionListActivity target = this.target;
    // unbind may run once only; a repeat call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabIndicator = null;
    target.viewPager = null;

    super.unbind();
  }
}
