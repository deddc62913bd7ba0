/*
 * Wires AuthWalletDialog's annotated fields and its click handler to views found in the dialog's
 * window, and removes that wiring on unbind. Both buttons get a debouncing listener that forwards
 * to onViewClicked, so a quick repeat tap does not reach the dialog twice. unbind clears the
 * fields and the listeners, and it can succeed only once.
 */
package org.cydano.wallet.widgets;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.cydano.wallet.R;

public class AuthWalletDialog_ViewBinding implements Unbinder {
  private AuthWalletDialog target;

  private View viewDialogBtn1;

  private View viewDialogBtn2;

  public AuthWalletDialog_ViewBinding(AuthWalletDialog target) {
    // The decor view is the root searched for every id below, so setContentView must already have
    // run, as init does before binding.
    this(target, target.getWindow().getDecorView());
  }

  public AuthWalletDialog_ViewBinding(final AuthWalletDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view is not a TextView; the quoted text names the field in
    // that error.
    target.urlTv = Utils.findRequiredViewAsType(source, R.id.url_tv, "field 'urlTv'", TextView.class);
    target.accountTv = Utils.findRequiredViewAsType(source, R.id.account_tv, "field 'accountTv'", TextView.class);
    target.walletAddressTv = Utils.findRequiredViewAsType(source, R.id.wallet_address_tv, "field 'walletAddressTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dialog_btn1, "field 'dialogBtn1' and method 'onViewClicked'");
    target.dialogBtn1 = Utils.castView(view, R.id.dialog_btn1, "field 'dialogBtn1'", Button.class);
    // Kept here so unbind can detach the listener after the dialog's field has been set to null.
    viewDialogBtn1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_btn2, "field 'dialogBtn2' and method 'onViewClicked'");
    target.dialogBtn2 = Utils.castView(view, R.id.dialog_btn2, "field 'dialogBtn2'", Button.class);
    viewDialogBtn2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AuthWalletDialog target = this.target;
    // The first unbind sets target to null, so any later call throws instead of clearing things
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.urlTv = null;
    target.accountTv = null;
    target.walletAddressTv = null;
    target.dialogBtn1 = null;
    target.dialogBtn2 = null;

    // Detaching the listeners drops the anonymous classes that hold the dialog, so the views no
    // longer keep it alive.
    viewDialogBtn1.setOnClickListener(null);
    viewDialogBtn1 = null;
    viewDialogBtn2.setOnClickListener(null);
    viewDialogBtn2 = null;
  }
}
