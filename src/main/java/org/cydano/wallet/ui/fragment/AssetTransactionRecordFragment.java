/*
 * Shows a paged, swipe-to-refresh list of one token's transaction records for one tab, loaded from
 * GET_TRANSACTION_FLOW. On refreshes of tabs 0 and 1, locally stored pending records from DaoUtils
 * are merged in at the top. While pending records exist, a Handler polls GET_HASHDETAIL for one
 * hash every mRefreshTime ms. When the poll reports success, or after 30 unsuccessful polls, the
 * list reloads from page 1 and an UPDATE_WALLET event is posted. mPageNum and isRefresh are shared
 * by every load path: refresh paths set them to 1 and true before calling getTransactionFlowData,
 * load-more sets isRefresh to false, and setData advances mPageNum after each successful page.
 */
package org.cydano.wallet.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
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
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;
import org.cydano.wallet.R;
import org.cydano.wallet.adapter.AssetsTransactionRecordItemAdapter;
import org.cydano.wallet.callback.ResultCallback;
import org.cydano.wallet.constant.Constant;
import org.cydano.wallet.constant.EventCode;
import org.cydano.wallet.entity.PendingRecordEntity;
import org.cydano.wallet.entity.rsponse.TokenBalanceResponse;
import org.cydano.wallet.entity.rsponse.TransactionFlowResponse;
import org.cydano.wallet.eventbus.EventMessage;
import org.cydano.wallet.eventbus.EventUtils;
import org.cydano.wallet.ui.activity.BaseActivity;
import org.cydano.wallet.ui.activity.TransferDetailActivity;
import org.cydano.wallet.utils.DaoUtils;
import org.cydano.wallet.utils.Logger;
import org.cydano.wallet.utils.Urls;
import org.cydano.wallet.widgets.DeleteAddressDialog;

public class AssetTransactionRecordFragment extends BaseFragment {

    @BindView(R.id.transaction_lv)
    RecyclerView transactionLv;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    /**
     * Bundle keys written by newInstance; onCreate reads back only the page index and the token
     * entry.
     */
    private static final String ARG_PARAM1 = "pageIndex";
    private static final String TOKEN_INFO = "token_info";
    private static final String HASH = "hash";
    private static final String HOME_SEND = "home_send";
    private static final String IS_DEPOLY = "isDeploy";

    /**
     * Sent as the "tab" query parameter; only values 0 and 1 get local pending records merged in
     * setData.
     */
    private int mPageIndex;               //标签页面
    /**
     * Next page to request, starting at 1; refresh paths reset it to 1 and setData increments it
     * after each successful page.
     */
    private int mPageNum = 1;

    private AssetsTransactionRecordItemAdapter assetsTransactionRecordItemAdapter;

    /**
     * True means the next successful response replaces the list and may merge pending records;
     * false means it is appended. It also decides whether a failure marks the load-more footer as
     * failed.
     */
    private boolean isRefresh = true;

    /**
     * Placeholder given to the adapter as its empty view when a refresh yields no rows.
     */
    private View notDataView;

    /**
     * Its token id, parsed with Long.parseLong, scopes both the server query and every
     * pending-record lookup.
     */
    private TokenBalanceResponse.DataBean assetsEntity;
    /**
     * Hash that getHashDetail polls; set from REFRESH_TRANSACTION event data or from the first
     * pending record in setData.
     */
    private String hash;
    /**
     * Delay in milliseconds between successive polls.
     */
    private int mRefreshTime = 2000;

    public static AssetTransactionRecordFragment newInstance(int pageIndex, TokenBalanceResponse.DataBean dataBean, String hash, boolean isHomeSend, boolean isDeploy) {
        AssetTransactionRecordFragment fragment = new AssetTransactionRecordFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, pageIndex);
        args.putSerializable(TOKEN_INFO, dataBean);
        args.putString(HASH, hash);
        args.putBoolean(HOME_SEND, isHomeSend);
        args.putBoolean(IS_DEPOLY,isDeploy);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mPageIndex = getArguments().getInt(ARG_PARAM1);
            assetsEntity = (TokenBalanceResponse.DataBean) getArguments().getSerializable(TOKEN_INFO);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registering here pairs with the unregister in onDestroyView, so events are received only
        // while the view exists.
        EventUtils.register(this);
    }

    @Override
    protected int layoutResource() {
        return R.layout.fragment_transaction_record;
    }

    @Override
    protected void init() {
        // Inflated against transactionLv's parent for its layout params but not attached; the
        // adapter attaches it only when setEmptyView is called.
        notDataView = getLayoutInflater().inflate(R.layout.no_data_layout, (ViewGroup) transactionLv.getParent(), false);

        swipeLayout.setColorSchemeColors(ContextCompat.getColor(getContext(), R.color.blue));
        assetsTransactionRecordItemAdapter = new AssetsTransactionRecordItemAdapter();
        transactionLv.setLayoutManager(new LinearLayoutManager(getContext()));
        transactionLv.setAdapter(assetsTransactionRecordItemAdapter);
    }

    @Override
    protected void initListener() {
        assetsTransactionRecordItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TransactionFlowResponse.DataBean.ContentBean dataBean = (TransactionFlowResponse.DataBean.ContentBean)
                        assetsTransactionRecordItemAdapter.getItem(position);
                // Taps on pending rows are ignored; other rows open TransferDetailActivity with
                // the row as the "flowInfo" extra.
                if (!dataBean.isPending()) {
                    pushActivity(new Intent(getContext(), TransferDetailActivity.class).putExtra("flowInfo", dataBean));
                }
            }
        });

        assetsTransactionRecordItemAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                TransactionFlowResponse.DataBean.ContentBean dataBean = (TransactionFlowResponse.DataBean.ContentBean)
                        assetsTransactionRecordItemAdapter.getItem(position);
                // Only pending rows can be deleted, but the long press is reported as consumed for
                // every row.
                if (dataBean.isPending()) {
                    showDeleteRecordDialog(position, dataBean.getPendingId());
                }
                return true;
            }
        });

        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets paging and drops any queued poll; setData queues a new one if pending
                // records remain after the reload.
                mPageNum = 1;
                isRefresh = true;
                mHandle.removeMessages(MSG_REFRESH);
                getTransactionFlowData();
            }
        });

        assetsTransactionRecordItemAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // mPageNum is left as is because setData has already advanced it past the last
                // loaded page.
                isRefresh = false;
                getTransactionFlowData();
            }
        }, transactionLv);

    }

    /**
     * Each message it delivers runs one getHashDetail poll; MSG_REFRESH is the only message sent
     * to it.
     */
    private Handler mHandle = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            getHashDetail();
        }
    };

    @Override
    protected void initData() {
        // The spinner is shown first because onFinish clears it only when it is refreshing.
        // isRefresh starts true, so the first page replaces the list.
        swipeLayout.setRefreshing(true);
        getTransactionFlowData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage event) {
        if (event.getCode() == EventCode.REFRESH_TRANSACTION) {
            Logger.d("AssetTransactionRecordFragment","onReceiveEvent_exec");
            if (event.getData() != null) {
                // A new hash gets a fresh budget of 30 unsuccessful polls.
                errorCount = 0;
                if (event.getData() != null) {
                    hash = (String) event.getData();
                }
                // The adapter's own list is edited in place and then redrawn with
                // notifyDataSetChanged.
                List<TransactionFlowResponse.DataBean.ContentBean> contentBeanList = assetsTransactionRecordItemAdapter.getData();
                if (contentBeanList == null) {
                    contentBeanList = new ArrayList<>();
                }
                String walletAddress = SPUtils.getInstance().getString("current_wallet_address");
                List<PendingRecordEntity> pendingRecordEntityList = DaoUtils.getInstance().getPendingList(Constant.CURRENT_INSTANCE_ID,
                        Long.parseLong(assetsEntity.getTokenId()), walletAddress);
                if (pendingRecordEntityList != null && pendingRecordEntityList.size() > 0) {
                    for (int i = 0; i < pendingRecordEntityList.size(); i++) {
                        PendingRecordEntity pendingRecordEntity = pendingRecordEntityList.get(i);
                        // Walks backwards so a removal does not skip the next row. Any existing
                        // row with the same pending id is dropped, so each pending record appears
                        // once.
                        for (int j = contentBeanList.size() - 1; j >= 0; j--) {
                            if (String.valueOf(contentBeanList.get(j).getPendingId()).equals(String.valueOf(pendingRecordEntity.getId()))) {
                                contentBeanList.remove(j);
                            }
                        }
                        TransactionFlowResponse.DataBean.ContentBean contentBean = new TransactionFlowResponse.DataBean.ContentBean();
                        contentBean.setPendingId(pendingRecordEntity.getId());
                        contentBean.setHash(pendingRecordEntity.getHash());
                        contentBean.setTxTime(pendingRecordEntity.getAddTime());
                        contentBean.setPending(pendingRecordEntity.getStatus()==0);
                        contentBean.setFromAddress(pendingRecordEntity.getWalletAddress());
                        // Inserting each record at index 0 reverses their order: records A then B
                        // end up as B, A above the older rows.
                        contentBeanList.add(0, contentBean);
                    }
                }
                assetsTransactionRecordItemAdapter.notifyDataSetChanged();
                // Removing before sending keeps at most one poll queued from this path.
                mHandle.removeMessages(MSG_REFRESH);
                mHandle.sendEmptyMessageDelayed(MSG_REFRESH, mRefreshTime);
            }
        }
    }

    /**
     * Code for the delayed poll message; onRefresh and onDestroyView remove it to cancel pending
     * polls.
     */
    private static final int MSG_REFRESH = 1;

    /**
     * Count of unsuccessful polls for the current hash; only a REFRESH_TRANSACTION event resets it
     * to 0.
     */
    private int errorCount = 0;

    /**
     * Polls once for the current hash and reads the JSON "flag" field from the body. If it is
     * true, the list reloads from page 1 and wallet listeners are notified.
     */
    private void getHashDetail() {
        Logger.d("AssetTransactionRecordFragment","mHash:"+hash);
        OkGo.<String>get(Urls.GET_HASHDETAIL)
                .params("hash", hash)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            if (jsonObject.getBoolean("flag")) {
                                mPageNum = 1;
                                isRefresh = true;
                                getTransactionFlowData();
                                EventUtils.post(new EventMessage<String>(EventCode.UPDATE_WALLET));
                            } else {
                                // Trace: the first 30 false responses raise errorCount from 0 to
                                // 30, each scheduling another poll. The 31st false response
                                // reloads the list instead. setData then schedules nothing because
                                // errorCount is no longer below 30.
                                if(errorCount==30){
                                    mPageNum = 1;
                                    isRefresh = true;
                                    getTransactionFlowData();
                                    EventUtils.post(new EventMessage<String>(EventCode.UPDATE_WALLET));
                                   return;
                                }
                                errorCount++;
                                mHandle.sendEmptyMessageDelayed(MSG_REFRESH, mRefreshTime);
                                Logger.d("AssetTransactionRecordFragment","count："+errorCount);
                            }
                        } catch (Exception e) {
                            // A body that fails to parse ends the polling chain, since nothing is
                            // rescheduled here or in onError.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        toastError(response.getException());
                    }
                });
    }

    /**
     * Requests page mPageNum for the current instance, token, tab and stored wallet address; the
     * response is handed to setData.
     */
    private void getTransactionFlowData() {
        String walletAddress = SPUtils.getInstance().getString("current_wallet_address");
        OkGo.<TransactionFlowResponse>get(Urls.GET_TRANSACTION_FLOW)
                .params("pageNum", mPageNum)
                .params("instanceId", Constant.CURRENT_INSTANCE_ID)
                .params("tokenId", Long.parseLong(assetsEntity.getTokenId()))
                .params("tab", mPageIndex)
                .params("address", walletAddress)
                .tag(this)
                .execute(new ResultCallback<TransactionFlowResponse>() {
                    @Override
                    public void onFinish() {
                        // The spinner shows only for refresh and initial loads. A load-more
                        // footer completes on a page and fails otherwise.
                        if (swipeLayout.isRefreshing()) {
                            swipeLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onSuccess(Response<TransactionFlowResponse> response) {
                        try {
                            TransactionFlowResponse res = response.body();
                            // loadMoreComplete runs after setData so the footer resets unless
                            // setData has just marked the list as ended.
                            if (res.isFlag()) {
                                setData(res);
                                assetsTransactionRecordItemAdapter.loadMoreComplete();
                            } else {
                                ((BaseActivity) AssetTransactionRecordFragment.this.getActivity()).toast(res.getMessage());
                                // After a failed refresh only the spinner changes, via onFinish;
                                // the footer is touched only for load-more.
                                if (!isRefresh) {
                                    assetsTransactionRecordItemAdapter.loadMoreFail();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<TransactionFlowResponse> response) {
                        toastError(response.getException());
                        if (!isRefresh) {
                            assetsTransactionRecordItemAdapter.loadMoreFail();
                        }
                    }
                });
    }

    private void setData(TransactionFlowResponse transactionFlowResponse) {
        List<TransactionFlowResponse.DataBean.ContentBean> dataList = transactionFlowResponse.getData().getContent();
        // Pending records are merged only on refreshes of tabs 0 and 1; load-more pages never
        // receive them.
        if (isRefresh && (mPageIndex == 0 || mPageIndex == 1)) {
            if (dataList == null) {
                dataList = new ArrayList<>();
            }
            String walletAddress = SPUtils.getInstance().getString("current_wallet_address");
            List<PendingRecordEntity> pendingRecordEntityList = DaoUtils.getInstance().getPendingList(Constant.CURRENT_INSTANCE_ID,
                    Long.parseLong(assetsEntity.getTokenId()), walletAddress);
            if (pendingRecordEntityList != null && pendingRecordEntityList.size() > 0) {
                for (int i = 0; i < pendingRecordEntityList.size(); i++) {
                    PendingRecordEntity pendingRecordEntity = pendingRecordEntityList.get(i);
                    // A stored pending record whose hash matches a returned row takes that row's
                    // status and is saved back.
                    for (int j = 0; j < dataList.size(); j++) {
                        TransactionFlowResponse.DataBean.ContentBean contentBean = dataList.get(j);
                        if (pendingRecordEntity.getHash().equals(contentBean.getHash())) {
                            pendingRecordEntity.setStatus(contentBean.getStatus());
                            DaoUtils.getInstance().updatePendingStatus(pendingRecordEntity);
                        }
                    }
                }
            }

            // The list is queried again so the rows built below use the statuses just saved.
            List<PendingRecordEntity> pendingRecordEntityList1 = DaoUtils.getInstance().getPendingList(Constant.CURRENT_INSTANCE_ID,
                    Long.parseLong(assetsEntity.getTokenId()), walletAddress);
            if (pendingRecordEntityList1 != null && pendingRecordEntityList1.size() > 0) {
                for (int i = 0; i < pendingRecordEntityList1.size(); i++) {
                    PendingRecordEntity pendingRecordEntity = pendingRecordEntityList1.get(i);
                    TransactionFlowResponse.DataBean.ContentBean contentBean = new TransactionFlowResponse.DataBean.ContentBean();
                    contentBean.setPendingId(pendingRecordEntity.getId());
                    // Types 0, 1, 3 and 4 show the stored hash and type 2 shows the
                    // token_is_deploying text; any other type leaves the hash unset.
                    if (pendingRecordEntity.getTransactionType() == 0) {
                        contentBean.setHash(pendingRecordEntity.getHash());
                    } else if (pendingRecordEntity.getTransactionType() == 1) {
                        contentBean.setHash(pendingRecordEntity.getHash());
                    } else if (pendingRecordEntity.getTransactionType() == 2) {
                        contentBean.setHash(getString(R.string.token_is_deploying));
                    } else if (pendingRecordEntity.getTransactionType() == 3) {
                        contentBean.setHash(pendingRecordEntity.getHash());
                    } else if (pendingRecordEntity.getTransactionType() == 4) {
                        contentBean.setHash(pendingRecordEntity.getHash());
                    }
                    contentBean.setTxTime(pendingRecordEntity.getAddTime());
                    contentBean.setPending(pendingRecordEntity.getStatus() == 0);
                    contentBean.setFromAddress(pendingRecordEntity.getWalletAddress());
                    // As in onReceiveEvent, the inserts at index 0 reverse the stored order,
                    // placing record 0 just above the server rows.
                    dataList.add(0, contentBean);
                }
                // The hash of stored record 0 becomes the one to poll, and a poll is queued only
                // while fewer than 30 have failed.
                hash = pendingRecordEntityList1.get(0).getHash();
                if (errorCount < 30) {
                    mHandle.sendEmptyMessageDelayed(MSG_REFRESH, mRefreshTime);
                }
            }
        }
        // Advances after every successful response: loading page 1 leaves mPageNum at 2.
        mPageNum++;
        // The size includes any merged pending rows, so a refresh with only pending records shows
        // no empty view.
        int size = dataList != null ? dataList.size() : 0;
        if (isRefresh) {
            assetsTransactionRecordItemAdapter.setNewData(dataList);
            if (size < 1) {
                assetsTransactionRecordItemAdapter.setEmptyView(notDataView);
            }
        } else {
            if (size > 0) {
                assetsTransactionRecordItemAdapter.addData(dataList);
            }
        }

        // Example: with totalPages 3, loading page 3 leaves mPageNum at 4, and 4 > 3 ends
        // load-more. A response reporting 0 pages ends it after page 1.
        if (mPageNum > transactionFlowResponse.getData().getTotalPages()) {
            assetsTransactionRecordItemAdapter.loadMoreEnd(true);
        }
    }

    /**
     * Deletes the stored pending record by id after the user confirms. The row at the captured
     * position is removed only if the database delete reports success.
     */
    private void showDeleteRecordDialog (final int position, final long id) {
        DeleteAddressDialog deleteAddressDialog = new DeleteAddressDialog(getContext());
        deleteAddressDialog.setButtonClickListener(new DeleteAddressDialog.DialogOnClickListener() {
            @Override
            public void onConfirmClick(View view, Dialog dialog) {
                if (DaoUtils.getInstance().deletePendingRecordById(id)) {
                    assetsTransactionRecordItemAdapter.remove(position);
                }
            }

            @Override
            public void onCancelClick(View view, Dialog dialog) {
            }
        });
        deleteAddressDialog.show();
        deleteAddressDialog.setTips(getString(R.string.delete_pending_record));
    }

    @Override
    public void onDestroyView() {
        EventUtils.unregister(this);
        // Queued polls are dropped so none runs after the view is gone.
        mHandle.removeMessages(MSG_REFRESH);
        super.onDestroyView();
    }

}
