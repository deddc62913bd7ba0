/*
 * Shows a paged list of vote records fetched from Urls.MY_VOTE with method getVoteList, with
 * pull-to-refresh at the top and load-more at the bottom. Both triggers call getAllVoteList, which
 * sends the page number held in mPageNum. setData then fills or appends to the adapter, advances
 * mPageNum and stops load-more after the last page. Pull-to-refresh resets mPageNum to 1 first, so
 * the next result replaces the list instead of extending it. Tapping one of four fields in a row
 * copies that field's value to the clipboard.
 */
package org.cydano.wallet.ui.fragment;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.ClipboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.List;

import org.cydano.wallet.R;
import org.cydano.wallet.adapter.VoteIncomeAdapter;
import org.cydano.wallet.callback.ResultCallback;
import org.cydano.wallet.entity.rsponse.VoteDataEntity;
import org.cydano.wallet.entity.rsponse.VoteListResponse;
import org.cydano.wallet.utils.Urls;
import org.cydano.wallet.view.ItemDecorationNodeServer;

public class VoteIncomeFragment extends BaseFragment {

    private VoteIncomeAdapter voteIncomeAdapter;
    /**
     * Empty-state view, inflated once against the list's parent for its layout params but not
     * attached; the adapter shows it through setEmptyView when a result has no rows.
     */
    private View notDataView;
    /**
     * Number of the next page to request. It starts at 1, goes back to 1 on pull-to-refresh and
     * rises by one only after a page with rows arrives.
     */
    private int mPageNum = 1;

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.vote_lv)
    RecyclerView voteLv;

    @Override
    protected void init() {
        swipeLayout.setColorSchemeColors(ContextCompat.getColor(getContext(), R.color.blue));
        notDataView = getLayoutInflater().inflate(R.layout.no_data_layout, (ViewGroup) voteLv.getParent(), false);
        voteIncomeAdapter = new VoteIncomeAdapter();
        voteLv.addItemDecoration(new ItemDecorationNodeServer(5, 20));
        voteLv.setLayoutManager(new LinearLayoutManager(getContext()));
        voteLv.setAdapter(voteIncomeAdapter);
    }

    @Override
    protected void initListener() {
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting before the request makes setData treat the answer as page 1 and
                // replace the adapter's rows.
                mPageNum = 1;
                getAllVoteList();
            }
        });

        voteIncomeAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // No reset here, so the request asks for the page after the last one loaded.
                getAllVoteList();
            }
        }, voteLv);

        voteIncomeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Each of the four ids copies a different field of the tapped row's item; taps on
                // any other child view do nothing.
                int id = view.getId();
                if (id == R.id.vote_hash_tv) {
                    ClipboardUtils.copyText(voteIncomeAdapter.getItem(position).getVoteTx());
                    toast(R.string.copy_to_clipboard);
                } else if (id == R.id.vote_wallet_address_tv) {
                    ClipboardUtils.copyText(voteIncomeAdapter.getItem(position).getVoteAddress());
                    toast(R.string.copy_to_clipboard);
                } else if (id == R.id.beneficiary_wallet_address_tv) {
                    ClipboardUtils.copyText(voteIncomeAdapter.getItem(position).getBeneficiaryAddress());
                    toast(R.string.copy_to_clipboard);
                } else if (id == R.id.super_node_tv) {
                    ClipboardUtils.copyText(voteIncomeAdapter.getItem(position).getNominateAddress());
                    toast(R.string.copy_to_clipboard);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // The spinner is switched on by hand for the first load because onFinish only switches it
        // off, and only while it is showing.
        swipeLayout.setRefreshing(true);
        getAllVoteList();
    }

    private void getAllVoteList() {
        // tag(this) files the request under this fragment, so OkGo can cancel it by that tag.
        OkGo.<VoteListResponse>get(Urls.MY_VOTE)
                .params("method", "getVoteList")
                .params("pageNum", mPageNum)
                .tag(this)
                .execute(new ResultCallback<VoteListResponse>() {
                    // Runs after both success and error, so the refresh spinner is always
                    // released. The load-more footer completes on a page and fails otherwise.
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (swipeLayout.isRefreshing()) {
                            swipeLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onSuccess(Response<VoteListResponse> response) {
                        try {
                            VoteListResponse voteListResponse = response.body();
                            // A response whose flag is false fails the load-more footer and leaves
                            // the list and mPageNum as they were.
                            if (voteListResponse.isFlag()) {
                                setData(voteListResponse);
                                voteIncomeAdapter.loadMoreComplete();
                            } else {
                                voteIncomeAdapter.loadMoreFail();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            voteIncomeAdapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void onError(Response<VoteListResponse> response) {
                        super.onError(response);
                        // The request's exception is shown through toastError before the footer is
                        // marked failed.
                        VoteIncomeFragment.this.toastError(response.getException());
                        voteIncomeAdapter.loadMoreFail();
                    }
                });

    }

    private void setData(VoteListResponse voteListResponse) {
        // A missing data object, a null list or an empty list all land here. On page 1 the old
        // rows are dropped; on later pages they stay. Returning early skips the pageTotal check
        // and leaves mPageNum unchanged.
        if (voteListResponse.getData() == null || voteListResponse.getData().getDataList() == null || voteListResponse.getData().getDataList().size() <= 0) {
            if (mPageNum == 1) {
                voteIncomeAdapter.setNewData(null);
            }
            voteIncomeAdapter.setEmptyView(notDataView);
            return;
        }
        List<VoteDataEntity> data = voteListResponse.getData().getDataList();
        int size = data == null ? 0 : data.size();
        if ((size > 0)) {
            // After a refresh mPageNum is 1, so the rows replace the list; a later load-more with
            // mPageNum 2 appends to it.
            if (mPageNum == 1) {
                voteIncomeAdapter.setNewData(data);
            } else {
                voteIncomeAdapter.addData(data);
            }
            mPageNum++;
        } else {
            voteIncomeAdapter.setEmptyView(notDataView);
        }
        // mPageNum already holds the next page number here. Once it passes pageTotal, load-more
        // stops.
        if (mPageNum > voteListResponse.getData().getPageTotal()) {
            // With pageTotal 3: after page 3 arrives mPageNum becomes 4, and 4 > 3, so loadMoreEnd
            // runs; after page 2 it is 3, not above 3, so load-more stays on.
            voteIncomeAdapter.loadMoreEnd(true);
        }
    }

    @Override
    protected int layoutResource() {
        // This layout must hold the swipeLayout and vote_lv ids that the bindings look up.
        return R.layout.fragment_voteincome;
    }
}
