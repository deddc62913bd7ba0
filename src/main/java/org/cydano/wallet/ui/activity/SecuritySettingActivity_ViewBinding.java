/*
 * Binds SecuritySettingActivity's single switch to the view with id unlock_st, which must be
 * present in the layout. unbind nulls that field; after it the binding is spent, and a second
 * unbind throws.
 */
package org.cydano.wallet.ui.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.internal.Utils;

import org.cydano.wallet.R;

public class SecuritySettingActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SecuritySettingActivity target;

  @UiThread
  public SecuritySettingActivity_ViewBinding(SecuritySettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecuritySettingActivity_ViewBinding(SecuritySettingActivity target, View source) {
    super(target, source);

    this.target = target;

    target.unlockSt = Utils.findRequiredViewAsType(source, R.id.unlock_st, "field 'unlockSt'", SwitchCompat.class);
  }

  @Override
  public void unbind() {
    SecuritySettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.unlockSt = null;

    super.unbind();
  }
}
