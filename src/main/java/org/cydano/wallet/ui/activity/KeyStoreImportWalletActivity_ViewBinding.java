/*
 * Binds the keystore field, the password field and its layout, and the confirm button into the
 * activity, and routes clicks on confirm and on the scan icon to onViewClicked. The confirm button
 * is both an injected field and a click target, so it is looked up once, cast to Button for the
 * field, and kept as a plain View for unbinding. unbind nulls the four activity fields, then
 * detaches both listeners, then calls the base unbind. A second unbind throws.
 */
package org.cydano.wallet.ui.activity;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.cydano.wallet.R;

public class KeyStoreImportWalletActivity_ViewBinding extends BaseActivity_ViewBinding {
  private KeyStoreImportWalletActivity target;

  private View confirmBtnView;

  private View qrScanIvView;

  public KeyStoreImportWalletActivity_ViewBinding(KeyStoreImportWalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public KeyStoreImportWalletActivity_ViewBinding(final KeyStoreImportWalletActivity target,
          View source) {
    super(target, source);

    this.target = target;

    View view;
    target.keystoreEt = Utils.findRequiredViewAsType(source, R.id.keystore_et, "field 'keystoreEt'", AppCompatEditText.class);
    target.walletPwdEt = Utils.findRequiredViewAsType(source, R.id.wallet_pwd_et, "field 'walletPwdEt'", TextInputEditText.class);
    // The description names both the field and the method, so an error for a missing id reports
    // both uses.
    view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'confirmBtn' and method 'onViewClicked'");
    // castView checks that the view found above is a Button before assigning it to the field.
    target.confirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'confirmBtn'", Button.class);
    confirmBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.walletPwdTil = Utils.findRequiredViewAsType(source, R.id.wallet_pwd_til, "field 'walletPwdTil'", TextInputLayout.class);
    // The scan icon has no field in the activity; only its listener is bound, and qrScanIvView is
    // kept so unbind can remove that listener.
    view = Utils.findRequiredView(source, R.id.qr_scan_iv, "method 'onViewClicked'");
    qrScanIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Keeps a local copy so the activity's fields can still be cleared after this.target has been
    // set to null.
    KeyStoreImportWalletActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.keystoreEt = null;
    target.walletPwdEt = null;
    target.confirmBtn = null;
    target.walletPwdTil = null;

    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
    qrScanIvView.setOnClickListener(null);
    qrScanIvView = null;

    super.unbind();
  }
}
