/*
 * Binds StyleSettingActivity's light radio button and style radio group, both required in the
 * layout, and nulls them again in unbind. The one-argument constructor uses the window's decor
 * view as the source. The superclass binds its own fields first and releases them last.
 */
package org.cydano.wallet.ui.activity;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import org.cydano.wallet.R;
import org.cydano.wallet.widgets.MyRadioGroup;

public class StyleSettingActivity_ViewBinding extends BaseActivity_ViewBinding {
  private StyleSettingActivity target;

  @UiThread
  public StyleSettingActivity_ViewBinding(StyleSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StyleSettingActivity_ViewBinding(StyleSettingActivity target, View source) {
    super(target, source);

    this.target = target;

    target.lightRb = Utils.findRequiredViewAsType(source, R.id.light_rb, "field 'lightRb'", RadioButton.class);
    target.styleRg = Utils.findRequiredViewAsType(source, R.id.style_rg, "field 'styleRg'", MyRadioGroup.class);
  }

  @Override
  public void unbind() {
    StyleSettingActivity target = this.target;
    // The target is cleared before the fields, and a second call fails here, so the binding can be
    // released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lightRb = null;
    target.styleRg = null;

    super.unbind();
  }
}
