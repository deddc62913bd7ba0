/*
 * Sends taps on the close icon and the four menu rows of a WebBottomDialog to its onViewClicked.
 * It keeps each view so that unbind can remove the click listeners later. No fields of the dialog
 * are assigned, only listeners. unbind can run once; a second call throws.
 */
package org.cydano.wallet.widgets;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.cydano.wallet.R;

public class WebBottomDialog_ViewBinding implements Unbinder {
  private WebBottomDialog target;

  private View view7f0900a1;

  private View view7f090297;

  private View view7f0900c2;

  private View view7f090252;

  private View view7f090096;

  public WebBottomDialog_ViewBinding(WebBottomDialog target) {
    // Looks up views in the window's decor view, which holds the layout only after setContentView
    // has run.
    this(target, target.getWindow().getDecorView());
  }

  public WebBottomDialog_ViewBinding(final WebBottomDialog target, View source) {
    this.target = target;

    View view;
    // Each view is required: if a row is missing from the layout, the constructor throws with the
    // method name in its message.
    view = Utils.findRequiredView(source, R.id.close_iv, "method 'onViewClicked'");
    view7f0900a1 = view;
    // Each row gets its own debouncing listener, so a quick double tap reaches onViewClicked once
    // and the menu action does not fire twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_ll, "method 'onViewClicked'");
    view7f090297 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy_link_ll, "method 'onViewClicked'");
    view7f0900c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.refresh_ll, "method 'onViewClicked'");
    view7f090252 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_wallet_ll, "method 'onViewClicked'");
    view7f090096 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Only target is cleared, because the dialog has no bound fields. The five listeners are then
    // removed so the rows stop referencing the dialog.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    view7f0900a1.setOnClickListener(null);
    view7f0900a1 = null;
    view7f090297.setOnClickListener(null);
    view7f090297 = null;
    view7f0900c2.setOnClickListener(null);
    view7f0900c2 = null;
    view7f090252.setOnClickListener(null);
    view7f090252 = null;
    view7f090096.setOnClickListener(null);
    view7f090096 = null;
  }
}
