/*
 * Shows a full-page list of coin quotes with a title and no back button. The list is filled in two
 * ways. getQuoteData fetches prices with OkGo on first load and on pull-to-refresh, and
 * UPDATE_MARKET events from EventBus replace the list with the event's data. Both paths call
 * setNewData on the same adapter, so whichever arrives last is what is shown.
 */
package org.cydano.wallet.ui.fragment;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.cydano.wallet.R;
import org.cydano.wallet.adapter.QuoteAdapter;
import org.cydano.wallet.callback.ResultCallback;
import org.cydano.wallet.constant.EventCode;
import org.cydano.wallet.entity.rsponse.QuoteResponse;
import org.cydano.wallet.eventbus.EventMessage;
import org.cydano.wallet.eventbus.EventUtils;

public class QuoteFragment extends BaseFragment {
    @BindView(R.id.coin_lv)
    RecyclerView coinLv;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    private boolean isShowLoading = true;
    private boolean isLoadCache;
    private QuoteAdapter quotationAdapter;

    public QuoteFragment() {
    }

    @Override
    protected int layoutResource() {
        return R.layout.fragment_quotation;
    }

    @Override
    protected void init() {
        // Registering for sticky events can deliver a pending UPDATE_MARKET event during this
        // call, before the adapter below exists.
        EventUtils.register(this);
        setTransparentStatusBarPadding(true);
        hideBackButton();
        setTitle(R.string.quotation);

        // The adapter is created lazily both here and in onReceiveEvent, so one delivered during
        // registration is kept and reused instead of replaced.
        if (quotationAdapter == null) {
            quotationAdapter = new QuoteAdapter();
        }
        swipeLayout.setColorSchemeColors(ContextCompat.getColor(getContext(), R.color.blue));
        coinLv.setLayoutManager(new LinearLayoutManager(getContext()));
        coinLv.setAdapter(quotationAdapter);
    }

    @Override
    protected void initListener() {
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getQuoteData();
            }
        });
    }

    @Override
    protected void initData() {
        getQuoteData();
    }

    /**
     * 接收EventBus发来信息，Sticky首次订阅可收到注册前发出的消息
     *
     * @param event 接收的消息
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage event) {
        if (event.getCode() == EventCode.UPDATE_MARKET) {
            // The event data is cast to a raw List without checking; any other payload type throws
            // ClassCastException.
            List quotes = (List) event.getData();
            if (quotationAdapter == null) {
                quotationAdapter = new QuoteAdapter();
            }
            quotationAdapter.setNewData(quotes);
        }
    }

    private void getQuoteData() {
        GetRequest<QuoteResponse> getQuote = OkGo.<QuoteResponse>get("https://service.wallet.example/api/v1/getPrice")
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .cacheTime(-1L);
        getQuote.tag(this);
        getQuote.execute(new ResultCallback<QuoteResponse>() {

            @Override
            public void onFinish() {
                // Stops the pull-to-refresh spinner after each finished request, whether it
                // succeeded or failed.
                if (swipeLayout.isRefreshing()) {
                    swipeLayout.setRefreshing(false);
                }
            }

            @Override
            public void onSuccess(Response<QuoteResponse> response) {
                try {
                    handleData(response.body());
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any failure while applying the body, such as a null body, shows a fixed
                    // "fail" message and keeps the current list.
                    toast("fail");
                }
            }

            @Override
            public void onError(Response<QuoteResponse> response) {
                toastError(response.getException());
            }
        });
    }

    private void handleData(QuoteResponse response) {
        quotationAdapter.setNewData(response.getData());
    }

    @Override
    public void onDestroyView() {
        // Unregistered before the base teardown, so no event reaches this fragment after its views
        // are released.
        EventUtils.unregister(this);
        super.onDestroyView();
    }
}
