/*
 * Connects the backup menu's personal-key and keystore buttons to
 * BackupWalletActivity.onViewClicked(View), each through a debouncing listener that passes the
 * clicked view so the activity can branch on its id. Neither button is stored in an activity
 * field, so this class keeps both views itself so that unbind() can detach their listeners.
 */
package org.cydano.wallet.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.cydano.wallet.R;

public class BackupWalletActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BackupWalletActivity target;

  private View backupPersonalKeyBtnView;

  private View backupKeystoreBtnView;

  public BackupWalletActivity_ViewBinding(BackupWalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the given layout lacks the button, which stops the screen from
   * opening with a missing menu entry.
   */
  public BackupWalletActivity_ViewBinding(final BackupWalletActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.backup_personal_key_btn, "method 'onViewClicked'");
    backupPersonalKeyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.backup_keystore_btn, "method 'onViewClicked'");
    backupKeystoreBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BackupWalletActivity target = this.target;
    // Second calls fail here, since target is nulled before the listeners are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    backupPersonalKeyBtnView.setOnClickListener(null);
    backupPersonalKeyBtnView = null;
    backupKeystoreBtnView.setOnClickListener(null);
    backupKeystoreBtnView = null;

    // Superclass cleanup runs after this class has released both buttons.
    super.unbind();
  }
}
