/*
 * Shows the current wallet's super node candidate application, fetched from a server when data is
 * initialized. The request sends the wallet address stored in shared preferences and is tagged
 * with the activity. On success with data, the candidate panel is shown and filled in. Otherwise
 * the panel is hidden and the tip text is shown. Tapping the application hash copies it to the
 * clipboard.
 */
package org.cydano.wallet.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import org.cydano.core.base.Amount;
import org.cydano.core.base.Unit;
import org.cydano.wallet.R;
import org.cydano.wallet.callback.ResultCallback;
import org.cydano.wallet.entity.CandidateResponse;
import org.cydano.wallet.utils.Urls;

/**
 * 我的申请
 */
public class MyApplyActivity extends BaseActivity {

    @BindView(R.id.my_candidate_ll)
    LinearLayout myCandidateLl;
    @BindView(R.id.candidate_address_tv)
    TextView candidateAddressTv;
    @BindView(R.id.apply_hash_tv)
    TextView applyHashTv;
    @BindView(R.id.pledge_amount_tv)
    TextView pledgeAmountTv;
    @BindView(R.id.private_key_tv)
    TextView privateKeyTv;
    @BindView(R.id.tips_content_tv)
    TextView tipsContentTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_apply);
    }

    @Override
    protected void init() {
        // Passing false gives light status bar icons, matching the white title and arrow on the
        // blue toolbar.
        BarUtils.setStatusBarLightMode(this, false);

        setTransparentStatusBarPadding(true);
        setTitle(R.string.my_candidate);
        setLeftButtonImg(R.mipmap.arrow_left_white);
        setToolTitleColor(R.color.white);
        setToolRightTitleColor(R.color.white);
        setToolBarBackground(R.color.blue);
    }

    @Override
    protected void initListener() {
        applyHashTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before a successful response arrives, the hash view holds whatever the layout
                // set, so an early tap copies that.
                ClipboardUtils.copyText(applyHashTv.getText().toString());
                toast(R.string.copy_to_clipboard);
            }
        });
    }

    @Override
    protected void initData() {
        getAccountSuperNodeCandidate();
    }

    /**
     * 获取申请信息
     */
    private void getAccountSuperNodeCandidate() {
        // OkGo can cancel requests by this tag; the activity itself is the tag.
        OkGo.<CandidateResponse>get(Urls.MY_VOTE)
                .params("method", "getAccountSuperNodeCandidate")
                .params("walletAddress", SPUtils.getInstance().getString("current_wallet_address"))
                .tag(this)
                .execute(new ResultCallback<CandidateResponse>() {
                    @Override
                    public void onSuccess(Response<CandidateResponse> response) {
                        // Any exception while reading the body, such as a null body or missing
                        // nested data, is printed, and the views are left as they were.
                        try {
                            CandidateResponse body = response.body();
                            if (body.isFlag()) {
                                if (body.getData() != null) {
                                    // The pledge amount is concatenated into a string, parsed by
                                    // Amount and shown as a decimal in NAC units. The address and
                                    // hash are shown as returned, and the private key flag as yes
                                    // or no.
                                    myCandidateLl.setVisibility(View.VISIBLE);
                                    tipsContentTv.setVisibility(View.GONE);

                                    //申请地址
                                    candidateAddressTv.setText(body.getData().getCandidateAddress());
                                    //申请哈希
                                    applyHashTv.setText(body.getData().getFromTx());
                                    //质押数量
                                    pledgeAmountTv.setText(Amount.of("" + body.getData().getPledgeAmount()).toDecimal(Unit.NAC).toString());
                                    //是否提交了私钥
                                    privateKeyTv.setText(body.getData().isSubmitPrivateKey() ? getString(R.string.yes) : getString(R.string.no));
                                } else {
                                    myCandidateLl.setVisibility(View.GONE);
                                    tipsContentTv.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // A false flag is handled the same way as missing data: the panel
                                // is hidden and the tip is shown.
                                myCandidateLl.setVisibility(View.GONE);
                                tipsContentTv.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
