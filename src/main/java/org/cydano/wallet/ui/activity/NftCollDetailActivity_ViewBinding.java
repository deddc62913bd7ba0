/*
 * Connects NftCollDetailActivity's annotated fields to views found under a root view and casts
 * each one to its declared type. It routes clicks on six views to the activity's onViewClicked
 * through debouncing listeners. unbind reverses all of this. It clears the activity's fields,
 * detaches every listener and then lets the base class clear its own bindings. A second unbind
 * throws, because the target reference is cleared on the first one.
 */
package org.cydano.wallet.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;

import org.cydano.wallet.R;
import org.cydano.wallet.view.tabindicator.MyIndicator;

public class NftCollDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Non-null only between construction and unbind, and this is what unbind checks to detect a
     * repeated call.
     */
    private NftCollDetailActivity target;

    /**
     * Click sources are kept so unbind can detach their listeners. Copy, bulk send, receive and
     * the white back button have no matching field in the activity.
     */
    private View toolbarBackBlackIvView;
    private View viewTypeIvView;
    private View copyIvView;
    private View bulkSendTvView;
    private View receiveTvView;
    private View toolbarBackWhiteIvView;

    public NftCollDetailActivity_ViewBinding(NftCollDetailActivity target) {
        // Uses the window's decor view as the root, so every id is searched across the whole
        // window.
        this(target, target.getWindow().getDecorView());
    }

    public NftCollDetailActivity_ViewBinding(final NftCollDetailActivity target, View source) {
        // The base class binds its own fields before this class binds the activity's.
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted description names the field in that error.
        target.topBgIv = Utils.findRequiredViewAsType(source, R.id.top_bg_iv, "field 'topBgIv'", ImageView.class);
        target.tabIndicator = Utils.findRequiredViewAsType(source, R.id.tab_indicator, "field 'tabIndicator'", MyIndicator.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager2.class);
        target.toolbarTopLl = Utils.findRequiredViewAsType(source, R.id.toolbar_top_ll, "field 'toolbarTopLl'", LinearLayout.class);
        target.toolbarRl = Utils.findRequiredViewAsType(source, R.id.toolbar_rl, "field 'toolbarRl'", RelativeLayout.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
        View view;
        // Looked up once, then cast for the field and reused as the click source, so both refer to
        // the same view.
        view = Utils.findRequiredView(source, R.id.toolbar_back_black_iv, "field 'toolbarBackBlackIv' and method 'onViewClicked'");
        target.toolbarBackBlackIv = Utils.castView(view, R.id.toolbar_back_black_iv, "field 'toolbarBackBlackIv'", ImageView.class);
        toolbarBackBlackIvView = view;
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // handled, then forwards the view to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.titleAvatarIv = Utils.findRequiredViewAsType(source, R.id.title_avatar_iv, "field 'titleAvatarIv'", ImageView.class);
        target.avatarIv = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'avatarIv'", ImageView.class);
        target.titleCoinNameTv = Utils.findRequiredViewAsType(source, R.id.title_coin_name_tv, "field 'titleCoinNameTv'", TextView.class);
        target.coinNameTv = Utils.findRequiredViewAsType(source, R.id.coin_name_tv, "field 'coinNameTv'", TextView.class);
        // Same pattern as the back button: this view is both a field and a click source for the
        // layout-toggle case.
        view = Utils.findRequiredView(source, R.id.view_type_iv, "field 'viewTypeIv' and method 'onViewClicked'");
        target.viewTypeIv = Utils.castView(view, R.id.view_type_iv, "field 'viewTypeIv'", ImageView.class);
        viewTypeIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.contractAddressTv = Utils.findRequiredViewAsType(source, R.id.contract_address_tv, "field 'contractAddressTv'", TextView.class);
        target.protocolTv = Utils.findRequiredViewAsType(source, R.id.protocol_tv, "field 'protocolTv'", TextView.class);
        target.floorPriceTv = Utils.findRequiredViewAsType(source, R.id.floor_price_tv, "field 'floorPriceTv'", TextView.class);
        target.operateLl = Utils.findRequiredViewAsType(source, R.id.operate_ll, "field 'operateLl'", LinearLayout.class);
        target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", RelativeLayout.class);
        // Bound only for its click, because the activity declares no field for this view.
        view = Utils.findRequiredView(source, R.id.copy_iv, "method 'onViewClicked'");
        copyIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.bulk_send_tv, "method 'onViewClicked'");
        bulkSendTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.receive_tv, "method 'onViewClicked'");
        receiveTvView = view;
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
    }

    @Override
    public void unbind() {
        NftCollDetailActivity target = this.target;
        // Guards against a second unbind, since the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Cleared before the fields, so a repeated or reentrant call hits the guard.
        this.target = null;

        // Nulling the fields means the activity no longer references the views after unbinding.
        target.topBgIv = null;
        target.tabIndicator = null;
        target.viewPager = null;
        target.toolbarTopLl = null;
        target.toolbarRl = null;
        target.appBarLayout = null;
        target.toolbarBackBlackIv = null;
        target.titleAvatarIv = null;
        target.avatarIv = null;
        target.titleCoinNameTv = null;
        target.coinNameTv = null;
        target.viewTypeIv = null;
        target.contractAddressTv = null;
        target.protocolTv = null;
        target.floorPriceTv = null;
        target.operateLl = null;
        target.topView = null;

        // Detaching each listener removes the closure's reference to the activity before the
        // stored view is dropped.
        toolbarBackBlackIvView.setOnClickListener(null);
        toolbarBackBlackIvView = null;
        viewTypeIvView.setOnClickListener(null);
        viewTypeIvView = null;
        copyIvView.setOnClickListener(null);
        copyIvView = null;
        bulkSendTvView.setOnClickListener(null);
        bulkSendTvView = null;
        receiveTvView.setOnClickListener(null);
        receiveTvView = null;
        toolbarBackWhiteIvView.setOnClickListener(null);
        toolbarBackWhiteIvView = null;

        // The base class unbinds last, after this class has released everything it set.
        super.unbind();
    }
}
