/*
 * Shows lock statistics fetched once, when the screen is set up. init sends a GET to the
 * lock-position endpoint with method=getLockStat. When the JSON reply has flag true, the record
 * count and the total amount are filled in from its data object. Nothing else is loaded, so the
 * listener and data hooks stay empty.
 */
package org.cydano.wallet.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.json.JSONObject;
import org.cydano.wallet.R;
import org.cydano.wallet.utils.ConvertUtils;
import org.cydano.wallet.utils.Urls;

public class FreeLockTotalActivity extends BaseActivity {

    @BindView(R.id.record_total_tv)
    TextView recordTotalTv;
    @BindView(R.id.nac_total_tv)
    TextView nacTotalTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_free_lock_total);
    }

    @Override
    protected void init() {
        setTitle(R.string.free_lock_count_title);
        getLockStat();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    private void getLockStat() {
        // The request is tagged with the activity so it can be cancelled by that tag. Only
        // onSuccess is handled, so a network error leaves both views as the layout set them.
        OkGo.<String>get(Urls.GET_LOCKPOSITION_LIST).tag(this).params("method", "getLockStat").execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    // A false flag, or a missing or mistyped key, leaves the views unchanged, and
                    // the parse exception is only logged. The count is shown as a plain integer,
                    // so 42 becomes "42". The amount is formatted by ConvertUtils.getPriceFormat.
                    if (jsonObject.getBoolean("flag")) {
                        JSONObject dataObject = jsonObject.getJSONObject("data");
                        recordTotalTv.setText(dataObject.getLong("lockItemTotal") + "");
                        nacTotalTv.setText(ConvertUtils.getPriceFormat(dataObject.getDouble("lockAmountTotal")));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
