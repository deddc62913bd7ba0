/*
 * Connects the first tip screen's next_btn to the activity's no-argument onViewClicked(), wrapping
 * it in a debouncing listener. Only the listener view is kept, so that unbind() can detach it; the
 * activity gets no view fields.
 */
package org.cydano.wallet.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.cydano.wallet.R;

public class BackupMnemonicWordTipsOneActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BackupMnemonicWordTipsOneActivity target;

  private View nextBtnView;

  public BackupMnemonicWordTipsOneActivity_ViewBinding(BackupMnemonicWordTipsOneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BackupMnemonicWordTipsOneActivity_ViewBinding(final BackupMnemonicWordTipsOneActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws if the inflated layout has no next_btn; the description names the method that would
    // have been bound.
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
    BackupMnemonicWordTipsOneActivity target = this.target;
    // Guards against a second unbind, since target is set to null just after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    nextBtnView.setOnClickListener(null);
    nextBtnView = null;

    super.unbind();
  }
}
