/*
 * Connects NaScanDataActivity's six statistic text views and the website button to its layout, and
 * detaches them again. The constructor binds the base fields first, then looks up each required id
 * and attaches a debouncing listener that forwards to onViewClicked. unbind clears the fields and
 * the listener before releasing the base bindings.
 */
package org.cydano.wallet.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.cydano.wallet.R;

public class NaScanDataActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Cleared by unbind, so a second call is detected and rejected.
   */
  private NaScanDataActivity target;

  /**
   * Held only so unbind can remove its click listener.
   */
  private View nascanWebsiteBtnView;

  @UiThread
  public NaScanDataActivity_ViewBinding(NaScanDataActivity target) {
    // The decor view covers the whole window, so each id is looked up across all of the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NaScanDataActivity_ViewBinding(final NaScanDataActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.accountTotalTv = Utils.findRequiredViewAsType(source, R.id.account_total_tv, "field 'accountTotalTv'", TextView.class);
    target.blockTotalTv = Utils.findRequiredViewAsType(source, R.id.block_total_tv, "field 'blockTotalTv'", TextView.class);
    target.transactionTotalTv = Utils.findRequiredViewAsType(source, R.id.transaction_total_tv, "field 'transactionTotalTv'", TextView.class);
    target.gasFeeTv = Utils.findRequiredViewAsType(source, R.id.gas_fee_tv, "field 'gasFeeTv'", TextView.class);
    target.tokenTotalTv = Utils.findRequiredViewAsType(source, R.id.token_total_tv, "field 'tokenTotalTv'", TextView.class);
    target.instanceTotalTv = Utils.findRequiredViewAsType(source, R.id.instance_total_tv, "field 'instanceTotalTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.nascan_website_btn, "method 'onViewClicked'");
    nascanWebsiteBtnView = view;
    // Quick repeated taps are dropped, so the web page is not opened twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NaScanDataActivity target = this.target;
    // Calling unbind twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accountTotalTv = null;
    target.blockTotalTv = null;
    target.transactionTotalTv = null;
    target.gasFeeTv = null;
    target.tokenTotalTv = null;
    target.instanceTotalTv = null;

    // Detaching the listener drops the button's reference to the activity.
    nascanWebsiteBtnView.setOnClickListener(null);
    nascanWebsiteBtnView = null;

    // @CallSuper requires this call; the base bindings are cleared after this class's own.
    super.unbind();
  }
}
