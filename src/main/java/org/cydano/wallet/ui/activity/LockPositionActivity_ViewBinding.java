/*
 * Attaches LockPositionActivity's views from the layout to its fields and sends clicks on the
 * unlock-period view, the unlock-price view and the submit button to the activity's single
 * onViewClicked(View) handler. The constructor does all lookups and listener wiring, and unbind
 * undoes them, so a binding is good for exactly one unbind call.
 */
package org.cydano.wallet.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.cydano.wallet.R;

public class LockPositionActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the bound activity, and is set to null by unbind so that a second unbind is detected.
   */
  private LockPositionActivity target;

  /**
   * Clickable views are kept here only so unbind can detach their listeners after the activity
   * fields have been cleared.
   */
  private View unlockPeriodTvView;

  private View unlockPriceView;

  private View submitBtnView;

  @UiThread
  public LockPositionActivity_ViewBinding(LockPositionActivity target) {
    // Uses the window's decor view as the lookup root, so every id must exist somewhere in the
    // activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LockPositionActivity_ViewBinding(final LockPositionActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a TextView; the quoted
    // string only names the member in that error.
    target.freeLockBalanceTv = Utils.findRequiredViewAsType(source, R.id.free_lock_balance_tv, "field 'freeLockBalanceTv'", TextView.class);
    target.walletAddressTv = Utils.findRequiredViewAsType(source, R.id.wallet_address_tv, "field 'walletAddressTv'", TextView.class);
    target.lockedAmountEt = Utils.findRequiredViewAsType(source, R.id.locked_amount_et, "field 'lockedAmountEt'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.unlock_period_tv, "field 'unlockPeriodTv' and method 'onViewClicked'");
    target.unlockPeriodTv = Utils.castView(view, R.id.unlock_period_tv, "field 'unlockPeriodTv'", TextView.class);
    unlockPeriodTvView = view;
    // The debouncing listener drops a repeated click that arrives before the next frame, so a
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.unlock_price_tv, "field 'unlockPriceTv' and method 'onViewClicked'");
    target.unlockPriceTv = Utils.castView(view, R.id.unlock_price_tv, "field 'unlockPriceTv'", TextView.class);
    unlockPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.feeTv = Utils.findRequiredViewAsType(source, R.id.fee_tv, "field 'feeTv'", TextView.class);
    // The submit button gets a click handler but no activity field, so only this binding keeps a
    // reference to it.
    view = Utils.findRequiredView(source, R.id.submit_btn, "method 'onViewClicked'");
    submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LockPositionActivity target = this.target;
    // A second unbind fails fast here instead of clearing fields that another binding may now own.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.freeLockBalanceTv = null;
    target.walletAddressTv = null;
    target.lockedAmountEt = null;
    target.unlockPeriodTv = null;
    target.unlockPriceTv = null;
    target.feeTv = null;

    unlockPeriodTvView.setOnClickListener(null);
    unlockPeriodTvView = null;
    unlockPriceView.setOnClickListener(null);
    unlockPriceView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;

    // Runs after this class's fields are cleared, so the base binding releases its own views last.
    super.unbind();
  }
}
