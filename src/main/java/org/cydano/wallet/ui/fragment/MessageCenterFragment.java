/*
 * Shows a list of messages in a RecyclerView. Which screen opens on a tap depends on the page
 * index passed to newInstance. init creates the adapter and initListener attaches the click
 * handler to it, so init has to run first, or messageCenterItemAdapter is still null.
 */
package org.cydano.wallet.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.cydano.wallet.R;
import org.cydano.wallet.adapter.MessageCenterItemAdapter;
import org.cydano.wallet.ui.activity.BroadcastStatusIntoActivity;
import org.cydano.wallet.ui.activity.MessageDetailActivity;

public class MessageCenterFragment extends BaseFragment {

    /**
     * Bundle key that newInstance and onCreate share for the page index.
     */
    private static final String ARG_PARAM1 = "pageIndex";
    @BindView(R.id.transaction_lv)
    RecyclerView transactionLv;
    private int mPageIndex;

    private MessageCenterItemAdapter messageCenterItemAdapter;


    /**
     * Use this rather than the constructor so the index goes into the arguments that onCreate
     * reads back.
     */
    public static MessageCenterFragment newInstance(int index) {
        MessageCenterFragment fragment = new MessageCenterFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, index);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mPageIndex = getArguments().getInt(ARG_PARAM1);
        }
    }

    @Override
    protected int layoutResource() {
        return R.layout.fragment_message_center;
    }

    @Override
    protected void init() {
        messageCenterItemAdapter = new MessageCenterItemAdapter();
        transactionLv.setLayoutManager(new LinearLayoutManager(getContext()));
        transactionLv.setAdapter(messageCenterItemAdapter);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        messageCenterItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Page 0 opens the broadcast status screen and any other index opens message
                // details; the tapped position is not passed on.
                if (mPageIndex == 0) {
                    pushActivity(BroadcastStatusIntoActivity.class);
                }else {
                    pushActivity(MessageDetailActivity.class);
                }
            }
        });

    }
}
