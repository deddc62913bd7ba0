/*
 * Lists the pending-order records of one token for the current wallet, reading them page by page
 * from the local database through DaoUtils. initData reads the token id from the intent and loads
 * page 0. When the list scrolls to its end, the load-more listener raises the page index and
 * fetches the next page. Each non-empty page is appended to the adapter, and the size of each page
 * decides whether more loading stays enabled.
 */
package org.cydano.wallet.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import org.cydano.wallet.R;
import org.cydano.wallet.adapter.PendingHistoryRecordItemAdapter;
import org.cydano.wallet.constant.Constant;
import org.cydano.wallet.entity.PendingRecordEntity;
import org.cydano.wallet.utils.DaoUtils;
import org.cydano.wallet.view.ItemDecorationNodeServer;

/**
 * 挂单记录
 */
public class PendingHistoryRecordActivity extends BaseActivity {

    @BindView(R.id.record_lv)
    RecyclerView recordLv;

    /**
     * Placeholder shown by the adapter when no records are found.
     */
    private View notDataView;
    /**
     * Set from the "token_id" extra; -1 means no token was passed, and then nothing is loaded.
     */
    private long tokenId;
    private PendingHistoryRecordItemAdapter pendingHistoryRecordItemAdapter;
    /**
     * Zero-based page index, raised before each load-more fetch. mPageSize is both the query limit
     * and the threshold for deciding that the last page has been reached.
     */
    private int mPageNum = 0;
    private int mPageSize = 20;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pending_history_record);
    }

    @Override
    protected void init() {
        setTitle(R.string.transaction_record);
        // The parent is passed only to work out layout parameters; attachToRoot is false because
        // the adapter attaches the view itself as its empty view.
        notDataView = getLayoutInflater().inflate(R.layout.no_data_layout, (ViewGroup) recordLv.getParent(), false);
        pendingHistoryRecordItemAdapter = new PendingHistoryRecordItemAdapter();
        recordLv.addItemDecoration(new ItemDecorationNodeServer(15, 20));
        recordLv.setLayoutManager(new LinearLayoutManager(this));
        recordLv.setAdapter(pendingHistoryRecordItemAdapter);
    }

    @Override
    protected void initListener() {
        pendingHistoryRecordItemAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The index is raised before the fetch: after page 0 comes back full with 20 rows,
                // the next load-more request queries page 1.
                mPageNum++;
                getPendingHistoryList();
            }
        }, recordLv);

    }

    @Override
    protected void initData() {
        // Defaults to -1 when the extra is missing, which skips loading below.
        tokenId = getIntent().getLongExtra("token_id", -1);
        if (tokenId != -1) {
            getPendingHistoryList();
        }
    }

    private void getPendingHistoryList() {
        String address = SPUtils.getInstance().getString("current_wallet_address");
        // Queries one page for the current instance id, token and the wallet address stored in
        // SharedPreferences under "current_wallet_address".
        List<PendingRecordEntity> pendingHistoryList = DaoUtils.getInstance().getPendingHistoryList(
                Constant.CURRENT_INSTANCE_ID,tokenId, address, mPageNum, mPageSize);
        // A null result is counted as an empty page.
        int pendingHistoryCount = pendingHistoryList == null ? 0 : pendingHistoryList.size();
        if (pendingHistoryCount > 0) {
            pendingHistoryRecordItemAdapter.addData(pendingHistoryList);
        } else {
            // Reached on a first load with no records, and also when a later page comes back
            // empty.
            pendingHistoryRecordItemAdapter.setEmptyView(notDataView);
        }

        // A page shorter than the page size means there is nothing more to load
        if (pendingHistoryCount < mPageSize) {
            // Example: 7 rows (fewer than 20) end loading, and the true argument hides the end
            // footer. With exactly 20 rows in total, page 0 is full and calls loadMoreComplete;
            // then page 1 returns 0 rows, which reaches both the empty-view branch and this end
            // branch.
            pendingHistoryRecordItemAdapter.loadMoreEnd(true);
        } else {
            pendingHistoryRecordItemAdapter.loadMoreComplete();
        }
    }

}
