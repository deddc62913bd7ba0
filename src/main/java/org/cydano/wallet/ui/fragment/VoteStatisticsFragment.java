/*
 * Shows one total vote amount, fetched from Urls.MY_VOTE with method getVoteStat on first display
 * and on each pull-to-refresh. The reply is read as raw JSON text and parsed by hand. The spinner
 * is switched on for the first load and switched off in onFinish after every request.
 */
package org.cydano.wallet.ui.fragment;

import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.json.JSONObject;
import org.cydano.wallet.R;
import org.cydano.wallet.utils.Urls;

public class VoteStatisticsFragment extends BaseFragment {

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.vote_total_tv)
    TextView voteTotalTv;

    @Override
    protected void init() {
        swipeLayout.setColorSchemeColors(ContextCompat.getColor(getContext(), R.color.blue));
    }

    @Override
    protected void initListener() {
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getVoteTotal();
            }
        });
    }

    @Override
    protected void initData() {
        // Set by hand because onFinish only clears the spinner while it is showing.
        swipeLayout.setRefreshing(true);
        getVoteTotal();
    }

    private void getVoteTotal() {
        OkGo.<String>get(Urls.MY_VOTE)
                .params("method", "getVoteStat")
                .tag(this)
                .execute(new StringCallback() {

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (swipeLayout.isRefreshing()) {
                            swipeLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            // Only when flag is true is data.voteAmountTotal shown, read as a
                            // long; e.g. {"flag":true,"data":{"voteAmountTotal":1500}} shows
                            // "1500". A false flag leaves the previous text. A missing key or bad
                            // JSON also leaves it, and only prints the stack trace.
                            JSONObject jsonObject = new JSONObject(response.body());
                            if (jsonObject.getBoolean("flag")) {
                                JSONObject dataJson = jsonObject.getJSONObject("data");
                                voteTotalTv.setText(dataJson.getLong("voteAmountTotal") + "");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    @Override
    protected int layoutResource() {
        return R.layout.fragment_vote_statistics;
    }
}
