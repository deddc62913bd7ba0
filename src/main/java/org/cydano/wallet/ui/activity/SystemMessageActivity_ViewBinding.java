/*
 * Binds SystemMessageActivity's RecyclerView and SwipeRefreshLayout, both required in the layout,
 * and nulls them in unbind. The one-argument constructor takes the window's decor view as the
 * source. The superclass binds its own fields first and releases them last. A second unbind
 * throws.
 */
package org.cydano.wallet.ui.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import org.cydano.wallet.R;

public class SystemMessageActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SystemMessageActivity target;

  @UiThread
  public SystemMessageActivity_ViewBinding(SystemMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemMessageActivity_ViewBinding(SystemMessageActivity target, View source) {
    super(target, source);

    this.target = target;

    target.systemMsgLv = Utils.findRequiredViewAsType(source, R.id.system_msg_lv, "field 'systemMsgLv'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SystemMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.systemMsgLv = null;
    target.swipeLayout = null;

    super.unbind();
  }
}
