/*
 * Binds BackupKeystoreActivity's text view and routes the backup button to its onViewClicked from
 * a given root view, or from the decor view by default. unbind clears the field and listener and
 * throws if called twice.
 */
package org.cydano.wallet.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.cydano.wallet.R;

public class BackupKeystoreActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BackupKeystoreActivity target;

  private View view7f090070;

  @UiThread
  public BackupKeystoreActivity_ViewBinding(BackupKeystoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BackupKeystoreActivity_ViewBinding(final BackupKeystoreActivity target, View source) {
    super(target, source);

    this.target = target;

    target.keystoreContentTv = Utils.findRequiredViewAsType(source, R.id.keystore_content_tv, "field 'keystoreContentTv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.backup_btn, "method 'onViewClicked'");
    view7f090070 = view;
    // Clicks are debounced before onViewClicked runs, so a fast double tap copies only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BackupKeystoreActivity target = this.target;
    // Guards against a second unbind, since target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.keystoreContentTv = null;

    // Detaches the listener so the button no longer calls into the activity.
    view7f090070.setOnClickListener(null);
    view7f090070 = null;

    super.unbind();
  }
}
