/*
 * Connects a DeployTokenActivity to the views in its layout. The constructors look up eleven views
 * by id and store them in the activity's fields. unbind() clears those fields and then hands off
 * to the base binding. Each binding can be used only once: after unbind() the stored target is
 * null, so a second call throws. No click listeners are attached here, so any handlers on these
 * views come from the activity itself.
 */
package org.cydano.wallet.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import org.cydano.wallet.R;

public class DeployTokenActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Kept only so unbind() can reach the activity. It is set to null there, which also marks the
   * binding as already cleared.
   */
  private DeployTokenActivity target;

  @UiThread
  public DeployTokenActivity_ViewBinding(DeployTokenActivity target) {
    // The window's decor view is the search root, so every id below must exist somewhere in the
    // activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeployTokenActivity_ViewBinding(DeployTokenActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has a different class. A layout change that drops or retypes one of these views
    // therefore fails at bind time rather than later.
    target.acBalanceTv = Utils.findRequiredViewAsType(source, R.id.ac_balance_tv, "field 'acBalanceTv'", TextView.class);
    target.ownerAddressEt = Utils.findRequiredViewAsType(source, R.id.owner_address_et, "field 'ownerAddressEt'", EditText.class);
    target.tokenNameEt = Utils.findRequiredViewAsType(source, R.id.token_name_et, "field 'tokenNameEt'", EditText.class);
    target.tokenSymbolEt = Utils.findRequiredViewAsType(source, R.id.token_symbol_et, "field 'tokenSymbolEt'", EditText.class);
    target.tokenInfoEt = Utils.findRequiredViewAsType(source, R.id.token_info_et, "field 'tokenInfoEt'", EditText.class);
    target.tokenTotalSupplyEt = Utils.findRequiredViewAsType(source, R.id.token_totalsupply_et, "field 'tokenTotalSupplyEt'", EditText.class);
    target.submitBtn = Utils.findRequiredViewAsType(source, R.id.submit_btn, "field 'submitBtn'", Button.class);
    target.scanIv = Utils.findRequiredViewAsType(source, R.id.scan_iv, "field 'scanIv'", ImageView.class);
    target.paymentTv = Utils.findRequiredViewAsType(source, R.id.payment_tv, "field 'paymentTv'", TextView.class);
    target.feeTv = Utils.findRequiredViewAsType(source, R.id.fee_tv, "field 'feeTv'", TextView.class);
    target.totalTv = Utils.findRequiredViewAsType(source, R.id.total_tv, "field 'totalTv'", TextView.class);
  }

  @Override
  public void unbind() {
    DeployTokenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any repeated call is stopped by the check above.
    this.target = null;

    target.acBalanceTv = null;
    target.ownerAddressEt = null;
    target.tokenNameEt = null;
    target.tokenSymbolEt = null;
    target.tokenInfoEt = null;
    target.tokenTotalSupplyEt = null;
    target.submitBtn = null;
    target.scanIv = null;
    target.paymentTv = null;
    target.feeTv = null;
    target.totalTv = null;

    // The base binding's fields are released last, after this subclass's own.
    super.unbind();
  }
}
