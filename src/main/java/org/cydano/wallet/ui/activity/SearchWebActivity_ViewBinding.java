/*
 * Connects SearchWebActivity's view fields to the views of a layout and clears them again in
 * unbind. The one-argument constructor uses the window's decor view as the source. The superclass
 * binds its own fields first and releases them last.
 */
package org.cydano.wallet.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import org.cydano.wallet.R;

public class SearchWebActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SearchWebActivity target;

  @UiThread
  public SearchWebActivity_ViewBinding(SearchWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchWebActivity_ViewBinding(SearchWebActivity target, View source) {
    super(target, source);

    this.target = target;

    // The back icon is looked up as optional, so the field stays null if the layout lacks it. The
    // other three views must exist, or the lookup fails.
    target.toolbarBackIv = Utils.findOptionalViewAsType(source, R.id.toolbar_back_iv, "field 'toolbarBackIv'", ImageView.class);
    target.searchHistoryLv = Utils.findRequiredViewAsType(source, R.id.search_history_lv, "field 'searchHistoryLv'", RecyclerView.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", AppCompatEditText.class);
    target.searchTv = Utils.findRequiredViewAsType(source, R.id.search_tv, "field 'searchTv'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchWebActivity target = this.target;
    // The binding can be released only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBackIv = null;
    target.searchHistoryLv = null;
    target.searchEt = null;
    target.searchTv = null;

    super.unbind();
  }
}
