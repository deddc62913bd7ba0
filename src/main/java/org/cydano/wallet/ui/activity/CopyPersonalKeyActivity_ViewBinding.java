/*
 * Binds CopyPersonalKeyActivity's text view, copy button and parent layout, and routes copy-button
 * clicks, with the clicked view, to onViewClicked. unbind nulls all three fields and detaches the
 * listener.
 */
package org.cydano.wallet.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.cydano.wallet.R;

public class CopyPersonalKeyActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CopyPersonalKeyActivity target;

  private View copyPersonalKeyBtnView;

  public CopyPersonalKeyActivity_ViewBinding(CopyPersonalKeyActivity target) {
    // The decor view of the activity's window is the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  public CopyPersonalKeyActivity_ViewBinding(final CopyPersonalKeyActivity target, View source) {
    super(target, source);

    this.target = target;

    target.backupPersonalKeyTv = Utils.findRequiredViewAsType(source, R.id.backup_personal_key_tv, "field 'backupPersonalKeyTv'", TextView.class);
    View view;
    // The button is found once and then reused both for the field and for the listener.
    view = Utils.findRequiredView(source, R.id.copy_personal_key_btn, "field 'copyPersonalKeyBtn' and method 'onViewClicked'");
    target.copyPersonalKeyBtn = Utils.castView(view, R.id.copy_personal_key_btn, "field 'copyPersonalKeyBtn'", Button.class);
    copyPersonalKeyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through because the activity's handler switches on its id.
        target.onViewClicked(p0);
      }
    });
    // parentLl is looked up after the listener is attached; the order does not matter, since every
    // lookup is independent.
    target.parentLl = Utils.findRequiredViewAsType(source, R.id.parent_ll, "field 'parentLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CopyPersonalKeyActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backupPersonalKeyTv = null;
    target.copyPersonalKeyBtn = null;
    target.parentLl = null;

    // Detaching the listener stops the button from holding the activity through the anonymous
    // listener.
    copyPersonalKeyBtnView.setOnClickListener(null);
    copyPersonalKeyBtnView = null;

    super.unbind();
  }
}
