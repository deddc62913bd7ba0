/*
 * Binds BaseActivity's six toolbar views by id from a root view and clears them again on unbind.
 * The one-argument constructor searches the window's decor view. Each lookup is optional, so a
 * missing id leaves the field null, and BaseActivity handles that with its null checks.
 */
package org.cydano.wallet.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.cydano.wallet.R;

public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  public BaseActivity_ViewBinding(BaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaseActivity_ViewBinding(BaseActivity target, View source) {
    this.target = target;

    // findOptionalViewAsType gives null for an absent id instead of throwing.
    target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarBackIv = Utils.findOptionalViewAsType(source, R.id.toolbar_back_iv, "field 'toolbarBackIv'", ImageView.class);
    target.toolbarTitleLeftTv = Utils.findOptionalViewAsType(source, R.id.toolbar_title_left_tv, "field 'toolbarTitleLeftTv'", TextView.class);
    target.toolbarTitleTv = Utils.findOptionalViewAsType(source, R.id.toolbar_title_tv, "field 'toolbarTitleTv'", TextView.class);
    target.toolbarTitleSubTv = Utils.findOptionalViewAsType(source, R.id.toolbar_title_sub_tv, "field 'toolbarTitleSubTv'", TextView.class);
    target.toolbarTitleSubIv = Utils.findOptionalViewAsType(source, R.id.toolbar_title_sub_iv, "field 'toolbarTitleSubIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    BaseActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the binding keeps no reference to the activity
    // afterwards.
    this.target = null;

    target.toolbar = null;
    target.toolbarBackIv = null;
    target.toolbarTitleLeftTv = null;
    target.toolbarTitleTv = null;
    target.toolbarTitleSubTv = null;
    target.toolbarTitleSubIv = null;
  }
}
