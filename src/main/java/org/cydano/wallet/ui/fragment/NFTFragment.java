/*
 * Shows a paged list of NFT collections for the wallet address saved in shared preferences, loaded
 * with OkGo from the collection-list endpoint. init builds the list and its empty view,
 * initListener wires pull-to-refresh and load-more, and initData fetches the first page. All
 * fetches share mPageNum and isRefresh: refresh() resets them so the next response replaces the
 * list, while load-more clears isRefresh so the response is appended. Wallet and node-network
 * change events arriving over EventBus reset paging and reload.
 */
package org.cydano.wallet.ui.fragment;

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
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.base.Request;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.cydano.wallet.R;
import org.cydano.wallet.adapter.NFTCollAdapter;
import org.cydano.wallet.callback.ResultCallback;
import org.cydano.wallet.constant.Constant;
import org.cydano.wallet.constant.EventCode;
import org.cydano.wallet.entity.rsponse.NftCollResponse;
import org.cydano.wallet.eventbus.EventMessage;
import org.cydano.wallet.eventbus.EventUtils;
import org.cydano.wallet.utils.Logger;
import org.cydano.wallet.utils.Urls;
import org.cydano.wallet.view.ItemDecorationCollection;

public class NFTFragment extends BaseFragment {
    @BindView(R.id.collection_lv)
    RecyclerView collectionLv;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    /**
     * Decides whether setData replaces or appends the adapter contents, and whether onError
     * reports a load-more failure; refresh() sets it true and the load-more listener sets it
     * false.
     */
    private boolean isRefresh = true;
    /**
     * Next 1-based page to request; only setData advances it, so a failed request leaves it
     * unchanged and the same page is asked for again.
     */
    private int mPageNum = 1;
    private NFTCollAdapter nftCollAdapter;
    private View notDataView;

    public NFTFragment() {
    }

    @Override
    protected int layoutResource() {
        return R.layout.fragment_nft;
    }

    @Override
    protected void init() {
        // Registered here and unregistered in onDestroyView, so events are received only while the
        // view exists.
        EventUtils.register(this);
        isRefresh = true;
        mPageNum = 1;
        // Inflated against the list's parent but not attached, so the adapter can later show it as
        // its empty view.
        notDataView = getLayoutInflater().inflate(R.layout.no_data_layout, (ViewGroup) collectionLv.getParent(), false);
        swipeLayout.setColorSchemeColors(ContextCompat.getColor(getContext(), R.color.blue));
        nftCollAdapter = new NFTCollAdapter();
        collectionLv.addItemDecoration(new ItemDecorationCollection(20));
        collectionLv.setLayoutManager(new LinearLayoutManager(getContext()));
        collectionLv.setAdapter(nftCollAdapter);
    }

    @Override
    protected void initListener() {
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // refresh() must run first so the request carries page 1 and the response replaces
                // the list instead of being appended.
                refresh();
                getNtfCollList(false);
            }
        });

        nftCollAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page number is not reset here because mPageNum already points one past the
                // last page loaded.
                isRefresh = false;
                getNtfCollList(false);
            }
        }, collectionLv);
    }

    @Override
    protected void initData() {
        getNtfCollList(false);
    }

    public void refresh() {
        mPageNum = 1;
        isRefresh = true;
    }

    public void getNtfCollList(boolean showLoading) {
        // The address is read again on every call, so a reload after a wallet switch uses the new
        // address.
        String currentWalletAddress = SPUtils.getInstance().getString("current_wallet_address");
        GetRequest<NftCollResponse> request = OkGo.<NftCollResponse>get(Urls.GET_NTFCOLL_LIST)
                .params("instanceId", Constant.CURRENT_INSTANCE_ID)
                .params("walletAddress", currentWalletAddress)
                .params("pageNum", mPageNum);
        // Tags the request with this fragment so OkGo can find and cancel it by that tag.
        request.tag(this);
        request.execute(new ResultCallback<NftCollResponse>() {
            @Override
            public void onStart(Request<NftCollResponse, ? extends Request> request) {
                super.onStart(request);
                if (showLoading) {
                    showProcessDialog();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (showLoading) {
                    hideProcessDialog();
                }
                // The null check covers onFinish running after unbind has cleared the bound view
                // field.
                if (swipeLayout != null && swipeLayout.isRefreshing()) {
                    swipeLayout.setRefreshing(false);
                }
            }

            @Override
            public void onSuccess(Response<NftCollResponse> response) {
                try {
                    NftCollResponse nftCollResponse = response.body();
                    // If the flag is false, the list is emptied and the server's message is shown.
                    if (nftCollResponse.isFlag()) {
                        setData(nftCollResponse);
                    } else {
                        nftCollAdapter.setNewData(null);
                        toast(nftCollResponse.getMessage());
                    }
                } catch (Exception e) {
                    // Failures while reading the body, such as a null body or null data, are only
                    // printed and the list is left as it was.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<NftCollResponse> response) {
                Logger.d("NFTFragment", response.getException().getMessage());
                toastError(response.getException());
                // The adapter is told only when appending, so that its load-more footer leaves the
                // loading state.
                if (!isRefresh) {
                    nftCollAdapter.loadMoreFail();
                }
            }
        });
    }

    private void setData(NftCollResponse nftCollResponse) {
        List<NftCollResponse.DataBean.ContentBean> nftCollList = nftCollResponse.getData().getContent();
        // The page counter is advanced before it is compared with totalPages. For example, after
        // page 3 of 3 it becomes 4, 4 > 3 holds and load-more ends. After page 2 of 3 it becomes
        // 3, 3 > 3 fails and load-more stays available.
        mPageNum++;
        int nftCollSize = nftCollList == null ? 0 : nftCollList.size();
        if (isRefresh) {
            nftCollAdapter.setNewData(nftCollList);
            // The empty view is set only when a refresh returns no items; an empty appended page
            // leaves the list unchanged.
            if (nftCollSize < 1) {
                nftCollAdapter.setEmptyView(notDataView);
            }
        } else {
            if (nftCollSize > 0) {
                nftCollAdapter.addData(nftCollList);
            }
        }
        if (mPageNum > nftCollResponse.getData().getTotalPages()) {
            nftCollAdapter.loadMoreEnd(true);
        } else {
            nftCollAdapter.loadMoreComplete();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage event) {
        // Both events restart from page 1, but a wallet change shows the progress dialog while a
        // network change reloads without it.
        if (event.getCode() == EventCode.UPDATE_WALLET) {
            refresh();
            getNtfCollList(true);
        }

        if (event.getCode() == EventCode.UPDATE_NODE_NETWORK) {
            refresh();
            getNtfCollList(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventUtils.unregister(this);
    }

}
