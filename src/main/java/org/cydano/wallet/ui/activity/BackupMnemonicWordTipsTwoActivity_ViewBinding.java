/*
 * Attaches a debouncing click listener to the second tip screen's next_btn, which calls the
 * activity's onViewClicked() with no argument. unbind() must run only once: it clears the
 * listener, drops the stored view and then lets the superclass release its bindings.
 */
package org.cydano.wallet.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.cydano.wallet.R;

public class BackupMnemonicWordTipsTwoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BackupMnemonicWordTipsTwoActivity target;

  private View nextBtnView;

  public BackupMnemonicWordTipsTwoActivity_ViewBinding(BackupMnemonicWordTipsTwoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BackupMnemonicWordTipsTwoActivity_ViewBinding(
      final BackupMnemonicWordTipsTwoActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.next_btn, "method 'onViewClicked'");
    nextBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BackupMnemonicWordTipsTwoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    nextBtnView.setOnClickListener(null);
    nextBtnView = null;

    super.unbind();
  }
}
