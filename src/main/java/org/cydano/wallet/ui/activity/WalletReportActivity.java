/*
 * Shows token balances summed across every non-watch wallet stored locally. initData joins the
 * wallets' addresses into one comma-separated string and sends it in a single request. The
 * response rows are listed after a first row that holds the wallet count. A progress dialog covers
 * the request from start to finish, and errors appear as a toast.
 */
package org.cydano.wallet.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;
import java.util.List;

import org.cydano.wallet.R;
import org.cydano.wallet.adapter.WalletReportAdapter;
import org.cydano.wallet.callback.ResultCallback;
import org.cydano.wallet.entity.WalletEntity;
import org.cydano.wallet.entity.rsponse.WalletReportResponse;
import org.cydano.wallet.utils.DaoUtils;
import org.cydano.wallet.utils.Urls;

public class WalletReportActivity extends BaseActivity {

    private WalletReportAdapter walletReportAdapter;

    @BindView(R.id.report_lv)
    RecyclerView reportLv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_report);

    }

    @Override
    protected void init() {

        setTitle(R.string.wallet_report);

        walletReportAdapter = new WalletReportAdapter();
        reportLv.setLayoutManager(new LinearLayoutManager(this));
        reportLv.setAdapter(walletReportAdapter);

    }

    @Override
    protected void initData() {
        List<WalletEntity> walletList = DaoUtils.getInstance().getNonWatchWalletList();

        // No request is sent when there are no non-watch wallets, so the list stays in its initial
        // state.
        if (walletList != null && walletList.size() > 0) {
            StringBuilder stringBuilder = new StringBuilder();
            // A comma goes only between entries, so three wallets a, b, c yield "a,b,c" with no
            // trailing comma.
            for (int i = 0; i < walletList.size(); i++) {
                stringBuilder.append(walletList.get(i).getAddress());
                if (i != (walletList.size() - 1)) {
                    stringBuilder.append(",");
                }
            }

            // The count is passed along so the first report row can show how many wallets were
            // included.
            getAllTokenBalance(walletList.size(), stringBuilder.toString());
        }

    }

    @Override
    protected void initListener() {

    }


    private void getAllTokenBalance(int count, String subAddress) {
        // The request is tagged with this activity, which lets OkGo cancel it by tag.
        OkGo.<WalletReportResponse>post(Urls.GET_ALL_USED_TOKEN_BALANCE_DETAIL)
                .params("addressArray", subAddress)
                .tag(this)
                .execute(new ResultCallback<WalletReportResponse>() {
                    @Override
                    public void onStart(Request<WalletReportResponse, ? extends Request> request) {
                        showProcessDialog();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        hideProcessDialog();
                    }

                    @Override
                    public void onSuccess(Response<WalletReportResponse> response) {
                        WalletReportResponse responseData = response.body();
                        // Rows are shown only when the response flag is set; otherwise the list is
                        // left unchanged and no message appears.
                        if (responseData.isFlag()) {
                            try {
                                // With two wallets, the first row shows the wallet-count label
                                // with balance "2", followed by the server's per-token rows; a
                                // null data list yields only that one row.
                                WalletReportResponse.DataBean walletCountBean = new WalletReportResponse.DataBean();
                                walletCountBean.setTokenName(getString(R.string.wallet_count));
                                walletCountBean.setTokenBalance(String.valueOf(count));

                                List<WalletReportResponse.DataBean> dataList = responseData.getData();
                                if (dataList == null) {
                                    dataList = new ArrayList<>();
                                }
                                dataList.add(0, walletCountBean);
                                // The list is made visible only once data has arrived.
                                reportLv.setVisibility(View.VISIBLE);
                                walletReportAdapter.setNewData(dataList);

                            } catch (Exception e) {
                                // Failures while building the rows are printed and swallowed,
                                // which leaves the previous list contents in place.
                                e.printStackTrace();
                            }

                        }
                    }

                    @Override
                    public void onError(Response<WalletReportResponse> response) {
                        // Network or parse failures reach the user as a toast built from the
                        // request's exception.
                        toastError(response.getException());
                    }

                });
    }


}
