/*
 * Finds the token list and the toolbar search field in a view tree and assigns them to an
 * AddTokenActivity, failing if either is absent or of another type; unbind nulls both fields and
 * then runs the base unbind.
 */
package org.cydano.wallet.ui.activity;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import org.cydano.wallet.R;

public class AddTokenActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AddTokenActivity target;

  public AddTokenActivity_ViewBinding(AddTokenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddTokenActivity_ViewBinding(AddTokenActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tokenLv = Utils.findRequiredViewAsType(source, R.id.token_lv, "field 'tokenLv'", RecyclerView.class);
    target.toolbarTitleEt = Utils.findRequiredViewAsType(source, R.id.toolbar_title_et, "field 'toolbarTitleEt'", EditText.class);
  }

  @Override
  public void unbind() {
    AddTokenActivity target = this.target;
    // Clearing target first makes a repeated unbind throw instead of acting twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tokenLv = null;
    target.toolbarTitleEt = null;

    super.unbind();
  }
}
