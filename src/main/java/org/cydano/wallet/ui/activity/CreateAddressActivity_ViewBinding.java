/*
 * Binds CreateAddressActivity's three text fields, their two input layouts, the scan icon and the
 * save button. Both clickable views route to the same onViewClicked, which receives the clicked
 * view and switches on its id. The scan icon and save button views are kept in their own fields so
 * unbind can detach their listeners after nulling the activity's fields. A second unbind throws.
 */
package org.cydano.wallet.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.cydano.wallet.R;

public class CreateAddressActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CreateAddressActivity target;

  private View scanQrIvView;

  private View saveBtnView;

  public CreateAddressActivity_ViewBinding(CreateAddressActivity target) {
    // The decor view of the activity's window is the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  public CreateAddressActivity_ViewBinding(final CreateAddressActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each required lookup throws when the id is missing or has the wrong type, so a layout
    // mismatch fails at bind time.
    target.newAddressEt = Utils.findRequiredViewAsType(source, R.id.new_address_et, "field 'newAddressEt'", TextInputEditText.class);
    target.newAddressTil = Utils.findRequiredViewAsType(source, R.id.new_address_til, "field 'newAddressTil'", TextInputLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.scan_qr_iv, "field 'scanQrIv' and method 'onViewClicked'");
    target.scanQrIv = Utils.castView(view, R.id.scan_qr_iv, "field 'scanQrIv'", ImageView.class);
    scanQrIvView = view;
    // Rapid repeat taps on the scan icon are filtered, so one tap opens a single scan screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEt'", TextInputEditText.class);
    target.nameTil = Utils.findRequiredViewAsType(source, R.id.name_til, "field 'nameTil'", TextInputLayout.class);
    target.remarkEt = Utils.findRequiredViewAsType(source, R.id.remark_et, "field 'remarkEt'", TextInputEditText.class);
    // The same view variable is reused for the save button, and its own reference is kept
    // separately in saveBtnView.
    view = Utils.findRequiredView(source, R.id.save_btn, "field 'saveBtn' and method 'onViewClicked'");
    target.saveBtn = Utils.castView(view, R.id.save_btn, "field 'saveBtn'", Button.class);
    saveBtnView = view;
    // Filtering repeat taps here keeps a double tap on save from storing the address twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CreateAddressActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newAddressEt = null;
    target.newAddressTil = null;
    target.scanQrIv = null;
    target.nameEt = null;
    target.nameTil = null;
    target.remarkEt = null;
    target.saveBtn = null;

    // Both listeners are detached, so neither view keeps the activity reachable through its
    // listener.
    scanQrIvView.setOnClickListener(null);
    scanQrIvView = null;
    saveBtnView.setOnClickListener(null);
    saveBtnView = null;

    super.unbind();
  }
}
