/*
 * Binds the personal-key screen's views to BackupPersonalKeyActivity. It sets personalKeyTv and
 * routes clicks on backup_btn and show_qr_btn to the same onViewClicked(View), which branches on
 * the id. The constructor must finish before initData fills the text view, and unbind() clears the
 * field and both listeners.
 */
package org.cydano.wallet.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.cydano.wallet.R;

public class BackupPersonalKeyActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BackupPersonalKeyActivity target;

  private View backupBtnView;

  private View showQrBtnView;

  public BackupPersonalKeyActivity_ViewBinding(BackupPersonalKeyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BackupPersonalKeyActivity_ViewBinding(final BackupPersonalKeyActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // Assigns the activity's text field directly, so the field must not be private; the lookup
    // throws if the layout has no TextView with this id.
    target.personalKeyTv = Utils.findRequiredViewAsType(source, R.id.personal_key_tv, "field 'personalKeyTv'", TextView.class);
    View view;
    // Both listeners pass the clicked view through, which lets one handler serve the copy and QR
    // buttons.
    view = Utils.findRequiredView(source, R.id.backup_btn, "method 'onViewClicked'");
    backupBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    BackupPersonalKeyActivity target = this.target;
    // Throws on repeated unbinding; afterwards the activity's personalKeyTv is null, so the
    // activity must not read it after this call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.personalKeyTv = null;

    backupBtnView.setOnClickListener(null);
    backupBtnView = null;
    showQrBtnView.setOnClickListener(null);
    showQrBtnView = null;

    super.unbind();
  }
}
