/*
 * Wires ConfirmMnemonicWordActivity's annotated fields to views in its layout and routes
 * next-button clicks to onViewClicked. unbind reverses all of this and may run only once.
 */
package org.cydano.wallet.ui.activity;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.cydano.wallet.R;

public class ConfirmMnemonicWordActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ConfirmMnemonicWordActivity target;

  private View nextBtnView;

  public ConfirmMnemonicWordActivity_ViewBinding(ConfirmMnemonicWordActivity target) {
    // Without an explicit root, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ConfirmMnemonicWordActivity_ViewBinding(final ConfirmMnemonicWordActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, so a
    // layout mismatch fails at bind time rather than later.
    target.confirmMnemonicwordLv = Utils.findRequiredViewAsType(source, R.id.confirm_mnemonicword_lv, "field 'confirmMnemonicwordLv'", RecyclerView.class);
    target.mnemonicwordLv = Utils.findRequiredViewAsType(source, R.id.mnemonicword_lv, "field 'mnemonicwordLv'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.next_btn, "field 'nextBtn' and method 'onViewClicked'");
    target.nextBtn = Utils.castView(view, R.id.next_btn, "field 'nextBtn'", Button.class);
    nextBtnView = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap does not run
    // the wallet save twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmMnemonicWordActivity target = this.target;
    // A second unbind throws, because target was already cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.confirmMnemonicwordLv = null;
    target.mnemonicwordLv = null;
    target.nextBtn = null;

    // Removing the listener drops the button's reference to the anonymous listener, which holds
    // the activity.
    nextBtnView.setOnClickListener(null);
    nextBtnView = null;

    super.unbind();
  }
}
