/*
 * Lets the user type a web address or pick one from saved search history, then opens WebActivity
 * with it in the "url" extra and closes itself. init builds the list, its header (which holds the
 * delete-all button) and its empty view. initData reads the history from DaoUtils and switches the
 * list between header-plus-rows and the empty view. Each delete path updates storage first, then
 * the adapter, then reruns initData so the header and empty view match the remaining rows.
 * deleteAllIv is taken from the inflated header, so init has to run before initListener.
 */
package org.cydano.wallet.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import org.cydano.wallet.R;
import org.cydano.wallet.adapter.SearchWebHistoryAdapter;
import org.cydano.wallet.entity.SearchHistoryEntity;
import org.cydano.wallet.utils.DaoUtils;

/**
 * 搜索网页
 */
public class SearchWebActivity extends BaseActivity {
    @BindView(R.id.toolbar_back_iv)
    ImageView toolbarBackIv;
    @BindView(R.id.search_history_lv)
    RecyclerView searchHistoryLv;
    @BindView(R.id.search_et)
    AppCompatEditText searchEt;
    @BindView(R.id.search_tv)
    TextView searchTv;

    private SearchWebHistoryAdapter searchWebHistoryAdapter;
    private View headerView;
    private View notDataView;

    private ImageView deleteAllIv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_web);
    }

    @Override
    protected void init() {
        // Both views are inflated against the list's parent only to get its layout params, and are
        // not attached here; the adapter places them later as header or empty view.
        headerView = getLayoutInflater().inflate(R.layout.search_web_history_header_layout, (ViewGroup) searchHistoryLv.getParent(), false);
        notDataView = getLayoutInflater().inflate(R.layout.no_data_layout, (ViewGroup) searchHistoryLv.getParent(), false);
        deleteAllIv = headerView.findViewById(R.id.delete_all_iv);
        searchWebHistoryAdapter = new SearchWebHistoryAdapter();
        searchHistoryLv.setLayoutManager(new LinearLayoutManager(this));
        searchHistoryLv.setAdapter(searchWebHistoryAdapter);
        // The keyboard opens as soon as the screen is set up, so the user can type right away.
        KeyboardUtils.showSoftInput(searchEt);
    }

    @Override
    protected void initData() {
        List<SearchHistoryEntity> searchHistoryEntityList = DaoUtils.getInstance().getSearchHistoryList();
        // With no saved history the header is dropped and the empty view shown. This branch does
        // not clear the adapter's rows, so callers that delete items clear them first.
        if (searchHistoryEntityList.size() < 1) {
            searchWebHistoryAdapter.removeHeaderView(headerView);
            searchWebHistoryAdapter.setEmptyView(notDataView);
        } else {
            // Removing the header before adding it means a rerun of initData, as after each
            // delete, does not add the same header view a second time.
            searchWebHistoryAdapter.removeHeaderView(headerView);
            searchWebHistoryAdapter.addHeaderView(headerView);
            searchWebHistoryAdapter.setNewData(searchHistoryEntityList);
        }
    }

    @Override
    protected void initListener() {
        toolbarBackIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        searchEt.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                toSearchWebActivity();
            }
            // Returning false leaves the action unconsumed, so the default editor handling still
            // runs after the search starts.
            return false;
        });

        searchTv.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                toSearchWebActivity();
            }
        });

        deleteAllIv.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                DaoUtils.getInstance().deleteAllWebHistory();
                // Rows are cleared here because the empty branch of initData only swaps the header
                // for the empty view and leaves the adapter's data as it was.
                searchWebHistoryAdapter.setNewData(null);
                initData();
            }
        });

        searchWebHistoryAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.delete_iv) {
                    // The stored entry is deleted by its id before its row is removed. The
                    // position comes from the adapter's callback and indexes the adapter's data.
                    DaoUtils.getInstance().deleteWebHistoryById(searchWebHistoryAdapter.getItem(position).getId());
                    searchWebHistoryAdapter.remove(position);
                    initData();
                }
            }
        });

        searchWebHistoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                hideSoftInput();
                // A history row reopens its stored URL directly, with no edit step.
                pushActivity(new Intent(SearchWebActivity.this, WebActivity.class).putExtra("url", searchWebHistoryAdapter.getItem(position).getUrl()));
                finish();
            }
        });
    }

    private void hideSoftInput() {
        KeyboardUtils.hideSoftInput(searchEt);
    }

    private void toSearchWebActivity() {
        // Input is trimmed before both the check and the send, so "  abc.com " goes out as
        // "abc.com", and input that is only spaces does nothing.
        if (!TextUtils.isEmpty(searchEt.getText().toString().trim())) {
            hideSoftInput();
            pushActivity(new Intent(SearchWebActivity.this, WebActivity.class).putExtra("url", searchEt.getText().toString().trim()));
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The keyboard is also hidden on destroy, which covers leaving through the back arrow,
        // where no other path hides it.
        hideSoftInput();
    }
}
