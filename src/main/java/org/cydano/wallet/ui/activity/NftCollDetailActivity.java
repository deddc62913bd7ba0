/*
 * Shows one NFT collection: init reads the item and a send-mode flag from the intent and builds a
 * two-page ViewPager2 (collection list, then introduction) with a tab strip. initData depends on
 * init having stored the item: if one is present, it fetches the collection detail over HTTP. A
 * successful response fills the header texts, loads the cover bitmap into both avatars and a
 * blurred background, and hands the data to the introduction fragment as arguments. App bar
 * scrolling fades in the collapsed toolbar, and onViewClicked routes every bound click. An
 * EventBus subscription, registered in init and removed in onDestroy, lets a FINISH_ACTIVITY event
 * close the screen.
 */
package org.cydano.wallet.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.appbar.AppBarLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.cydano.wallet.R;
import org.cydano.wallet.adapter.ViewAllAdapter;
import org.cydano.wallet.callback.ResultCallback;
import org.cydano.wallet.constant.EventCode;
import org.cydano.wallet.entity.NftItemEntity;
import org.cydano.wallet.entity.rsponse.NftCollDetailResponse;
import org.cydano.wallet.eventbus.EventMessage;
import org.cydano.wallet.eventbus.EventUtils;
import org.cydano.wallet.ui.fragment.CollectionFragment;
import org.cydano.wallet.ui.fragment.IntroduceFragment;
import org.cydano.wallet.utils.Urls;
import org.cydano.wallet.view.tabindicator.CommonNavigator;
import org.cydano.wallet.view.tabindicator.CommonNavigatorAdapter;
import org.cydano.wallet.view.tabindicator.IPagerIndicator;
import org.cydano.wallet.view.tabindicator.IPagerTitleView;
import org.cydano.wallet.view.tabindicator.LinePagerIndicator;
import org.cydano.wallet.view.tabindicator.LinePagerIndicator2;
import org.cydano.wallet.view.tabindicator.MyIndicator;
import org.cydano.wallet.view.tabindicator.SimplePagerTitleView;
import org.cydano.wallet.view.tabindicator.ViewPagerHelper;

/**
 * View fields come from the BindView annotations, so they are usable only after binding against
 * the layout set in onCreate.
 */
public class NftCollDetailActivity extends BaseActivity {

    @BindView(R.id.top_bg_iv)
    ImageView topBgIv;
    @BindView(R.id.tab_indicator)
    MyIndicator tabIndicator;
    @BindView(R.id.view_pager)
    ViewPager2 viewPager;
    @BindView(R.id.toolbar_top_ll)
    LinearLayout toolbarTopLl;
    @BindView(R.id.toolbar_rl)
    RelativeLayout toolbarRl;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.toolbar_back_black_iv)
    ImageView toolbarBackBlackIv;
    @BindView(R.id.title_avatar_iv)
    ImageView titleAvatarIv;
    @BindView(R.id.avatar_iv)
    ImageView avatarIv;
    @BindView(R.id.title_coin_name_tv)
    TextView titleCoinNameTv;
    @BindView(R.id.coin_name_tv)
    TextView coinNameTv;
    @BindView(R.id.view_type_iv)
    ImageView viewTypeIv;
    @BindView(R.id.contract_address_tv)
    TextView contractAddressTv;
    @BindView(R.id.protocol_tv)
    TextView protocolTv;
    @BindView(R.id.floor_price_tv)
    TextView floorPriceTv;
    @BindView(R.id.operate_ll)
    LinearLayout operateLl;
    @BindView(R.id.top_view)
    RelativeLayout topView;

    /**
     * Kept as fields so that onViewClicked and the fetch callback can reach the two pages after
     * the adapter owns them.
     */
    private CollectionFragment collectionFragment;
    private IntroduceFragment introduceFragment;

    /**
     * String resource ids for the tab titles, in page order; index 0 is the collection tab that
     * updateCollectionTabText renames.
     */
    private static final int[] mTabList = new int[]{
            R.string.collection, R.string.introduce
    };
    /**
     * Filled as the navigator creates title views, so index 0 is the collection title once the
     * tabs exist.
     */
    private List<SimplePagerTitleView> mTabTextList = new ArrayList<>();
    /**
     * Collapse distance in pixels at which the toolbar becomes fully opaque; set in init and read
     * by the offset listener.
     */
    private int maxVerticalOffset;

    private NftItemEntity mNftItemInfo;
    /**
     * Stays null until a detail fetch succeeds; bulk send and receive ignore clicks while it is
     * null.
     */
    private NftCollDetailResponse.DataBean mNftCollInfo;
    /**
     * Defaults to true when the intent lacks the extra; false hides the operation row and shortens
     * the header.
     */
    private boolean isSendWalletAddress = true;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nftcoll_detail);
    }

    @Override
    protected void init() {
        // Paired with the unregister in onDestroy.
        EventUtils.register(this);
        isSendWalletAddress = getIntent().getBooleanExtra("isSendWalletAddress", true);
        // Null when the extra is absent, in which case initData sends no request.
        mNftItemInfo = (NftItemEntity) getIntent().getSerializableExtra("nft_item_info");

        BarUtils.transparentStatusBar(this);
        List<Fragment> fragments = new ArrayList<>();
        collectionFragment = new CollectionFragment();
        Bundle bundle = new Bundle();
        // The collection page gets the same item and flag through its arguments.
        bundle.putSerializable("nft_item_info", mNftItemInfo);
        bundle.putBoolean("isSendWalletAddress", isSendWalletAddress);
        collectionFragment.setArguments(bundle);
        // Receives its arguments only later, after the detail request succeeds.
        introduceFragment = new IntroduceFragment();
        fragments.add(collectionFragment);
        fragments.add(introduceFragment);

        ViewAllAdapter fragmentAllAdapter = new ViewAllAdapter(this, fragments);
        viewPager.setAdapter(fragmentAllAdapter);
        // Passing false jumps to the first page without animation.
        viewPager.setCurrentItem(0, false);
        initIndicator();

        // Status bar height plus 48dp plus 20dp; for example, a 72px status bar at density 3 gives
        // 72 + 144 + 60 = 276px.
        maxVerticalOffset = BarUtils.getStatusBarHeight() + ConvertUtils.dp2px(48) + ConvertUtils.dp2px(20);
        // Needed because the status bar was made transparent, so the toolbar would otherwise sit
        // under it.
        BarUtils.addMarginTopEqualStatusBarHeight(toolbarRl);

        // Without send mode, the operation row is removed and the header is cut to 260dp. A
        // negative bottom margin of 80dp then pulls the following content up over it. The cast
        // assumes topView's parent is the AppBarLayout.
        if (!isSendWalletAddress) {
            operateLl.setVisibility(View.GONE);
            ViewGroup.LayoutParams layoutParams = topView.getLayoutParams();
            AppBarLayout.LayoutParams layoutParams2 = (AppBarLayout.LayoutParams) layoutParams;
            layoutParams2.height = ConvertUtils.dp2px(260);
            layoutParams2.bottomMargin = -ConvertUtils.dp2px(80);
        }

    }

    @Override
    protected void initListener() {
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(@NonNull AppBarLayout appBarLayout, int i) {
                Log.d("appBarLayoutoffset22", i+"");
                // The offset is 0 when fully expanded and goes negative as the bar collapses.
                // Negating it and dividing by maxVerticalOffset gives the alpha: for example, -138
                // / 276 gives 0.5.
                Float offset2 = i * -1f / maxVerticalOffset;
                Log.d("appBarLayoutoffset", offset2+"");
                toolbarTopLl.setAlpha(offset2);
                toolbarBackBlackIv.setAlpha(offset2);
                titleAvatarIv.setAlpha(offset2);
                titleCoinNameTv.setAlpha(offset2);
            }
        });
    }

    @Override
    protected void initData() {
        // Without an item, there is no id to query, so the header keeps its layout defaults.
        if (mNftItemInfo != null) {
            getNtfCollDetail();
        }
    }

    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setPadding(0, 0, 0, 0);

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // mTabList is a static non-null array, so this always returns 2.
                return mTabList == null ? 0 : mTabList.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView clipPagerTitleView = new SimplePagerTitleView(context);
                clipPagerTitleView.setPadding(ConvertUtils.dp2px(10), 0, ConvertUtils.dp2px(10), 0);
                clipPagerTitleView.setText(mTabList[index]);
                clipPagerTitleView.setNormalColor(ContextCompat.getColor(NftCollDetailActivity.this, R.color.text_sub_color));
                clipPagerTitleView.setSelectedColor(ContextCompat.getColor(NftCollDetailActivity.this, R.color.text_color));
                clipPagerTitleView.setTextSize(16);
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a tab scrolls the pager to that page with animation.
                        viewPager.setCurrentItem(index, true);
                    }
                });
                // Collected here so updateCollectionTabText can rewrite the first title later.
                mTabTextList.add(clipPagerTitleView);
                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator2 indicator = new LinePagerIndicator2(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(ContextCompat.getColor(NftCollDetailActivity.this, R.color.text_color));
                return indicator;
            }
        });
        tabIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(tabIndicator, viewPager);
    }

    /**
     * Sets the first tab to the collection label followed by a space and the count. For example, a
     * total of 12 gives the label plus " 12". This does nothing before the title views have been
     * created.
     */
    public void updateCollectionTabText(int total) {
        if (mTabTextList != null && mTabTextList.size() > 0) {
            mTabTextList.get(0).setText(getString(mTabList[0]) + " " + total);
        }
    }

    //获取NFT藏品详情
    public void getNtfCollDetail() {
        String walletAddress = SPUtils.getInstance().getString("current_wallet_address");
        // The query names the item's instance and token id plus the wallet address stored under
        // "current_wallet_address".
        GetRequest<NftCollDetailResponse> request = OkGo.<NftCollDetailResponse>get(Urls.GET_NTFCOLL_DETAIL)
                .params("instanceId", mNftItemInfo.getInstanceId())
                .params("walletAddress", walletAddress)
                .params("collTokenId", mNftItemInfo.getNftItemTokenId());
        // Tagging with the activity lets the request be cancelled by that tag.
        request.tag(this);
        request.execute(new ResultCallback<NftCollDetailResponse>() {

            @Override
            public void onSuccess(Response<NftCollDetailResponse> response) {
                // Any exception while reading the body or updating views is printed and swallowed,
                // which can leave the header only partly filled.
                try {
                    NftCollDetailResponse res = response.body();
                    // A false flag means the server rejected the request, and its message is shown
                    // instead.
                    if (res.isFlag()){
                        mNftCollInfo = res.getData();
                        protocolTv.setText(mNftCollInfo.getNftCollProtocol());
                        contractAddressTv.setText(mNftCollInfo.getNftCollContractAddress());
                        coinNameTv.setText(mNftCollInfo.getNftCollName());
                        titleCoinNameTv.setText(mNftCollInfo.getNftCollName());
                        floorPriceTv.setText(mNftCollInfo.getNftCollFloorPrice());

                        // The cover is loaded as a Bitmap so the same image can go to both avatars
                        // and be blurred for the background.
                        Glide.with(NftCollDetailActivity.this)
                                .asBitmap()
                                .load(mNftCollInfo.getNftCollCover().getCoverIcon())
                                .into(new CustomTarget<Bitmap>() {
                                    @Override
                                    public void onLoadCleared(@Nullable Drawable d) {}
                                    @Override
                                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

                                        avatarIv.setImageBitmap(resource);
                                        titleAvatarIv.setImageBitmap(resource);
                                        // fastBlur is called with scale 0.5 and radius 20; the
                                        // unblurred bitmap still goes to the avatars.
                                        Bitmap fastBlurBitmap = ImageUtils.fastBlur(resource, 0.5f, 20);
                                        topBgIv.setImageBitmap(fastBlurBitmap);
                                    }
                                });

                        // The whole detail object is passed to the introduction page under
                        // "introduce_info".
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("introduce_info", res.getData());
                        introduceFragment.setArguments(bundle);
                    }else{
                        toast(res.getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<NftCollDetailResponse> response) {
                // Covers network and conversion failures; only the exception is shown.
                toastError(response.getException());
            }
        });
    }

    /**
     * One handler serves all six clickable views bound in the layout.
     */
    @OnClick({R.id.toolbar_back_black_iv, R.id.toolbar_back_white_iv, R.id.copy_iv, R.id.view_type_iv, R.id.bulk_send_tv, R.id.receive_tv})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.toolbar_back_black_iv:
            case R.id.toolbar_back_white_iv:
                finish();
                break;
            case R.id.copy_iv:
                ClipboardUtils.copyText(contractAddressTv.getText().toString());
                toast(R.string.copy_to_clipboard);
                break;
            case R.id.view_type_iv:
                // Relies on the layout giving this view a tag. A tag reading "0" becomes 1 with
                // the nine-grid icon, and any other tag becomes 0 with the grid icon. Because the
                // new tag is stored as an Integer, it is compared and parsed through toString.
                if ("0".equals(viewTypeIv.getTag().toString())){
                    viewTypeIv.setTag(1);
                    viewTypeIv.setImageResource(R.mipmap.nine_grid);
                }else{
                    viewTypeIv.setTag(0);
                    viewTypeIv.setImageResource(R.mipmap.grid_view);
                }
                if (collectionFragment != null){
                    collectionFragment.changeViewType(Integer.parseInt(viewTypeIv.getTag().toString()));
                }
                break;
            case R.id.bulk_send_tv:
                // Enabled only after a successful fetch, although it forwards the item info rather
                // than the fetched collection.
                if (mNftCollInfo != null){
                    pushActivity(new Intent(NftCollDetailActivity.this, ChooseTransferNFTActivity.class)
                            .putExtra("nft_item_info", mNftItemInfo));
                }
                break;
            case R.id.receive_tv:
                // Forwards the fetched collection, so it also waits for a successful fetch.
                if (mNftCollInfo != null){
                    pushActivity(new Intent(NftCollDetailActivity.this, ReceivePaymentNFTActivity.class)
                            .putExtra("nft_collInfo", mNftCollInfo));
                }
                break;
        }
    }

    /**
     * Delivered on the main thread so it can finish the activity; every other event code is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage event) {
        switch (event.getCode()) {
            case EventCode.FINISH_ACTIVITY:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from delivering events to a destroyed activity.
        EventUtils.unregister(this);
    }

}
