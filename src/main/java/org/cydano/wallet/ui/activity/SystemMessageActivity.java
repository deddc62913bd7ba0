/*
 * Lists system messages in a pull-to-refresh RecyclerView. init sets up the spinner colour, item
 * spacing, a custom load-more footer and the adapter. initData fills the adapter with 100 entries
 * built in memory. Each pull reruns initData, which replaces the list, and then stops the spinner
 * at once.
 */
package org.cydano.wallet.ui.activity;

import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import org.cydano.wallet.R;
import org.cydano.wallet.adapter.SystemMsgAdapter;
import org.cydano.wallet.entity.SystemMsgEntity;
import org.cydano.wallet.view.CustomLoadMoreView;
import org.cydano.wallet.view.ItemDecoration;

/**
 * 系统消息
 */
public class SystemMessageActivity extends BaseActivity {
    @BindView(R.id.system_msg_lv)
    RecyclerView systemMsgLv;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    private SystemMsgAdapter systemMsgAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_msg);
    }

    @Override
    protected void init() {
        setTitle(R.string.system_message);
        swipeLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.blue));
        systemMsgLv.setLayoutManager(new LinearLayoutManager(this));
        systemMsgLv.addItemDecoration(new ItemDecoration(10));
        systemMsgAdapter = new SystemMsgAdapter();
        systemMsgAdapter.setLoadMoreView(new CustomLoadMoreView());
        systemMsgLv.setAdapter(systemMsgAdapter);
    }

    @Override
    protected void initData() {
        // Entries are numbered from 1: i = 0 gives "Title 1" and "Content 1", and i = 99 gives
        // "Title 100". All share the same time string and image URL string.
        List<SystemMsgEntity> strings = new ArrayList<>();
        for (int i = 0; i < 100; i++) {
            SystemMsgEntity systemMsgEntity = new SystemMsgEntity();
            systemMsgEntity.setTitle("Title "+(i+1));
            systemMsgEntity.setContent("Content "+(i+1));
            systemMsgEntity.setTime("2020-5-21 10:00:00");
            systemMsgEntity.setImageUrl("http://");
            strings.add(systemMsgEntity);
        }
        // setNewData replaces the rows rather than appending, so repeated refreshes do not pile up
        // entries.
        systemMsgAdapter.setNewData(strings);
    }

    @Override
    protected void initListener() {
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
                // initData runs synchronously, so the refresh indicator can be cleared right after
                // it returns.
                swipeLayout.setRefreshing(false);
            }
        });
    }
}
