/*
 * Binds the single SwitchMaterial in FeePaymentActivity's layout to its switchFee field and clears
 * it on unbind(). The activity attaches its own change listener to the switch.
 */
package org.cydano.wallet.ui.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.google.android.material.switchmaterial.SwitchMaterial;

import org.cydano.wallet.R;

public class FeePaymentActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FeePaymentActivity target;

  @UiThread
  public FeePaymentActivity_ViewBinding(FeePaymentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeePaymentActivity_ViewBinding(FeePaymentActivity target, View source) {
    super(target, source);

    this.target = target;

    target.switchFee = Utils.findRequiredViewAsType(source, R.id.switch_fee, "field 'switchFee'", SwitchMaterial.class);
  }

  @Override
  public void unbind() {
    FeePaymentActivity target = this.target;
    // unbind() works only once, because the first call nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchFee = null;

    super.unbind();
  }
}
