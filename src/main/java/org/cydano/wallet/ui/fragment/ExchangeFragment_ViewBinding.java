/*
 * Wires an ExchangeFragment to its inflated layout. The constructor looks up five display views by
 * id and stores them in the fragment's fields. It then attaches debounced click listeners to four
 * clickable views, all forwarding to the one onViewClicked(View) handler. unbind reverses this by
 * clearing the fields and listeners before delegating to the base binding, and it can succeed only
 * once.
 */
package org.cydano.wallet.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.cydano.wallet.R;

public class ExchangeFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ExchangeFragment target;

  /**
   * Kept only so unbind can detach the listeners it attached; the fragment holds no fields for
   * these four views.
   */
  private View transferOutLlView;
  private View receiveLlView;
  private View changeIvView;
  private View okBtnView;

  public ExchangeFragment_ViewBinding(final ExchangeFragment target, View source) {
    super(target, source);

    this.target = target;

    target.transferOutLogoIv = Utils.findRequiredViewAsType(source, R.id.transfer_out_logo_iv, "field 'transferOutLogoIv'", ImageView.class);
    target.transferOutNameTv = Utils.findRequiredViewAsType(source, R.id.transfer_out_name_tv, "field 'transferOutNameTv'", TextView.class);
    target.receiveLogoIv = Utils.findRequiredViewAsType(source, R.id.receive_logo_iv, "field 'receiveLogoIv'", ImageView.class);
    target.receiveNameTv = Utils.findRequiredViewAsType(source, R.id.receive_name_tv, "field 'receiveNameTv'", TextView.class);
    target.exchangeRateTv = Utils.findRequiredViewAsType(source, R.id.exchange_rate_tv, "field 'exchangeRateTv'", TextView.class);
    // One local is reused for all four lookups; each required lookup throws if the id is absent
    // from the layout, so dropping a view from the layout fails at bind time.
    View view;
    view = Utils.findRequiredView(source, R.id.transfer_out_ll, "method 'onViewClicked'");
    transferOutLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed through so the shared handler receives which of the four
        // views was tapped.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.receive_ll, "method 'onViewClicked'");
    receiveLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_iv, "method 'onViewClicked'");
    changeIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ok_btn, "method 'onViewClicked'");
    okBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ExchangeFragment target = this.target;
    // A second unbind call throws here, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.transferOutLogoIv = null;
    target.transferOutNameTv = null;
    target.receiveLogoIv = null;
    target.receiveNameTv = null;
    target.exchangeRateTv = null;

    // Removing the listeners stops these views from reaching the fragment through the anonymous
    // classes.
    transferOutLlView.setOnClickListener(null);
    transferOutLlView = null;
    receiveLlView.setOnClickListener(null);
    receiveLlView = null;
    changeIvView.setOnClickListener(null);
    changeIvView = null;
    okBtnView.setOnClickListener(null);
    okBtnView = null;

    // The base binding is released only after this subclass has cleared its own views.
    super.unbind();
  }
}
