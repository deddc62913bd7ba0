/*
 * Shows chain-wide statistics fetched by one GET request, plus a button that opens the explorer
 * site in a web view. initData calls getBasicData, which requests Urls.GET_BASIC_DATA. When the
 * response flag is set, it writes the account, block, transaction, token and instance totals and
 * the gas fee into text views. A failed request shows an error toast.
 */
package org.cydano.wallet.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

import java.util.List;

import org.cydano.wallet.R;
import org.cydano.wallet.callback.ResultCallback;
import org.cydano.wallet.entity.WalletEntity;
import org.cydano.wallet.entity.rsponse.NaScanDataResponse;
import org.cydano.wallet.utils.Urls;

/**
 * 在区块链上查询
 */
public class NaScanDataActivity extends BaseActivity {
    @BindView(R.id.account_total_tv)
    TextView accountTotalTv;
    @BindView(R.id.block_total_tv)
    TextView blockTotalTv;
    @BindView(R.id.transaction_total_tv)
    TextView transactionTotalTv;
    @BindView(R.id.gas_fee_tv)
    TextView gasFeeTv;
    @BindView(R.id.token_total_tv)
    TextView tokenTotalTv;
    @BindView(R.id.instance_total_tv)
    TextView instanceTotalTv;

    private double nacTotal;
    private double usdnTotal;
    private double nomcTotal;

    private int requestCount;
    private List<WalletEntity> walletList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nascan_data);
    }


    @Override
    protected void init() {
        setTitle(R.string.na_scan_data);
    }

    @Override
    protected void initData() {
        getBasicData();
    }

    private void getBasicData() {
        // Tagging with the activity lets pending requests be cancelled by that tag.
        GetRequest<NaScanDataResponse> request = OkGo.<NaScanDataResponse>get(Urls.GET_BASIC_DATA).tag(this);
        request.execute(new ResultCallback<NaScanDataResponse>() {
            @Override
            public void onSuccess(Response<NaScanDataResponse> response) {
                NaScanDataResponse naScanDataResponse = response.body();
                // If the flag is false, nothing is written and the text views keep their layout
                // defaults.
                if (naScanDataResponse.isFlag()) {
                    // Appending "" turns the value into a String, so setText never gets a bare int
                    // that it would treat as a string resource id.
                    accountTotalTv.setText(naScanDataResponse.getData().getAccountTotal() + "");
                    blockTotalTv.setText(naScanDataResponse.getData().getBlockTotal() + "");
                    transactionTotalTv.setText(naScanDataResponse.getData().getTxTotal() + "");
                    // Gas fee gets a unit suffix, e.g. 0.01 is shown as "0.01 NAC".
                    gasFeeTv.setText(naScanDataResponse.getData().getGasFee() + " NAC");
                    tokenTotalTv.setText(naScanDataResponse.getData().getTokenTotal() + "");
                    instanceTotalTv.setText(naScanDataResponse.getData().getInstanceTotal() + "");
                }
            }

            @Override
            public void onError(Response<NaScanDataResponse> response) {
                // Only the exception is shown; the text views are left unchanged.
                toastError(response.getException());
            }
        });
    }

    @Override
    protected void initListener() {

    }

    @OnClick(R.id.nascan_website_btn)
    public void onViewClicked(View view) {
        // The web page address travels in the "url" extra.
        pushActivity(new Intent(this, WebActivity.class).putExtra("url", Urls.Scan_URL));
    }
}
