/*
 * Assigns the activity's RecyclerView and filter EditText from the view tree and nulls them again
 * on unbind. findRequiredViewAsType checks both that each view exists and that it has the expected
 * type. A second unbind finds target null and throws.
 */
package org.cydano.wallet.ui.activity;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import org.cydano.wallet.R;

public class InstanceListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private InstanceListActivity target;

  public InstanceListActivity_ViewBinding(InstanceListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InstanceListActivity_ViewBinding(InstanceListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.instanceLv = Utils.findRequiredViewAsType(source, R.id.instance_lv, "field 'instanceLv'", RecyclerView.class);
    target.toolbarTitleEt = Utils.findRequiredViewAsType(source, R.id.toolbar_title_et, "field 'toolbarTitleEt'", EditText.class);
  }

  @Override
  public void unbind() {
    // Keeps a local copy so the activity's fields can still be cleared after this.target has been
    // set to null.
    InstanceListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.instanceLv = null;
    target.toolbarTitleEt = null;

    super.unbind();
  }
}
