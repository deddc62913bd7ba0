/*
 * Binds VoteListActivity's tabIndicator (a MyIndicator) and viewPager (a ViewPager2) to the views
 * with ids tab_indicator and view_pager, after the base class bindings. On unbind it clears both
 * before handing over to the base class.
 */
package org.cydano.wallet.ui.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.internal.Utils;

import org.cydano.wallet.R;
import org.cydano.wallet.view.tabindicator.MyIndicator;

public class VoteListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private VoteListActivity target;

  @UiThread
  public VoteListActivity_ViewBinding(VoteListActivity target) {
    // Binds against the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VoteListActivity_ViewBinding(VoteListActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws an exception naming the field if a view is missing or has the wrong type.
    target.tabIndicator = Utils.findRequiredViewAsType(source, R.id.tab_indicator, "field 'tabIndicator'", MyIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager2.class);
  }

  @Override
  public void unbind() {
    VoteListActivity target = this.target;
    // Target is nulled on the first call, so a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabIndicator = null;
    target.viewPager = null;

    super.unbind();
  }
}
