/*
 * Connects BottomMenuDialog's cancelBtn field and its onViewClicked handler to views in the
 * dialog's window, and releases them in unbind. Only cancel_btn is stored on the dialog. The two
 * menu items are looked up just to attach listeners, and their views are kept here so unbind can
 * reach them. Each of the three views forwards clicks through a debouncing listener.
 */
package org.cydano.wallet.widgets;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.cydano.wallet.R;

public class BottomMenuDialog_ViewBinding implements Unbinder {
  private BottomMenuDialog target;

  private View viewCancelBtn;

  private View viewMenu1Btn;

  private View viewMenu2Btn;

  public BottomMenuDialog_ViewBinding(BottomMenuDialog target) {
    // The decor view contains the layout only after setContentView, so binding earlier makes the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public BottomMenuDialog_ViewBinding(final BottomMenuDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.cancel_btn, "field 'cancelBtn' and method 'onViewClicked'");
    target.cancelBtn = Utils.castView(view, R.id.cancel_btn, "field 'cancelBtn'", Button.class);
    viewCancelBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The error text names only the method, because no field on the dialog holds this view.
    view = Utils.findRequiredView(source, R.id.menu1_btn, "method 'onViewClicked'");
    viewMenu1Btn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu2_btn, "method 'onViewClicked'");
    viewMenu2Btn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    BottomMenuDialog target = this.target;
    // Stops a second unbind, since target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancelBtn = null;

    // Removing each listener releases its reference to the dialog, because the anonymous classes
    // capture target.
    viewCancelBtn.setOnClickListener(null);
    viewCancelBtn = null;
    viewMenu1Btn.setOnClickListener(null);
    viewMenu1Btn = null;
    viewMenu2Btn.setOnClickListener(null);
    viewMenu2Btn = null;
  }
}
