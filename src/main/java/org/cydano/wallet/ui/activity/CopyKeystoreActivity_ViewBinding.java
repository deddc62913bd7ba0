/*
 * Binds CopyKeystoreActivity's enter button and routes its clicks to onViewClicked; unbind clears
 * the field and the listener.
 */
package org.cydano.wallet.ui.activity;

import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.cydano.wallet.R;

public class CopyKeystoreActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CopyKeystoreActivity target;

  private View enterBtnView;

  public CopyKeystoreActivity_ViewBinding(CopyKeystoreActivity target) {
    // The decor view of the activity's window is the root that the enter button is looked up
    // under.
    this(target, target.getWindow().getDecorView());
  }

  public CopyKeystoreActivity_ViewBinding(final CopyKeystoreActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The view is found once and then used for both the field cast and the click listener.
    view = Utils.findRequiredView(source, R.id.enter_btn, "field 'enterBtn' and method 'onViewClicked'");
    target.enterBtn = Utils.castView(view, R.id.enter_btn, "field 'enterBtn'", Button.class);
    enterBtnView = view;
    // Rapid repeat taps are filtered before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CopyKeystoreActivity target = this.target;
    // Unbinding twice throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.enterBtn = null;

    // The listener is detached so the button no longer keeps the activity reachable.
    enterBtnView.setOnClickListener(null);
    enterBtnView = null;

    super.unbind();
  }
}
