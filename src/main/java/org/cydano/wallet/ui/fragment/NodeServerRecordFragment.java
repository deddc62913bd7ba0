/*
 * Shows one tab of node-server records as a paged list. The tab index is stored in the arguments
 * by newInstance, read back in onCreate, and sent with every request together with the page index.
 * The first page loads in initData, and later pages load through the adapter's load-more listener,
 * which clears isRefresh so setData appends. There is no pull-to-refresh, and the progress bar
 * appears only for requests made while isRefresh is still true.
 */
package org.cydano.wallet.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.base.Request;

import java.util.List;

import org.cydano.wallet.R;
import org.cydano.wallet.adapter.NodeServerRecordItemAdapter;
import org.cydano.wallet.callback.ResultCallback;
import org.cydano.wallet.entity.rsponse.NodeServerResponse;
import org.cydano.wallet.utils.Urls;
import org.cydano.wallet.view.ItemDecorationNodeServer;

public class NodeServerRecordFragment extends BaseFragment {
    private static final String ARG_PARAM1 = "pageIndex";
    private static final String NODE_SERVER_DATA = "node_server_data";

    @BindView(R.id.node_lv)
    RecyclerView nodeLv;
    @BindView(R.id.loading_bar)
    ProgressBar progressBar;

    /**
     * Tab index from the arguments; it stays 0 when no arguments are set.
     */
    private int mTabIndex;
    /**
     * Next 1-based page to request; only setData advances it, and only after a successful
     * response.
     */
    private int mPageIndex = 1;
    private NodeServerRecordItemAdapter nodeServerRecordItemAdapter;
    /**
     * Starts true so the first response replaces the list; the load-more listener sets it false
     * and nothing in this class sets it back.
     */
    private boolean isRefresh = true;
    private View notDataView;

    public NodeServerRecordFragment() {
    }

    @Override
    protected int layoutResource() {
        return R.layout.fragment_node_server_record;
    }

    /**
     * Returns a fragment whose tab index is stored under ARG_PARAM1, so it is still there after
     * the system recreates the fragment from its arguments.
     */
    public static NodeServerRecordFragment newInstance(int tabIndex) {
        NodeServerRecordFragment fragment = new NodeServerRecordFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, tabIndex);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mTabIndex = getArguments().getInt(ARG_PARAM1);
        }
    }

    @Override
    protected void init() {
        // Inflated against the list's parent but not attached, so the adapter can show it as its
        // empty view.
        notDataView = getLayoutInflater().inflate(R.layout.no_data_layout, (ViewGroup) nodeLv.getParent(), false);
        nodeServerRecordItemAdapter = new NodeServerRecordItemAdapter();
        nodeLv.addItemDecoration(new ItemDecorationNodeServer(15, 20));
        nodeLv.setLayoutManager(new LinearLayoutManager(getContext()));
        nodeLv.setAdapter(nodeServerRecordItemAdapter);
    }

    @Override
    protected void initListener() {
        nodeServerRecordItemAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                isRefresh = false;
                getNodeServerList();
            }
        }, nodeLv);
    }

    @Override
    protected void initData() {
        getNodeServerList();
    }

    private void getNodeServerList() {
        GetRequest<NodeServerResponse> request = OkGo.<NodeServerResponse>get(Urls.GET_NODE_SERVER)
                .params("tab", mTabIndex)
                .params("pageIndex", mPageIndex);
        request.tag(this);
        request.execute(new ResultCallback<NodeServerResponse>() {
            @Override
            public void onStart(Request<NodeServerResponse, ? extends Request> request) {
                super.onStart(request);
                // The bar is shown only for the initial load; load-more requests rely on the
                // adapter's footer instead.
                if (isRefresh) {
                    progressBar.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Hidden on every finish, whether the request succeeded or failed.
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(Response<NodeServerResponse> response) {
                try {
                    NodeServerResponse nodeServerResponse = response.body();
                    if (nodeServerResponse.isFlag()) {
                        setData(nodeServerResponse);
                        nodeServerRecordItemAdapter.loadMoreComplete();
                    } else {
                        // A false flag, like an exception while reading the body, puts the
                        // load-more footer into its failed state without changing the list.
                        nodeServerRecordItemAdapter.loadMoreFail();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    nodeServerRecordItemAdapter.loadMoreFail();
                }
            }

            @Override
            public void onError(Response<NodeServerResponse> response) {
                super.onError(response);
                toastError(response.getException());
                nodeServerRecordItemAdapter.loadMoreFail();
            }
        });
    }

    private void setData(NodeServerResponse nodeServerResponse) {
        List<NodeServerResponse.DataBean.ContentBean> contentBeanList = nodeServerResponse.getData().getContent();
        // Example with totalPages 2: the first page moves the counter to 2, 2 > 2 fails and
        // load-more stays on. The second page moves it to 3, 3 > 2 holds and loadMoreEnd is
        // called.
        mPageIndex++;
        int hisNodeSize = contentBeanList == null ? 0 : contentBeanList.size();
        if (isRefresh) {
            nodeServerRecordItemAdapter.setNewData(contentBeanList);
        } else {
            // An empty appended page adds nothing.
            if (hisNodeSize > 0) {
                nodeServerRecordItemAdapter.addData(contentBeanList);
            }
        }
        if (mPageIndex > nodeServerResponse.getData().getTotalPages()) {
            nodeServerRecordItemAdapter.loadMoreEnd(true);
        }
        // The empty view is set whenever a response has no items, whether the list was replaced or
        // appended to.
        if (hisNodeSize < 1) {
            nodeServerRecordItemAdapter.setEmptyView(notDataView);
        }
    }

}
