/*
 * Finds the fingerprint and gesture switches in the given view tree and assigns them to
 * BiologicalCharacteristicSettingActivity's fields, and unbind clears them again. No click
 * listeners are bound here; the activity attaches its own checked-change listener in initListener.
 */
package org.cydano.wallet.ui.activity;

import android.view.View;

import butterknife.internal.Utils;

import com.google.android.material.switchmaterial.SwitchMaterial;

import org.cydano.wallet.R;

public class BiologicalCharacteristicSettingActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BiologicalCharacteristicSettingActivity target;

  public BiologicalCharacteristicSettingActivity_ViewBinding(
      BiologicalCharacteristicSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BiologicalCharacteristicSettingActivity_ViewBinding(
      BiologicalCharacteristicSettingActivity target, View source) {
    super(target, source);

    this.target = target;

    // A missing id or a view of the wrong type makes this throw with a message naming the field.
    target.switchFingerprint = Utils.findRequiredViewAsType(source, R.id.switch_fingerprint, "field 'switchFingerprint'", SwitchMaterial.class);
    target.switchGesture = Utils.findRequiredViewAsType(source, R.id.switch_gesture, "field 'switchGesture'", SwitchMaterial.class);
  }

  @Override
  public void unbind() {
    BiologicalCharacteristicSettingActivity target = this.target;
    // Unbinding twice throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchFingerprint = null;
    target.switchGesture = null;

    super.unbind();
  }
}
