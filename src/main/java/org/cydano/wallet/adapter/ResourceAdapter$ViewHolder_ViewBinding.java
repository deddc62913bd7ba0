/*
 * Binds a ResourceAdapter.ViewHolder to its row. The constructor finds icon_iv in the inflated
 * view and stores it in iconIv, and unbind clears that field. A second unbind throws
 * IllegalStateException, because the first call nulls the target.
 */
package org.cydano.wallet.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.cydano.wallet.R;

public class ResourceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ResourceAdapter.ViewHolder target;

  public ResourceAdapter$ViewHolder_ViewBinding(ResourceAdapter.ViewHolder target, View source) {
    this.target = target;

    target.iconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'iconIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    ResourceAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconIv = null;
  }
}
