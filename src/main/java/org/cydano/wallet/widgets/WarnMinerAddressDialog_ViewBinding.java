/*
 * Connects a WarnMinerAddressDialog to its layout. The constructor looks up the two text views and
 * the two buttons in the given root view, stores them in the dialog's fields, and sends clicks on
 * both buttons to onViewClicked. unbind undoes all of this, and it can run only once.
 */
package org.cydano.wallet.widgets;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.cydano.wallet.R;

public class WarnMinerAddressDialog_ViewBinding implements Unbinder {
  private WarnMinerAddressDialog target;

  private View view7f0900e2;

  private View view7f0900e3;

  public WarnMinerAddressDialog_ViewBinding(WarnMinerAddressDialog target) {
    // Uses the decor view of the dialog's window as the root, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public WarnMinerAddressDialog_ViewBinding(final WarnMinerAddressDialog target, View source) {
    this.target = target;

    View view;
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    // findRequiredView throws when the id is missing from the layout, naming the field and the
    // method in its message.
    view = Utils.findRequiredView(source, R.id.dialog_btn1, "field 'dialogBtn1' and method 'onViewClicked'");
    target.dialogBtn1 = Utils.castView(view, R.id.dialog_btn1, "field 'dialogBtn1'", Button.class);
    view7f0900e2 = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_btn2, "field 'dialogBtn2' and method 'onViewClicked'");
    target.dialogBtn2 = Utils.castView(view, R.id.dialog_btn2, "field 'dialogBtn2'", Button.class);
    view7f0900e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local lets the field be cleared first, so a second call finds it null
    // and throws.
    WarnMinerAddressDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.addressTv = null;
    target.dialogBtn1 = null;
    target.dialogBtn2 = null;

    // Removing the listeners stops the buttons from holding a reference to the dialog.
    view7f0900e2.setOnClickListener(null);
    view7f0900e2 = null;
    view7f0900e3.setOnClickListener(null);
    view7f0900e3 = null;
  }
}
