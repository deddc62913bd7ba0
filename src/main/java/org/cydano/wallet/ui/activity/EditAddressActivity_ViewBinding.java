/*
 * Binds an EditAddressActivity to its layout. Six views are looked up by id into the activity's
 * fields. The scan icon and the delete button also get click listeners that forward to
 * onViewClicked. The two clickable views are kept in this binding as well, so unbind() can detach
 * their listeners in addition to nulling the activity's fields. unbind() may run only once, and
 * the cleared target records that it has run.
 */
package org.cydano.wallet.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.cydano.wallet.R;

public class EditAddressActivity_ViewBinding extends BaseActivity_ViewBinding {
  private EditAddressActivity target;

  /**
   * These are kept apart from the activity's fields so their listeners can still be removed in
   * unbind() after those fields are nulled.
   */
  private View qrScanView;
  private View deleteView;

  @UiThread
  public EditAddressActivity_ViewBinding(EditAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditAddressActivity_ViewBinding(EditAddressActivity target, View source) {
    super(target, source);

    this.target = target;

    target.addressEt = Utils.findRequiredViewAsType(source, R.id.address_et, "field 'addressEt'", EditText.class);
    View view;
    // The view is looked up as a plain View first. The same reference is then stored and given the
    // listener, and is cast to ImageView for the field.
    view = Utils.findRequiredView(source, R.id.qr_scan_iv, "field 'qrScanIv' and method 'onViewClicked'");
    target.qrScanIv = Utils.castView(view, R.id.qr_scan_iv, "field 'qrScanIv'", ImageView.class);
    qrScanView = view;
    // A debouncing listener collapses taps that arrive in quick succession into a single
    // onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.backupPersonalKeyLl = Utils.findRequiredViewAsType(source, R.id.backup_personal_key_ll, "field 'backupPersonalKeyLl'", RelativeLayout.class);
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEt'", EditText.class);
    target.remarkEt = Utils.findRequiredViewAsType(source, R.id.remark_et, "field 'remarkEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.delete_btn, "field 'deleteBtn' and method 'onViewClicked'");
    target.deleteBtn = Utils.castView(view, R.id.delete_btn, "field 'deleteBtn'", Button.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addressEt = null;
    target.qrScanIv = null;
    target.backupPersonalKeyLl = null;
    target.nameEt = null;
    target.remarkEt = null;
    target.deleteBtn = null;

    // Detaching each listener drops its captured reference to the activity.
    qrScanView.setOnClickListener(null);
    qrScanView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;

    super.unbind();
  }
}
