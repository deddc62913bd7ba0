/*
 * Fills the base fragment's six toolbar fields from the inflated view and clears them on unbind.
 * Subclass bindings extend it and call into it for these fields.
 */
package org.cydano.wallet.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.cydano.wallet.R;

public class BaseFragment_ViewBinding implements Unbinder {
  private BaseFragment target;

  @UiThread
  public BaseFragment_ViewBinding(BaseFragment target, View source) {
    this.target = target;

    // Optional lookups leave a field null when the layout has no view with that id, which is why
    // the toolbar helpers check for null.
    target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarBackIv = Utils.findOptionalViewAsType(source, R.id.toolbar_back_iv, "field 'toolbarBackIv'", ImageView.class);
    target.toolbarTitleLeftTv = Utils.findOptionalViewAsType(source, R.id.toolbar_title_left_tv, "field 'toolbarTitleLeftTv'", TextView.class);
    target.toolbarTitleTv = Utils.findOptionalViewAsType(source, R.id.toolbar_title_tv, "field 'toolbarTitleTv'", TextView.class);
    target.toolbarTitleSubTv = Utils.findOptionalViewAsType(source, R.id.toolbar_title_sub_tv, "field 'toolbarTitleSubTv'", TextView.class);
    target.toolbarTitleSubIv = Utils.findOptionalViewAsType(source, R.id.toolbar_title_sub_iv, "field 'toolbarTitleSubIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    BaseFragment target = this.target;
    // Unbinding is allowed once; after target is cleared, any further call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to views of the destroyed layout.
    target.toolbar = null;
    target.toolbarBackIv = null;
    target.toolbarTitleLeftTv = null;
    target.toolbarTitleTv = null;
    target.toolbarTitleSubTv = null;
    target.toolbarTitleSubIv = null;
  }
}
