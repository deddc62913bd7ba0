/*
 * Binds the private-key import screen's input fields and confirm button to fields of the target
 * activity, and routes taps on the confirm button and the QR-scan icon to onViewClicked. That
 * method tells the two apart by view id. The two clickable views are also kept here so unbind can
 * remove their listeners before it clears the target's fields and calls the base unbind.
 */
package org.cydano.wallet.ui.activity;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.cydano.wallet.R;

public class PersonalKeyImportWalletActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PersonalKeyImportWalletActivity target;

  /**
   * Holds the confirm button, and the next field holds the scan icon, so their listeners can be
   * detached in unbind; the scan icon has no field on the target.
   */
  private View view7f0900b3;

  private View view7f09023d;

  @UiThread
  public PersonalKeyImportWalletActivity_ViewBinding(PersonalKeyImportWalletActivity target) {
    // Searches the whole window, starting from its decor view, for the bound ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalKeyImportWalletActivity_ViewBinding(final PersonalKeyImportWalletActivity target,
      View source) {
    // The base binding runs before this screen's views are bound.
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has a different type, naming the field
    // in the message.
    target.personalKeyEt = Utils.findRequiredViewAsType(source, R.id.personal_key_et, "field 'personalKeyEt'", AppCompatEditText.class);
    target.walletIdentityTil = Utils.findRequiredViewAsType(source, R.id.wallet_identity_til, "field 'walletIdentityTil'", TextInputLayout.class);
    target.walletIdentityEt = Utils.findRequiredViewAsType(source, R.id.wallet_identity_et, "field 'walletIdentityEt'", TextInputEditText.class);
    // The confirm button is both stored on the target and given a click listener, so one lookup
    // serves both uses.
    view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'confirmBtn' and method 'onViewClicked'");
    target.confirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'confirmBtn'", Button.class);
    view7f0900b3 = view;
    // Debounced, so a rapid double tap on confirm does not open the password screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The scan icon is bound only for clicks.
    view = Utils.findRequiredView(source, R.id.qr_scan_iv, "method 'onViewClicked'");
    view7f09023d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalKeyImportWalletActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.personalKeyEt = null;
    target.walletIdentityTil = null;
    target.walletIdentityEt = null;
    target.confirmBtn = null;

    // Detaching the listeners drops the views' references to the target that the anonymous
    // listeners captured.
    view7f0900b3.setOnClickListener(null);
    view7f0900b3 = null;
    view7f09023d.setOnClickListener(null);
    view7f09023d = null;

    super.unbind();
  }
}
