/*
 * Wires ReceivePaymentActivity to its layout by looking up six view fields and storing them on the
 * activity. The copy button, share text and set-amount text each get a debouncing click listener
 * that forwards to onViewClicked. unbind reverses every step by nulling the fields and detaching
 * the three listeners, and it throws if called a second time.
 */
package org.cydano.wallet.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.cydano.wallet.R;

public class ReceivePaymentActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ReceivePaymentActivity target;

  /**
   * Holds the copy button so unbind can remove its listener. shareTvView and setAmoutTvView do the
   * same for views the activity has no field for.
   */
  private View copyAddressBtnView;

  private View shareTvView;

  private View setAmoutTvView;

  @UiThread
  public ReceivePaymentActivity_ViewBinding(ReceivePaymentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceivePaymentActivity_ViewBinding(final ReceivePaymentActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each required lookup throws if the id is missing from source or the view has the wrong type,
    // and the message names the field.
    target.qrIv = Utils.findRequiredViewAsType(source, R.id.qr_iv, "field 'qrIv'", ImageView.class);
    target.walletAddressTv = Utils.findRequiredViewAsType(source, R.id.wallet_address_tv, "field 'walletAddressTv'", TextView.class);
    View view;
    // One lookup serves both the field and the click listener, and the view is cast to Button
    // afterwards.
    view = Utils.findRequiredView(source, R.id.copy_address_btn, "field 'copyAddressBtn' and method 'onViewClicked'");
    target.copyAddressBtn = Utils.castView(view, R.id.copy_address_btn, "field 'copyAddressBtn'", Button.class);
    copyAddressBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topBgLl = Utils.findRequiredViewAsType(source, R.id.top_bg_ll, "field 'topBgLl'", LinearLayout.class);
    target.transferTv = Utils.findRequiredViewAsType(source, R.id.transfer_tv, "field 'transferTv'", TextView.class);
    target.transferTipsTv = Utils.findRequiredViewAsType(source, R.id.transfer_tips_tv, "field 'transferTipsTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.share_tv, "method 'onViewClicked'");
    shareTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_amout_tv, "method 'onViewClicked'");
    setAmoutTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the fields be cleared after this.target is nulled, so a second call hits
    // the exception instead of clearing again.
    ReceivePaymentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qrIv = null;
    target.walletAddressTv = null;
    target.copyAddressBtn = null;
    target.topBgLl = null;
    target.transferTv = null;
    target.transferTipsTv = null;

    copyAddressBtnView.setOnClickListener(null);
    copyAddressBtnView = null;
    shareTvView.setOnClickListener(null);
    shareTvView = null;
    setAmoutTvView.setOnClickListener(null);
    setAmoutTvView = null;

    super.unbind();
  }
}
