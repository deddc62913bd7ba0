/*
 * Shows one NFT collection's items as a paged grid, loading each page from Urls.GET_NTFITEM_LIST
 * through OkGo. init reads the arguments and builds the grid, and initData fetches page one.
 * Pull-to-refresh and the adapter's load-more both call getNtfitemList, whose success path hands
 * the page to setData. mPageNum, isRefresh and mList are shared by these paths: a refresh resets
 * the page to 1 and clears mList, while load-more keeps appending. changeViewType rebuilds the
 * adapter from mList to switch between a two-column and a three-column layout.
 */
package org.cydano.wallet.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.cydano.wallet.R;
import org.cydano.wallet.adapter.AllCollectionAdapter;
import org.cydano.wallet.callback.ResultCallback;
import org.cydano.wallet.entity.NftItemEntity;
import org.cydano.wallet.entity.rsponse.NftCollDetailListResponse;
import org.cydano.wallet.ui.activity.NftCollDetailActivity;
import org.cydano.wallet.ui.activity.NftDetailActivity;
import org.cydano.wallet.utils.Urls;
import org.cydano.wallet.view.SpaceItemDecoration;
import org.cydano.wallet.view.SpaceItemDecoration2;

public class CollectionFragment extends BaseFragment {

    @BindView(R.id.collection_lv)
    RecyclerView collectionLv;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    /**
     * Empty-state view, inflated once in init against the list's parent for its layout params but
     * not attached. setData gives it to the adapter when a refresh returns no items.
     */
    private View notDataView;
    private AllCollectionAdapter allCollectionAdapter;
    /**
     * Every item loaded since the last refresh, kept beside the adapter's data so changeViewType
     * can build a new adapter without refetching.
     */
    private List<NftItemEntity> mList = new ArrayList<>();

    /**
     * Collection passed in by the caller. Its instance and token ids form the request, and its
     * cover icon is copied onto clicked items.
     */
    private NftItemEntity mNftItemInfo;
    /**
     * When false, getNtfitemList blanks the stored wallet address before sending it.
     */
    private boolean isSendWalletAddress = true;
    /**
     * Tells setData and the failure paths whether the pending response replaces the list (refresh)
     * or appends to it (load more).
     */
    private boolean isRefresh = true;
    /**
     * Next page to request. It starts at 1, and setData moves it forward by one after each
     * successful page.
     */
    private int mPageNum = 1;

    @Override
    protected void init() {
        final Bundle bundle = getArguments();
        if (bundle != null) {
            isSendWalletAddress = bundle.getBoolean("isSendWalletAddress", true);
            // Stays null when the argument is absent, and then initData skips the first fetch.
            mNftItemInfo = (NftItemEntity) bundle.getSerializable("nft_item_info");
        }
        notDataView = (getLayoutInflater()).inflate(R.layout.no_data_layout, (ViewGroup) collectionLv.getParent(), false);
        swipeLayout.setColorSchemeColors(ContextCompat.getColor(getContext(), R.color.blue));
        // Starts in show type 0, which matches the two-column grid and the SpaceItemDecoration set
        // just below.
        allCollectionAdapter = new AllCollectionAdapter(0);
        // changeViewType removes decoration index 0, so this must stay the only decoration added
        // to the list.
        collectionLv.addItemDecoration(new SpaceItemDecoration());
        collectionLv.setLayoutManager(new GridLayoutManager(getContext(), 2));
        collectionLv.setAdapter(allCollectionAdapter);
    }

    @Override
    protected void initListener() {
        setOnClickListener();
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The page is reset before fetching, so the request asks for page one and setData
                // takes the replace branch.
                mPageNum = 1;
                isRefresh = true;
                if (mList != null) {
                    mList.clear();
                }
                getNtfitemList();
            }
        });
        setOnLoadMoreListener();
    }

    @Override
    protected void initData() {
        // getNtfitemList reads mNftItemInfo's ids without a null check, so the first load runs
        // only when the argument was supplied.
        if (mNftItemInfo != null) {
            getNtfitemList();
        }
    }

    private void setOnLoadMoreListener() {
        allCollectionAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Marks the response as an append, so setData adds rows and a failure puts the
                // footer into its failed state.
                isRefresh = false;
                getNtfitemList();
            }
        }, collectionLv);
    }

    public void setOnClickListener() {
        allCollectionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                NftItemEntity entity = allCollectionAdapter.getItem(position);
                // The cover icon belongs to the collection, so it is set on the item before the
                // item is passed to NftDetailActivity.
                if (mNftItemInfo != null) {
                    entity.setCoverIcon(mNftItemInfo.getCoverIcon());
                }
                pushActivity(new Intent(getContext(), NftDetailActivity.class).putExtra("nft_item_info", (Serializable) allCollectionAdapter.getItem(position)));
            }
        });
    }

    /**
     * Type 0 gives two columns with SpaceItemDecoration; any other value gives three columns with
     * SpaceItemDecoration2. removeItemDecorationAt(0) replaces the single decoration added in
     * init. The new adapter is built from mList, so the item click and load-more listeners are set
     * on it again.
     */
    public void changeViewType(int showType) {
        if (showType == 0) {
            collectionLv.removeItemDecorationAt(0);
            collectionLv.addItemDecoration(new SpaceItemDecoration());
            collectionLv.setLayoutManager(new GridLayoutManager(getContext(), 2));
        } else {
            collectionLv.removeItemDecorationAt(0);
            collectionLv.addItemDecoration(new SpaceItemDecoration2());
            collectionLv.setLayoutManager(new GridLayoutManager(getContext(), 3));
        }
        // Each item in mList carries its own show type, which is updated here before the items are
        // copied into the new adapter.
        for (int i = 0; i < mList.size(); i++) {
            mList.get(i).setShowType(showType);
        }
        allCollectionAdapter = new AllCollectionAdapter(showType, new ArrayList<>(mList));
        collectionLv.setAdapter(allCollectionAdapter);
        setOnClickListener();
        setOnLoadMoreListener();
    }

    public void getNtfitemList() {
        // The current wallet address is read from SPUtils' default store under
        // "current_wallet_address".
        String walletAddress = SPUtils.getInstance().getString("current_wallet_address");
        if (!isSendWalletAddress) {
            walletAddress = "";
        }
        // The request is tagged with this fragment so OkGo can cancel it by tag. The page number
        // comes from mPageNum, which only setData advances.
        OkGo.<NftCollDetailListResponse>get(Urls.GET_NTFITEM_LIST)
                .params("instanceId", mNftItemInfo.getInstanceId())
                .params("walletAddress", walletAddress)
                .params("pageNum", mPageNum)
                .params("collTokenId", mNftItemInfo.getNftItemTokenId())
                .tag(this)
                .execute(new ResultCallback<NftCollDetailListResponse>() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // onFinish runs after both success and error. A refresh stops the spinner;
                        // a load-more footer completes on a page and fails otherwise.
                        if (swipeLayout.isRefreshing()) {
                            swipeLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onSuccess(Response<NftCollDetailListResponse> response) {
                        try {
                            NftCollDetailListResponse nftCollListResponse = response.body();
                            // A false flag counts as a server-side failure: its message is toasted
                            // and, for a load-more, the footer shows a failure. Exceptions while
                            // reading the body, such as a null body, are caught and only printed.
                            if (nftCollListResponse.isFlag()) {
                                setData(nftCollListResponse);
                                allCollectionAdapter.loadMoreComplete();
                            } else {
                                toast(nftCollListResponse.getMessage());
                                if (!isRefresh) {
                                    allCollectionAdapter.loadMoreFail();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<NftCollDetailListResponse> response) {
                        toastError(response.getException());
                        // A refresh failure needs no footer change, because the spinner is stopped
                        // in onFinish.
                        if (!isRefresh) {
                            allCollectionAdapter.loadMoreFail();
                        }
                    }
                });
    }

    private void setData(NftCollDetailListResponse nftCollListResponse) {
        List<NftItemEntity> datas = nftCollListResponse.getData().getContent();
        // The counter advances even for an empty page, so the end check below compares against the
        // page that would be asked for next.
        mPageNum = mPageNum + 1;
        int num = 0;
        if (datas == null) {
            num = 0;
        } else {
            num = datas.size();
        }
        // A refresh replaces the adapter data and shows the empty view when nothing came back. A
        // load-more with no items changes neither the adapter nor mList.
        if (isRefresh) {
            allCollectionAdapter.setNewData(datas);
            if (datas != null) {
                mList.addAll(datas);
            }
            // The tab count comes from the server's totalElements, not from mList's size. The cast
            // assumes the host activity is NftCollDetailActivity.
            if (mList != null && mList.size() > 0) {
                ((NftCollDetailActivity) getActivity()).updateCollectionTabText(nftCollListResponse.getData().getTotalElements());
            }
            if (num < 1) {
                allCollectionAdapter.setEmptyView(notDataView);
            }
        } else {
            if (num > 0) {
                allCollectionAdapter.addData(datas);
                if (datas != null) {
                    mList.addAll(datas);
                }
                if (mList != null && mList.size() > 0) {
                    ((NftCollDetailActivity) getActivity()).updateCollectionTabText(nftCollListResponse.getData().getTotalElements());
                }
            }
        }
        // Example: with totalPages 3, loading page 3 leaves mPageNum at 4, which exceeds 3, so
        // load-more is ended. With totalPages 0, the first page already ends it.
        if (mPageNum > nftCollListResponse.getData().getTotalPages()) {
            allCollectionAdapter.loadMoreEnd(true);
        }
    }

    @Override
    protected int layoutResource() {
        return R.layout.fragment_collection;
    }
}
