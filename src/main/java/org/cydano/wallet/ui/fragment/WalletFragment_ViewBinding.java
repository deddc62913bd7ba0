/*
 * Binds the wallet screen's views from an inflated layout into the fragment's fields, and wires
 * seven tappable views to the fragment's single onViewClicked handler after the base binding has
 * done its own work. The constructor looks up each required view by id and attaches a debouncing
 * listener. unbind reverses both steps: it nulls the fragment's fields and detaches every listener
 * before calling the base unbind. The bound fields are non-null only between construction and
 * unbind.
 */
package org.cydano.wallet.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.checkbox.MaterialCheckBox;

import org.cydano.wallet.R;
import org.cydano.wallet.view.tabindicator.MyIndicator;

/**
 * 我的钱包 View 注入
 */

public class WalletFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Held so unbind knows which fragment to clear; set to null by unbind, which is how a second
   * unbind is detected.
   */
  private WalletFragment target;

  /**
   * The clickable views are kept here rather than on the fragment so unbind can remove their
   * listeners later.
   */
  private View moreIvView;
  private View copyIvView;
  private View sendTvView;
  private View receiveTvView;
  private View exchangeTvView;
  private View inviteTvView;
  private View addCoinIvView;

  public WalletFragment_ViewBinding(final WalletFragment target, View source) {
    // The base binding runs first, so its views are bound before the wallet-specific ones are
    // added.
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has a different type;
    // the quoted text names the field in that error.
    target.walletAddressTv = Utils.findRequiredViewAsType(source, R.id.wallet_address_tv, "field 'walletAddressTv'", TextView.class);
    target.topBgRl = Utils.findRequiredViewAsType(source, R.id.top_bg_rl, "field 'topBgRl'", RelativeLayout.class);
    target.showTextCb = Utils.findRequiredViewAsType(source, R.id.show_text_cb, "field 'showTextCb'", MaterialCheckBox.class);
    target.unitTv = Utils.findRequiredViewAsType(source, R.id.unit_tv, "field 'unitTv'", TextView.class);
    target.totalAssetsTv = Utils.findRequiredViewAsType(source, R.id.total_assets_tv, "field 'totalAssetsTv'", TextView.class);
    target.walletNameTv = Utils.findRequiredViewAsType(source, R.id.wallet_name_tv, "field 'walletNameTv'", TextView.class);
    target.tabIndicator = Utils.findRequiredViewAsType(source, R.id.tab_indicator, "field 'tabIndicator'", MyIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager2.class);

    // Click-only views are found without a cast; the quoted method name appears in the error if
    // the id is absent.
    this.moreIvView = Utils.findRequiredView(source, R.id.more_iv, "method 'onViewClicked'");
    // The debouncing listener drops taps that come too quickly after another before calling
    // doClick. All seven views route to the same onViewClicked, which must tell them apart by the
    // clicked view's id.
    moreIvView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });

    this.copyIvView = Utils.findRequiredView(source, R.id.copy_iv, "method 'onViewClicked'");
    copyIvView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });

    this.sendTvView = Utils.findRequiredView(source, R.id.send_tv, "method 'onViewClicked'");
    sendTvView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });

    this.receiveTvView = Utils.findRequiredView(source, R.id.receive_tv, "method 'onViewClicked'");
    receiveTvView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });

    this.exchangeTvView = Utils.findRequiredView(source, R.id.exchange_tv, "method 'onViewClicked'");
    exchangeTvView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });

    this.inviteTvView = Utils.findRequiredView(source, R.id.invite_tv, "method 'onViewClicked'");
    inviteTvView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });

    this.addCoinIvView = Utils.findRequiredView(source, R.id.add_coin_iv, "method 'onViewClicked'");
    addCoinIvView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    WalletFragment target = this.target;
    // A second unbind hits the null target and fails fast instead of clearing fields that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.walletAddressTv = null;
    target.topBgRl = null;
    target.showTextCb = null;
    target.unitTv = null;
    target.totalAssetsTv = null;
    target.walletNameTv = null;
    target.tabIndicator = null;
    target.viewPager = null;

    // Listeners are removed so the views no longer hold the anonymous classes that reference the
    // fragment.
    moreIvView.setOnClickListener(null);
    moreIvView = null;

    copyIvView.setOnClickListener(null);
    copyIvView = null;

    sendTvView.setOnClickListener(null);
    sendTvView = null;

    receiveTvView.setOnClickListener(null);
    receiveTvView = null;

    exchangeTvView.setOnClickListener(null);
    exchangeTvView = null;

    inviteTvView.setOnClickListener(null);
    inviteTvView = null;

    addCoinIvView.setOnClickListener(null);
    addCoinIvView = null;

    // The base unbind runs last, mirroring the constructor, where it ran first.
    super.unbind();
  }
}
