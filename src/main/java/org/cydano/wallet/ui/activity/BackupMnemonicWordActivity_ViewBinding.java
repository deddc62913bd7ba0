/*
 * Binds the mnemonic-word backup screen's views to its activity. It stores the RecyclerView and
 * confirm button in the activity's fields, and sends clicks on the confirm and show-QR buttons to
 * the activity's single onViewClicked(View). The constructor must run before the activity touches
 * those fields, and unbind() undoes the wiring in reverse.
 */
package org.cydano.wallet.ui.activity;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.cydano.wallet.R;

public class BackupMnemonicWordActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BackupMnemonicWordActivity target;

  private View confirmBtnView;

  private View showQrBtnView;

  /**
   * Used when the activity itself is the root, so lookups search the whole window's decor view.
   */
  public BackupMnemonicWordActivity_ViewBinding(BackupMnemonicWordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BackupMnemonicWordActivity_ViewBinding(final BackupMnemonicWordActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // The binding helper looks the view up by id and casts it, failing with the quoted description
    // if the layout lacks the view or the type differs.
    target.mnemonicwordLv = Utils.findRequiredViewAsType(source, R.id.mnemonicword_lv, "field 'mnemonicwordLv'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'confirmBtn' and method 'onViewClicked'");
    target.confirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'confirmBtn'", Button.class);
    confirmBtnView = view;
    // The debouncing listener drops clicks that arrive too quickly after one already handled, so a
    // double tap does not confirm twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The show-QR button gets only a listener and no activity field, so onViewClicked must tell
    // the two buttons apart by the view's id.
    view = Utils.findRequiredView(source, R.id.show_qr_btn, "method 'onViewClicked'");
    showQrBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BackupMnemonicWordActivity target = this.target;
    // A second unbind() throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mnemonicwordLv = null;
    target.confirmBtn = null;

    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
    showQrBtnView.setOnClickListener(null);
    showQrBtnView = null;

    // The superclass releases its own bindings last, after this subclass has dropped its
    // listeners.
    super.unbind();
  }
}
