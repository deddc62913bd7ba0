/*
 * Connects AssetTransactionRecordActivity's annotated fields to the views in a root view, and
 * routes the receive and transfer buttons to its onViewClicked. The constructor must run before
 * the activity reads any bound field. unbind reverses everything and may be called only once.
 */
package org.cydano.wallet.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.cydano.wallet.R;
import org.cydano.wallet.view.tabindicator.MyIndicator;

public class AssetTransactionRecordActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AssetTransactionRecordActivity target;

  /**
   * Kept so unbind can detach the receive button's listener.
   */
  private View view7f090249;

  private View view7f090323;

  @UiThread
  public AssetTransactionRecordActivity_ViewBinding(AssetTransactionRecordActivity target) {
    // With no root view given, the activity's decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AssetTransactionRecordActivity_ViewBinding(final AssetTransactionRecordActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails if the id is missing from the layout or the view has another type, so
    // layout ids and field types must stay in step.
    target.coinIconIv = Utils.findRequiredViewAsType(source, R.id.coin_icon_iv, "field 'coinIconIv'", ImageView.class);
    target.coinNameTv = Utils.findRequiredViewAsType(source, R.id.coin_name_tv, "field 'coinNameTv'", TextView.class);
    target.coinLayout = Utils.findRequiredViewAsType(source, R.id.coin_layout, "field 'coinLayout'", LinearLayout.class);
    target.coinQuantityTv = Utils.findRequiredViewAsType(source, R.id.coin_quantity_tv, "field 'coinQuantityTv'", TextView.class);
    target.coinMoneyTv = Utils.findRequiredViewAsType(source, R.id.coin_money_tv, "field 'coinMoneyTv'", TextView.class);
    target.tabIndicator = Utils.findRequiredViewAsType(source, R.id.tab_indicator, "field 'tabIndicator'", MyIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager2.class);
    target.bottomPanelLl = Utils.findRequiredViewAsType(source, R.id.bottom_panel_ll, "field 'bottomPanelLl'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.receive_payment_btn, "method 'onViewClicked'");
    view7f090249 = view;
    // The debouncing listener ignores rapid repeat clicks. Both buttons share onViewClicked, which
    // tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.transfer_btn, "method 'onViewClicked'");
    view7f090323 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AssetTransactionRecordActivity target = this.target;
    // A second call throws, so the activity must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the check above.
    this.target = null;

    target.coinIconIv = null;
    target.coinNameTv = null;
    target.coinLayout = null;
    target.coinQuantityTv = null;
    target.coinMoneyTv = null;
    target.tabIndicator = null;
    target.viewPager = null;
    target.bottomPanelLl = null;

    // Removes the click listeners so the buttons no longer call into the destroyed activity.
    view7f090249.setOnClickListener(null);
    view7f090249 = null;
    view7f090323.setOnClickListener(null);
    view7f090323 = null;

    // The base class clears its own bindings last.
    super.unbind();
  }
}
