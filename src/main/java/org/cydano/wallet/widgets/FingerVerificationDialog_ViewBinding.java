/*
 * Connects a FingerVerificationDialog to its views. It stores cancel_btn and app_dialog_title in
 * the dialog's fields and sends debounced clicks on the button to onViewClicked. unbind, allowed
 * once, nulls both fields and removes the click listener.
 */
package org.cydano.wallet.widgets;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.cydano.wallet.R;

public class FingerVerificationDialog_ViewBinding implements Unbinder {
  private FingerVerificationDialog target;

  private View cancelBtnView;

  public FingerVerificationDialog_ViewBinding(FingerVerificationDialog target) {
    // Searches from the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public FingerVerificationDialog_ViewBinding(final FingerVerificationDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.cancel_btn, "field 'cancelBtn' and method 'onViewClicked'");
    target.cancelBtn = Utils.castView(view, R.id.cancel_btn, "field 'cancelBtn'", Button.class);
    cancelBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Fails with this description if the title view is absent or is not a TextView.
    target.appDialogTitle = Utils.findRequiredViewAsType(source, R.id.app_dialog_title, "field 'appDialogTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    FingerVerificationDialog target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancelBtn = null;
    target.appDialogTitle = null;

    // Only the button got a listener, so only its listener is cleared.
    cancelBtnView.setOnClickListener(null);
    cancelBtnView = null;
  }
}
