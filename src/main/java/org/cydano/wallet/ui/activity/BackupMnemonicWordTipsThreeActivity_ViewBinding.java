/*
 * Wires the third tip screen's backup_btn to the activity's onViewClicked() through ButterKnife's
 * debouncing click listener. The view is kept in a field only so that unbind() can clear its
 * listener before the superclass unbinds.
 */
package org.cydano.wallet.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.cydano.wallet.R;

public class BackupMnemonicWordTipsThreeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BackupMnemonicWordTipsThreeActivity target;

  private View backupBtnView;

  public BackupMnemonicWordTipsThreeActivity_ViewBinding(
      BackupMnemonicWordTipsThreeActivity target) {
    // Searches the window's decor view, so the button must be in the layout that the activity's
    // onCreate sets.
    this(target, target.getWindow().getDecorView());
  }

  public BackupMnemonicWordTipsThreeActivity_ViewBinding(
      final BackupMnemonicWordTipsThreeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.backup_btn, "method 'onViewClicked'");
    backupBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BackupMnemonicWordTipsThreeActivity target = this.target;
    // Calling unbind a second time throws, because target is cleared to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    backupBtnView.setOnClickListener(null);
    backupBtnView = null;

    super.unbind();
  }
}
