/*
 * Finds the contacts list in a view tree and assigns it to an AddressBookListActivity, failing if
 * it is absent or not a RecyclerView; unbind nulls that field, then runs the base unbind.
 */
package org.cydano.wallet.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import org.cydano.wallet.R;

public class AddressBookListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AddressBookListActivity target;

  public AddressBookListActivity_ViewBinding(AddressBookListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddressBookListActivity_ViewBinding(AddressBookListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.contactsLv = Utils.findRequiredViewAsType(source, R.id.contacts_lv, "field 'contactsLv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AddressBookListActivity target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contactsLv = null;

    super.unbind();
  }
}
