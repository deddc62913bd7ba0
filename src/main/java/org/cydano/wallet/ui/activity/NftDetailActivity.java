/*
 * Shows one NFT item: the activity reads an item from the launching intent, asks the server for
 * its full detail, and fills the text views, a two-column attribute grid and three images from the
 * reply. init sets up the transparent status bar, the fade distance and the grid, initListener
 * ties the toolbar's alpha to how far the app bar has collapsed, and initData starts the first
 * request without a progress dialog. mNftItemInfo is the shared state: each successful reply
 * replaces it while keeping the earlier cover icon, and the click handler forwards it to the
 * transfer and collection screens or re-requests it on refresh. The activity registers with the
 * event bus in init, unregisters in onDestroy, and finishes when a FINISH_ACTIVITY event arrives.
 */
package org.cydano.wallet.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.lzy.okgo.request.base.Request;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.cydano.wallet.R;
import org.cydano.wallet.adapter.AttributeAdapter;
import org.cydano.wallet.callback.ResultCallback;
import org.cydano.wallet.constant.EventCode;
import org.cydano.wallet.entity.NftItemEntity;
import org.cydano.wallet.entity.WalletEntity;
import org.cydano.wallet.entity.rsponse.NtfItemResponse;
import org.cydano.wallet.eventbus.EventMessage;
import org.cydano.wallet.eventbus.EventUtils;
import org.cydano.wallet.utils.DaoUtils;
import org.cydano.wallet.utils.Urls;
import org.cydano.wallet.view.SpaceItemAttributeDecoration;

public class NftDetailActivity extends BaseActivity {
    @BindView(R.id.attributes_lv)
    RecyclerView attributesLv;
    @BindView(R.id.head_portrait_iv)
    ImageView headPortraitIv;
    @BindView(R.id.top_bg_iv)
    ImageView topBgIv;
    @BindView(R.id.nft_img_iv)
    ImageView nftImgIv;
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
    @BindView(R.id.title_coin_name_tv)
    TextView titleCoinNameTv;
    @BindView(R.id.coin_name_tv)
    TextView coinNameTv;
    @BindView(R.id.nft_coll_name_tv)
    TextView nftCollNameTv;
    @BindView(R.id.contract_address_tv)
    TextView contractAddressTv;
    @BindView(R.id.token_id_tv)
    TextView tokenIdTv;
    @BindView(R.id.protocol_tv)
    TextView protocolTv;
    /**
     * Holds the intent extra at first and may be null if the extra is absent; after a successful
     * reply it holds the server's entity with the cover icon copied over. Null blocks the request,
     * transfer and refresh, but the collection click still forwards it as is.
     */
    private NftItemEntity mNftItemInfo;

    /**
     * Pixel distance of collapse at which the fading toolbar parts reach alpha 1; set in init and
     * read by the offset listener.
     */
    private int maxVerticalOffset;
    private AttributeAdapter attributeAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nft_detail);

    }

    @Override
    protected void init() {
        EventUtils.register(this);
        BarUtils.transparentStatusBar(this);
        // scroll distance over which the collapsed toolbar fades in
        maxVerticalOffset = BarUtils.getStatusBarHeight() + ConvertUtils.dp2px(48) + ConvertUtils.dp2px(200);
        BarUtils.addMarginTopEqualStatusBarHeight(toolbarRl);
        attributesLv.addItemDecoration(new SpaceItemAttributeDecoration());
        // Two columns, so attributes are laid out in pairs per row.
        attributesLv.setLayoutManager(new GridLayoutManager(this, 2));
        attributeAdapter = new AttributeAdapter();
        attributesLv.setAdapter(attributeAdapter);

    }

    @Override
    protected void initListener() {
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                Log.d("appBarLayoutoffset22", (verticalOffset) + "");
                // verticalOffset is 0 when the bar is fully expanded and grows negative as it
                // collapses, so negating it gives a fraction that rises from 0. Example: with a 48
                // px status bar and density 2, maxVerticalOffset is 48 + 96 + 400 = 544, so an
                // offset of -272 gives alpha 0.5 and -544 gives 1.
                float mAlphaFraction = (float) (verticalOffset * -1) / maxVerticalOffset;
                Log.d("appBarLayoutoffset", mAlphaFraction + "");
                toolbarTopLl.setAlpha(mAlphaFraction);
                toolbarBackBlackIv.setAlpha(mAlphaFraction);
                titleAvatarIv.setAlpha(mAlphaFraction);
                titleCoinNameTv.setAlpha(mAlphaFraction);

            }
        });
    }

    @Override
    protected void initData() {
        // The same "nft_item_info" key is used when this item is forwarded to the next screens.
        mNftItemInfo = (NftItemEntity) getIntent().getSerializableExtra("nft_item_info");
        if (null != mNftItemInfo) {
            getNtfitemDetail(false);
        }
        // contractAddressTv shows the current wallet's address from the local store, not a value
        // from the item response. It stays empty when no wallet matches.
        String currentWalletAddress = SPUtils.getInstance().getString("current_wallet_address");
        WalletEntity walletInfo = DaoUtils.getInstance().getWalletInfoByAddress(currentWalletAddress);
        if (null != walletInfo) {
            contractAddressTv.setText(walletInfo.getAddress());
        }
    }

    /**
     * isLoading only decides whether a progress dialog wraps the request: initData passes false
     * and the refresh button passes true. mNftItemInfo must be non-null, which both callers check;
     * the request is tagged with this activity.
     */
    public void getNtfitemDetail(boolean isLoading) {
        String currentWalletAddress = SPUtils.getInstance().getString("current_wallet_address");
        OkGo.<NtfItemResponse>get(Urls.GET_NTFITEM_DETAIL)
                .params("instanceId", mNftItemInfo.getInstanceId())
                .params("walletAddress", currentWalletAddress)
                .params("collTokenId", mNftItemInfo.getNftItemTokenId())
                .params("nftItemId", mNftItemInfo.getNftItemId())
                .tag(this)
                .execute(new ResultCallback<NtfItemResponse>() {
                    @Override
                    public void onFinish() {
                        if (isLoading) {
                            hideProcessDialog();
                        }
                    }

                    @Override
                    public void onStart(Request<NtfItemResponse, ? extends Request> request) {
                        if (isLoading) {
                            showProcessDialog();
                        }

                    }

                    @Override
                    public void onSuccess(Response<NtfItemResponse> response) {
                        // Any exception while reading or binding the reply, such as a null body or
                        // null data, is printed and swallowed, so the screen keeps its previous
                        // content.
                        try {
                            NtfItemResponse ntfItemResponse = response.body();
                            if (ntfItemResponse.isFlag()) {
                                // The cover icon is saved before the whole entity is replaced and
                                // then copied back, so headPortraitIv and the transfer extra keep
                                // the icon from the intent.
                                String coverIcon = mNftItemInfo.getCoverIcon();
                                mNftItemInfo = ntfItemResponse.getData();
                                mNftItemInfo.setCoverIcon(coverIcon);
                                String name = ntfItemResponse.getData().getNftItemName();
                                coinNameTv.setText(name);
                                titleCoinNameTv.setText(name);
                                nftCollNameTv.setText(ntfItemResponse.getData().getNftCollName());
                                // Concatenating with "" turns the id into its text form for the
                                // view, and the copy action later reads that text back.
                                tokenIdTv.setText("" + ntfItemResponse.getData().getNftItemId());
                                protocolTv.setText(ntfItemResponse.getData().getNftItemProtocol());
                                attributeAdapter.setNewData(ntfItemResponse.getData().getNftItemAttrList());
                                // Loading as a Bitmap into a custom target lets one decoded image
                                // fill both the large view and the title avatar, plus a blurred
                                // copy (scale 0.5, radius 20) for the header background.
                                Glide.with(NftDetailActivity.this).asBitmap().load(ntfItemResponse.getData().getNftItemImageUrl()).into(new CustomTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                        nftImgIv.setImageBitmap(resource);
                                        titleAvatarIv.setImageBitmap(resource);
                                        Bitmap blurBitmap = ImageUtils.fastBlur(resource, 0.5f, 20);
                                        topBgIv.setImageBitmap(blurBitmap);
                                    }

                                    // Nothing is done when the load is cleared, so the views keep
                                    // the last bitmap they were given.
                                    @Override
                                    public void onLoadCleared(Drawable placeholder) {

                                    }
                                });
                                Glide.with(NftDetailActivity.this).load(mNftItemInfo.getCoverIcon()).into(headPortraitIv);

                            } else {
                                // A reply flagged as failed shows the server's message and leaves
                                // mNftItemInfo and the views unchanged.
                                toast(ntfItemResponse.getMessage());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Response<NtfItemResponse> response) {
                        // Network or parsing failures reach here instead of onSuccess and are
                        // shown as a toast built from the exception.
                        toastError(response.getException());
                    }
                });
    }

    /**
     * One handler serves all seven ids; the generated binding class routes each view's click here.
     */
    @OnClick({R.id.toolbar_back_black_iv, R.id.transfer_btn, R.id.coll_info_rl, R.id.refresh_iv, R.id.contract_address_tv, R.id.token_id_tv, R.id.toolbar_back_white_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back_white_iv:
            case R.id.toolbar_back_black_iv:
                finish();
                break;
            case R.id.transfer_btn:
                if (null != mNftItemInfo) {
                    // The transfer screen receives a list under "nft_item_info", so the single
                    // item is wrapped, and the cover icon is passed as a separate extra.
                    List<NftItemEntity> nftItemInfos = new ArrayList();
                    nftItemInfos.add(mNftItemInfo);
                    pushActivity(new Intent(NftDetailActivity.this, NFTIncreaseActivity.class)
                            .putExtra("nft_item_info", (Serializable) nftItemInfos)
                            .putExtra("coverIcon", mNftItemInfo.getCoverIcon()));

                }

                break;
            case R.id.coll_info_rl:
                // Unlike the transfer branch, this passes the single entity rather than a list,
                // sets isSendWalletAddress to false, and has no null check.
                startActivity(new Intent(this, NftCollDetailActivity.class).putExtra("isSendWalletAddress", false).putExtra("nft_item_info", mNftItemInfo));
                break;
            case R.id.refresh_iv:
                if (null != mNftItemInfo) {
                    getNtfitemDetail(true);
                }
                break;
            case R.id.contract_address_tv:
                // Copies whatever text the view shows, which is empty when no wallet matched the
                // stored address.
                ClipboardUtils.copyText(contractAddressTv.getText().toString());
                toast(R.string.copy_to_clipboard);
                break;
            case R.id.token_id_tv:
                ClipboardUtils.copyText(tokenIdTv.getText().toString());
                toast(R.string.copy_to_clipboard);
                break;
        }
    }


    /**
     * Delivered on the main thread so finish() runs there; codes other than FINISH_ACTIVITY are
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
        // Pairs with the register call in init, so the bus drops its reference to this activity
        // once it is destroyed.
        EventUtils.unregister(this);
    }
}
