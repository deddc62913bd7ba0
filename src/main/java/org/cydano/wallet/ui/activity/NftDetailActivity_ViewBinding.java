/*
 * Binds the activity's views and click handling: the constructor looks up each required view by
 * id, stores it in the activity's field, and gives the seven clickable views a debouncing listener
 * that forwards to onViewClicked. The clickable views are also kept in private fields so unbind
 * can detach their listeners later. unbind clears the activity's fields and those listeners, then
 * calls the base unbind, and a second call throws.
 */
package org.cydano.wallet.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;

import org.cydano.wallet.R;

public class NftDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind; null marks bindings that have already been cleared.
   */
  private NftDetailActivity target;

  /**
   * Each view field exists only so unbind can remove its listener; four of them (refresh, white
   * back, transfer, collection info) have no matching field in the activity.
   */
  private View toolbarBackBlackIvView;
  private View contractAddressTvView;
  private View tokenIdTvView;
  private View refreshIvView;
  private View toolbarBackWhiteIvView;
  private View transferBtnView;
  private View collInfoRlView;

  @UiThread
  public NftDetailActivity_ViewBinding(NftDetailActivity target) {
    // Uses the window's decor view as the root, so every lookup searches the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NftDetailActivity_ViewBinding(final NftDetailActivity target, View source) {
    // The base class binds its own fields first, with the same target and root.
    super(target, source);

    this.target = target;

    View view;
    // Throws if the id is missing or the view has the wrong type; the quoted string names the
    // field in that error.
    target.attributesLv = Utils.findRequiredViewAsType(source, R.id.attributes_lv, "field 'attributesLv'", RecyclerView.class);
    target.headPortraitIv = Utils.findRequiredViewAsType(source, R.id.head_portrait_iv, "field 'headPortraitIv'", ImageView.class);
    target.topBgIv = Utils.findRequiredViewAsType(source, R.id.top_bg_iv, "field 'topBgIv'", ImageView.class);
    target.nftImgIv = Utils.findRequiredViewAsType(source, R.id.nft_img_iv, "field 'nftImgIv'", ImageView.class);
    target.toolbarTopLl = Utils.findRequiredViewAsType(source, R.id.toolbar_top_ll, "field 'toolbarTopLl'", LinearLayout.class);
    target.toolbarRl = Utils.findRequiredViewAsType(source, R.id.toolbar_rl, "field 'toolbarRl'", RelativeLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    // A view that is both a field and a click target is found once and then cast, so one lookup
    // serves both roles.
    view = Utils.findRequiredView(source, R.id.toolbar_back_black_iv, "field 'toolbarBackBlackIv' and method 'onViewClicked'");
    target.toolbarBackBlackIv = Utils.castView(view, R.id.toolbar_back_black_iv, "field 'toolbarBackBlackIv'", ImageView.class);
    toolbarBackBlackIvView = view;
    // The debouncing listener ignores a click that follows another too closely, which keeps a
    // double tap from, say, pushing two transfer screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleAvatarIv = Utils.findRequiredViewAsType(source, R.id.title_avatar_iv, "field 'titleAvatarIv'", ImageView.class);
    target.titleCoinNameTv = Utils.findRequiredViewAsType(source, R.id.title_coin_name_tv, "field 'titleCoinNameTv'", TextView.class);
    target.coinNameTv = Utils.findRequiredViewAsType(source, R.id.coin_name_tv, "field 'coinNameTv'", TextView.class);
    target.nftCollNameTv = Utils.findRequiredViewAsType(source, R.id.nft_coll_name_tv, "field 'nftCollNameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.contract_address_tv, "field 'contractAddressTv' and method 'onViewClicked'");
    target.contractAddressTv = Utils.castView(view, R.id.contract_address_tv, "field 'contractAddressTv'", TextView.class);
    contractAddressTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.token_id_tv, "field 'tokenIdTv' and method 'onViewClicked'");
    target.tokenIdTv = Utils.castView(view, R.id.token_id_tv, "field 'tokenIdTv'", TextView.class);
    tokenIdTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.protocolTv = Utils.findRequiredViewAsType(source, R.id.protocol_tv, "field 'protocolTv'", TextView.class);
    // The refresh view has no field in the activity, so it is found only to attach the listener.
    view = Utils.findRequiredView(source, R.id.refresh_iv, "method 'onViewClicked'");
    refreshIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_back_white_iv, "method 'onViewClicked'");
    toolbarBackWhiteIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.transfer_btn, "method 'onViewClicked'");
    transferBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.coll_info_rl, "method 'onViewClicked'");
    collInfoRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NftDetailActivity target = this.target;
    // Guards against a second unbind, since target is nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.attributesLv = null;
    target.headPortraitIv = null;
    target.topBgIv = null;
    target.nftImgIv = null;
    target.toolbarTopLl = null;
    target.toolbarRl = null;
    target.appBarLayout = null;
    target.toolbarBackBlackIv = null;
    target.titleAvatarIv = null;
    target.titleCoinNameTv = null;
    target.coinNameTv = null;
    target.nftCollNameTv = null;
    target.contractAddressTv = null;
    target.tokenIdTv = null;
    target.protocolTv = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it reachable.
    toolbarBackBlackIvView.setOnClickListener(null);
    toolbarBackBlackIvView = null;
    contractAddressTvView.setOnClickListener(null);
    contractAddressTvView = null;
    tokenIdTvView.setOnClickListener(null);
    tokenIdTvView = null;
    refreshIvView.setOnClickListener(null);
    refreshIvView = null;
    toolbarBackWhiteIvView.setOnClickListener(null);
    toolbarBackWhiteIvView = null;
    transferBtnView.setOnClickListener(null);
    transferBtnView = null;
    collInfoRlView.setOnClickListener(null);
    collInfoRlView = null;

    // The base unbind runs last, after this class's own fields are cleared.
    super.unbind();
  }
}
