/*
 * Binds GuidePageFragment3's enter button to its no-argument onViewClicked through a debounced
 * listener. unbind removes that listener once and then defers to the base binding; the fragment
 * has no view fields to clear.
 */
package org.cydano.wallet.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.cydano.wallet.R;

public class GuidePageFragment3_ViewBinding extends BaseFragment_ViewBinding {
  private GuidePageFragment3 target;

  private View enterBtnView;

  public GuidePageFragment3_ViewBinding(final GuidePageFragment3 target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.enter_btn, "method 'onViewClicked'");
    enterBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // This reads the field directly rather than through a local copy, because no target fields are
    // cleared; a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    enterBtnView.setOnClickListener(null);
    enterBtnView = null;

    super.unbind();
  }
}
