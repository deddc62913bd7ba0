/*
 * Binds NodeSelectActivity's RecyclerView field to the view with id node_lv, and clears it again
 * on unbind.
 */
package org.cydano.wallet.ui.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import org.cydano.wallet.R;

public class NodeSelectActivity_ViewBinding extends BaseActivity_ViewBinding {
  private NodeSelectActivity target;

  @UiThread
  public NodeSelectActivity_ViewBinding(NodeSelectActivity target) {
    // With no root given, the window's decor view is used as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NodeSelectActivity_ViewBinding(NodeSelectActivity target, View source) {
    super(target, source);

    this.target = target;

    target.nodeLv = Utils.findRequiredViewAsType(source, R.id.node_lv, "field 'nodeLv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NodeSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nodeLv = null;

    super.unbind();
  }
}
