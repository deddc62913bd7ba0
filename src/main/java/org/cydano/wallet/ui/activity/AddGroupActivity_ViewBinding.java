/*
 * Looks up the group-name input layout, its text field and the delete button in a view tree and
 * stores them on an AddGroupActivity; unbind later clears those same fields and then runs the base
 * binding's unbind.
 */
package org.cydano.wallet.ui.activity;

import android.view.View;
import android.widget.Button;

import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.cydano.wallet.R;

public class AddGroupActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AddGroupActivity target;

  public AddGroupActivity_ViewBinding(AddGroupActivity target) {
    // Uses the activity window's decor view as the search root, so it only finds the views after
    // the content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public AddGroupActivity_ViewBinding(AddGroupActivity target, View source) {
    super(target, source);

    this.target = target;

    target.groupNameTil = Utils.findRequiredViewAsType(source, R.id.group_name_til, "field 'groupNameTil'", TextInputLayout.class);
    target.groupNameEt = Utils.findRequiredViewAsType(source, R.id.group_name_et, "field 'groupNameEt'", TextInputEditText.class);
    target.deleteBtn = Utils.findRequiredViewAsType(source, R.id.delete_btn, "field 'deleteBtn'", Button.class);
  }

  @Override
  public void unbind() {
    AddGroupActivity target = this.target;
    // A second unbind fails here because the first one already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.groupNameTil = null;
    target.groupNameEt = null;
    target.deleteBtn = null;

    super.unbind();
  }
}
