/*
 * Connects MineFragment's views to the layout and routes eight click sources to onViewClicked.
 * msg_rl is both a field and a click source, the other seven click sources are held only in this
 * class, and the remaining fields are display only. unbind reverses everything: it nulls the
 * fragment's fields, removes every listener, then hands off to the superclass.
 */
package org.cydano.wallet.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import org.cydano.wallet.R;

public class MineFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Set in the constructor and nulled on the first unbind, which lets a second unbind be detected.
   */
  private MineFragment target;

  /**
   * Kept only so unbind can remove its click listener; the same holds for the other View fields
   * below.
   */
  private View msgRlView;
  private View copyIvView;
  private View walletManageTvView;
  private View notebookTvView;
  private View shareTvView;
  private View settingTvView;
  private View helpTvView;
  private View aboutTvView;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    super(target, source);

    this.target = target;

    target.readStatusIv = Utils.findRequiredViewAsType(source, R.id.read_status_iv, "field 'readStatusIv'", ImageView.class);
    View view;
    // msg_rl is looked up once and used both to fill msgRl and as a click target.
    view = Utils.findRequiredView(source, R.id.msg_rl, "field 'msgRl' and method 'onViewClicked'");
    target.msgRl = Utils.castView(view, R.id.msg_rl, "field 'msgRl'", RelativeLayout.class);
    msgRlView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive too soon, so a double tap does not
    // open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every click source forwards to the same method, which chooses the action from the
        // clicked view's id.
        target.onViewClicked(clicked);
      }
    });
    target.myHeadIv = Utils.findRequiredViewAsType(source, R.id.my_head_iv, "field 'myHeadIv'", CircleImageView.class);
    target.walletNameTv = Utils.findRequiredViewAsType(source, R.id.wallet_name_tv, "field 'walletNameTv'", TextView.class);
    target.walletAddressTv = Utils.findRequiredViewAsType(source, R.id.wallet_address_tv, "field 'walletAddressTv'", TextView.class);
    target.walletAddressLl = Utils.findRequiredViewAsType(source, R.id.wallet_address_ll, "field 'walletAddressLl'", LinearLayout.class);
    target.topBgRl = Utils.findRequiredViewAsType(source, R.id.top_bg_rl, "field 'topBgRl'", RelativeLayout.class);
    // This view has no field in the fragment, so the copyIvView reference is the only one unbind
    // can use.
    view = Utils.findRequiredView(source, R.id.copy_iv, "method 'onViewClicked'");
    copyIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The remaining menu rows are wired the same way, and each needs a matching case in
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.wallet_manage_tv, "method 'onViewClicked'");
    walletManageTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.notebook_tv, "method 'onViewClicked'");
    notebookTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_tv, "method 'onViewClicked'");
    shareTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_tv, "method 'onViewClicked'");
    settingTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.help_tv, "method 'onViewClicked'");
    helpTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_tv, "method 'onViewClicked'");
    aboutTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // Calling unbind twice throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fragment's view fields so the fragment no longer holds views from the destroyed
    // layout.
    target.readStatusIv = null;
    target.msgRl = null;
    target.myHeadIv = null;
    target.walletNameTv = null;
    target.walletAddressTv = null;
    target.walletAddressLl = null;
    target.topBgRl = null;

    // Each listener is removed before its reference is dropped, because the listener holds the
    // fragment.
    msgRlView.setOnClickListener(null);
    msgRlView = null;
    copyIvView.setOnClickListener(null);
    copyIvView = null;
    walletManageTvView.setOnClickListener(null);
    walletManageTvView = null;
    notebookTvView.setOnClickListener(null);
    notebookTvView = null;
    shareTvView.setOnClickListener(null);
    shareTvView = null;
    settingTvView.setOnClickListener(null);
    settingTvView = null;
    helpTvView.setOnClickListener(null);
    helpTvView = null;
    aboutTvView.setOnClickListener(null);
    aboutTvView = null;

    // The superclass bindings are released last, after everything declared here.
    super.unbind();
  }
}
