/*
 * Binds SystemSettingActivity's two text fields and wires clicks on three rows to its
 * onViewClicked. Each row view is kept in a field so unbind can detach its listener. All five
 * lookups are required, so a layout missing any of these ids fails when the binding is created.
 * unbind clears the activity's fields, detaches and forgets the three rows, and then lets the
 * superclass release its own bindings. Calling unbind twice throws.
 */
package org.cydano.wallet.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.cydano.wallet.R;

public class SystemSettingActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SystemSettingActivity target;

  private View languageSettingsLl;

  private View commonCurrencyUnitLl;

  private View safetyProtectionLl;

  @UiThread
  public SystemSettingActivity_ViewBinding(SystemSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemSettingActivity_ViewBinding(final SystemSettingActivity target, View source) {
    super(target, source);

    this.target = target;

    target.languageTv = Utils.findRequiredViewAsType(source, R.id.language_tv, "field 'languageTv'", TextView.class);
    target.unitTv = Utils.findRequiredViewAsType(source, R.id.unit_tv, "field 'unitTv'", TextView.class);
    // One local is reused for all three rows; each row is also stored in its own field for unbind.
    View view;
    view = Utils.findRequiredView(source, R.id.language_settings_ll, "method 'onViewClicked'");
    languageSettingsLl = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks. The clicked view is
    // passed on so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.common_currency_unit_ll, "method 'onViewClicked'");
    commonCurrencyUnitLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.safety_protection_ll, "method 'onViewClicked'");
    safetyProtectionLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SystemSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.languageTv = null;
    target.unitTv = null;

    // Listeners are removed before the row fields are dropped, so the rows no longer hold click
    // handlers that point back to the activity.
    languageSettingsLl.setOnClickListener(null);
    languageSettingsLl = null;
    commonCurrencyUnitLl.setOnClickListener(null);
    commonCurrencyUnitLl = null;
    safetyProtectionLl.setOnClickListener(null);
    safetyProtectionLl = null;

    super.unbind();
  }
}
