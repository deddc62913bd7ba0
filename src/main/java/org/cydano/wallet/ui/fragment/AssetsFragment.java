/*
 * Shows the current wallet's token balances in a pull-to-refresh list and keeps their prices
 * current. A successful balance request fills the adapter and starts the price request. That
 * request answers first from cache and then from the network, and each answer feeds prices into
 * the adapter and posts market and total events on the bus. Each finished price request schedules
 * a handler message that runs it again, so prices refresh in a loop until the view is destroyed.
 */
package org.cydano.wallet.ui.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.io.Serializable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.cydano.wallet.R;
import org.cydano.wallet.adapter.AssetsAdapter;
import org.cydano.wallet.callback.ResultCallback;
import org.cydano.wallet.constant.Constant;
import org.cydano.wallet.constant.EventCode;
import org.cydano.wallet.entity.rsponse.QuoteResponse;
import org.cydano.wallet.entity.rsponse.TokenBalanceResponse;
import org.cydano.wallet.eventbus.EventMessage;
import org.cydano.wallet.eventbus.EventUtils;
import org.cydano.wallet.ui.activity.AssetTransactionRecordActivity;
import org.cydano.wallet.utils.ConvertUtils;
import org.cydano.wallet.utils.Urls;
import org.cydano.wallet.view.ItemDecorationAssets;

/**
 * 我的资产
 */
public class AssetsFragment extends BaseFragment {


    @BindView(R.id.assets_lv)
    RecyclerView assetsLv;

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    /**
     * Empty-state view the adapter shows when the balance request reports failure; it is inflated
     * once in init and reused.
     */
    private View notDataView;
    private AssetsAdapter assetsAdapter;
    /**
     * Delay between price refreshes in milliseconds: 3 × 60 × 1000 = 180000, i.e. three minutes.
     */
    private int mRefreshTime = 3 * 60 * 1000;

    public AssetsFragment() {
    }


    @Override
    protected int layoutResource() {
        return R.layout.fragment_assets;
    }

    /**
     * Runs first of the three setup hooks, after the views are bound, so the adapter exists before
     * listeners attach and data loads. Bus registration here is paired with unregistering in
     * onDestroyView.
     */
    @Override
    protected void init() {
        EventUtils.register(this);
        // Passing the list's parent with attachToRoot false gives the view matching layout params
        // without adding it to the hierarchy.
        notDataView = getLayoutInflater().inflate(R.layout.no_data_layout, (ViewGroup) assetsLv.getParent(), false);
        // 刷新样式
        swipeLayout.setColorSchemeColors(ContextCompat.getColor(getContext(), R.color.blue));
        assetsAdapter = new AssetsAdapter();
        assetsLv.addItemDecoration(new ItemDecorationAssets(14));
        assetsLv.setLayoutManager(new LinearLayoutManager(getContext()));
        assetsLv.setAdapter(assetsAdapter);
    }

    @Override
    protected void initListener() {
        // Opens the transaction record screen for the tapped asset; the item is cast to
        // Serializable for the extra, so the adapter's item type must implement it.
        assetsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                pushActivity(new Intent(getContext(), AssetTransactionRecordActivity.class)
                        .putExtra("asset_info", (Serializable) assetsAdapter.getItem(position)));
            }
        });

        // A pull reloads balances without the blocking dialog, since the swipe spinner already
        // shows progress.
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getAllTokenBalance(false);
            }
        });
        assetsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                pushActivity(new Intent(getContext(), AssetTransactionRecordActivity.class)
                        .putExtra("asset_info", (Serializable) assetsAdapter.getItem(position)));
            }
        });

    }

    @Override
    protected void initData() {
        getAllTokenBalance(false);
        boolean show = SPUtils.getInstance().getBoolean("show_plaintext", true);
        assetsAdapter.showPlaintext(show);
    }


    /**
     * Fetches all token balances of the address saved under current_wallet_address. When flag is
     * true a process dialog covers the request from start to finish; wallet switches pass true,
     * while the first load and pull-to-refresh pass false. Tagging with this fragment lets
     * onDestroyView cancel the request.
     */
    public void getAllTokenBalance(final boolean flag) {
        String walletAddress = SPUtils.getInstance().getString("current_wallet_address");
        OkGo.<TokenBalanceResponse>get(Urls.GET_ALL_TOKEN_BALANCE)
                .params("instanceId", Constant.CURRENT_INSTANCE_ID)
                .params("address", walletAddress)
                .tag(this)
                .execute(new ResultCallback<TokenBalanceResponse>() {

                    @Override
                    public void onStart(Request<TokenBalanceResponse, ? extends Request> request) {
                        super.onStart(request);
                        if (flag) {
                            showProcessDialog();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (flag) {
                            hideProcessDialog();
                        }
                    }

                    @Override
                    public void onSuccess(Response<TokenBalanceResponse> response) {
                        try {
                            TokenBalanceResponse tokenBalanceResponse = response.body();
                            if (tokenBalanceResponse.isFlag()) {
                                assetsAdapter.setNewData(tokenBalanceResponse.getData());
                                getQuoteData();
                            } else {
                                // The spinner is stopped here because getQuoteData, which stops it
                                // on the success path, is not reached on this branch.
                                if(swipeLayout.isRefreshing()) {
                                    swipeLayout.setRefreshing(false);
                                }
                                assetsAdapter.setEmptyView(notDataView);
                                assetsAdapter.setNewData(null);
                                // Posting 0.00 resets any displayed total instead of leaving the
                                // previous value.
                                EventUtils.post(new EventMessage<Object>(EventCode.UPDATE_TOTALASSETS, "0.00"));
                            }
                        } catch(Exception e) {
                            toast(e.getMessage());
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<TokenBalanceResponse> response) {
                        if(swipeLayout.isRefreshing()) {
                            swipeLayout.setRefreshing(false);
                        }
                        toastError(response.getException());
                    }
                });
    }

    /**
     * Each message triggers one price request, and that request's onFinish schedules the next
     * message, which forms the periodic refresh.
     */
    private Handler mHandle = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            getQuoteData();
        }
    };

    /**
     * With first-cache-then-request, a stored response reaches onCacheSuccess at once and the
     * network response later reaches onSuccess, so prices appear immediately and then update. The
     * fixed cache key makes every call share one entry.
     */
    private void getQuoteData() {
        OkGo.<QuoteResponse>get("https://service.assets.example/api/v1/getPrice")
                .tag(this)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .cacheTime(-1L)
                .cacheKey("https://service.assets.example/api/v1/getPrice")
                .execute(new ResultCallback<QuoteResponse>() {

                    @Override
                    public void onFinish() {
                        if (swipeLayout.isRefreshing()) {
                            swipeLayout.setRefreshing(false);
                        }
                        // Removing pending message 0 before scheduling keeps a single refresh
                        // pending, even when a balance reload also starts a price request;
                        // otherwise each call would add a parallel loop.
                        mHandle.removeMessages(0);
                        mHandle.sendEmptyMessageDelayed(0, mRefreshTime);
                    }

                    @Override
                    public void onSuccess(Response<QuoteResponse> response) {
                        try {
                            handleData(response.body());
                        } catch(Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onCacheSuccess(Response<QuoteResponse> response) {
                        try {
                            handleData(response.body());
                        } catch(Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Failures are ignored here, but onFinish still schedules the next attempt in
                    // three minutes.
                    @Override
                    public void onError(Response<QuoteResponse> response) {
                        //do Nothing
                    }
                });
    }

    /**
     * Null or empty price lists are ignored. The list is posted sticky so subscribers that
     * register later still get it. The adapter computes a total from the new prices, which is
     * formatted and posted.
     */
    private void handleData(QuoteResponse response) {
        if(response.getData() != null && response.getData().size() > 0) {
            EventUtils.postSticky(new EventMessage<Object>(EventCode.UPDATE_MARKET, response.getData()));
            EventUtils.post(new EventMessage<Object>(EventCode.UPDATE_TOTALASSETS,
                    ConvertUtils.getPriceFormat(assetsAdapter.setPrice(response.getData()))));
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage message) {
        if (message.getCode() == EventCode.UPDATE_WALLET) {
            getAllTokenBalance(true);
        }
        if (message.getCode() == EventCode.SHOW_PLAINTEXT) {
            // The payload is parsed from its string form; only "true" in any letter case turns
            // plaintext on.
            assetsAdapter.showPlaintext(Boolean.parseBoolean(message.getData().toString()));
        }
        if (message.getCode() == EventCode.UPDATE_NODE_NETWORK) {
            getAllTokenBalance(false);
        }
        if (message.getCode() == EventCode.EXCHANGE_UNIT) {
            assetsAdapter.notifyDataSetChanged();
        }
    }

    public String getNacTokenBalance(){
        return assetsAdapter.getNacTokenBalance();
    }
    public double getNacTokenPrice(){
        return assetsAdapter.getNacTokenPrice();
    }

    /**
     * The base call cancels tagged requests and unbinds the views. Unregistering and removing the
     * pending message then stop events and the three-minute loop from reaching the destroyed
     * views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventUtils.unregister(this);
        mHandle.removeMessages(0);
    }
}
