/*
 * Connects a DeleteWalletDialog to its views. It finds delete_btn and close_iv under a source
 * view, stores the button in the dialog's deleteBtn field, and routes clicks on both views to
 * onViewClicked through debouncing listeners. unbind reverses this once, clearing the field and
 * both listeners.
 */
package org.cydano.wallet.widgets;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.cydano.wallet.R;

public class DeleteWalletDialog_ViewBinding implements Unbinder {
  private DeleteWalletDialog target;

  private View deleteBtnView;
  private View closeIvView;

  public DeleteWalletDialog_ViewBinding(DeleteWalletDialog target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public DeleteWalletDialog_ViewBinding(final DeleteWalletDialog target, View source) {
    this.target = target;

    View view;
    // Throws with this description if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.delete_btn, "field 'deleteBtn' and method 'onViewClicked'");
    target.deleteBtn = Utils.castView(view, R.id.delete_btn, "field 'deleteBtn'", Button.class);
    deleteBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_iv, "method 'onViewClicked'");
    closeIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy keeps the dialog reachable for clearing its field after this.target is
    // nulled.
    DeleteWalletDialog target = this.target;
    // A second unbind fails rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deleteBtn = null;

    // Removing the listeners drops the anonymous classes that hold the dialog.
    deleteBtnView.setOnClickListener(null);
    deleteBtnView = null;
    closeIvView.setOnClickListener(null);
    closeIvView = null;
  }
}
