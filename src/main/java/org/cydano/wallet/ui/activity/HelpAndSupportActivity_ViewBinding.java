/*
 * Wires four clickable views on the help-and-support screen to the activity's single onViewClicked
 * handler, and later detaches them. The constructor looks up each view by id under the source
 * view, keeps it in a field, and attaches a debouncing listener that passes the clicked view on.
 * The handler can tell the four views apart by their ids. unbind clears the target, removes each
 * listener, drops each reference and then lets the base binding clean up. A binding can be unbound
 * only once.
 */
package org.cydano.wallet.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.cydano.wallet.R;

public class HelpAndSupportActivity_ViewBinding extends BaseActivity_ViewBinding {
  private HelpAndSupportActivity target;

  private View helpCenterTvView;

  private View workOrderTvView;

  private View userAgreementTvView;

  private View privacyPolicyTvView;

  public HelpAndSupportActivity_ViewBinding(HelpAndSupportActivity target) {
    // Uses the window's decor view as the lookup root, so the whole content hierarchy of the
    // activity is searched.
    this(target, target.getWindow().getDecorView());
  }

  public HelpAndSupportActivity_ViewBinding(final HelpAndSupportActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, so each stored view is
    // non-null from here until unbind.
    view = Utils.findRequiredView(source, R.id.help_center_tv, "method 'onViewClicked'");
    helpCenterTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.work_order_tv, "method 'onViewClicked'");
    workOrderTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_agreement_tv, "method 'onViewClicked'");
    userAgreementTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_policy_tv, "method 'onViewClicked'");
    privacyPolicyTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind finds target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    helpCenterTvView.setOnClickListener(null);
    helpCenterTvView = null;
    workOrderTvView.setOnClickListener(null);
    workOrderTvView = null;
    userAgreementTvView.setOnClickListener(null);
    userAgreementTvView = null;
    privacyPolicyTvView.setOnClickListener(null);
    privacyPolicyTvView = null;

    super.unbind();
  }
}
