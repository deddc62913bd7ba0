/*
 * Binds NodeServerActivity's tab indicator and ViewPager2 fields to their views by id, and clears
 * both on unbind.
 */
package org.cydano.wallet.ui.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.internal.Utils;

import org.cydano.wallet.R;
import org.cydano.wallet.view.tabindicator.MyIndicator;

public class NodeServerActivity_ViewBinding extends BaseActivity_ViewBinding {
  private NodeServerActivity target;

  @UiThread
  public NodeServerActivity_ViewBinding(NodeServerActivity target) {
    // Searches the window's decor view when no root is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NodeServerActivity_ViewBinding(NodeServerActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is absent or the view cannot be cast to the field's type.
    target.tabIndicator = Utils.findRequiredViewAsType(source, R.id.tab_indicator, "field 'tabIndicator'", MyIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager2.class);
  }

  @Override
  public void unbind() {
    NodeServerActivity target = this.target;
    // Clearing target first makes any later unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabIndicator = null;
    target.viewPager = null;

    super.unbind();
  }
}
