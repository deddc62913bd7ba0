/*
 * Binds each field NodeNetWorkAddActivity marks with @BindView to the view with the matching id,
 * and sets those fields to null again on unbind. The base class binds BaseActivity's own fields in
 * the same way.
 */
package org.cydano.wallet.ui.activity;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.cydano.wallet.R;

public class NodeNetWorkAddActivity_ViewBinding extends BaseActivity_ViewBinding {
  private NodeNetWorkAddActivity target;

  @UiThread
  public NodeNetWorkAddActivity_ViewBinding(NodeNetWorkAddActivity target) {
    // With no root given, the whole window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NodeNetWorkAddActivity_ViewBinding(NodeNetWorkAddActivity target, View source) {
    // The parent binding runs first, so BaseActivity's views are set before this activity's.
    super(target, source);

    this.target = target;

    // Each lookup finds the view by id and casts it to the field's type. If the view is missing or
    // has the wrong type, ButterKnife throws, and the quoted field name appears in the message.
    target.networknameTil = Utils.findRequiredViewAsType(source, R.id.networkname_til, "field 'networknameTil'", TextInputLayout.class);
    target.scanurlTil = Utils.findRequiredViewAsType(source, R.id.scanurl_til, "field 'scanurlTil'", TextInputLayout.class);
    target.nodeurlTil = Utils.findRequiredViewAsType(source, R.id.nodeurl_til, "field 'nodeurlTil'", TextInputLayout.class);
    target.networknameEt = Utils.findRequiredViewAsType(source, R.id.networkname_et, "field 'networknameEt'", TextInputEditText.class);
    target.scanurlEt = Utils.findRequiredViewAsType(source, R.id.scanurl_et, "field 'scanurlEt'", TextInputEditText.class);
    target.nodeurlEt = Utils.findRequiredViewAsType(source, R.id.nodeurl_et, "field 'nodeurlEt'", TextInputEditText.class);
    target.deleteBtn = Utils.findRequiredViewAsType(source, R.id.delete_btn, "field 'deleteBtn'", Button.class);
  }

  @Override
  public void unbind() {
    NodeNetWorkAddActivity target = this.target;
    // A second unbind throws instead of silently doing nothing, because the target reference is
    // cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.networknameTil = null;
    target.scanurlTil = null;
    target.nodeurlTil = null;
    target.networknameEt = null;
    target.scanurlEt = null;
    target.nodeurlEt = null;
    target.deleteBtn = null;

    // The base fields are cleared last, the reverse of the binding order.
    super.unbind();
  }
}
