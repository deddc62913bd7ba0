/*
 * Shows the result screen after a transaction has been broadcast, and stores that transaction
 * locally as a pending record. Launch extras fill a set of boolean flags and an integer type. init
 * uses them to label the single action button. initData builds a PendingRecordEntity from the
 * hash, token info and current wallet address, saves it through DaoUtils, then posts wallet-update
 * and transaction-refresh events. onViewClicked reads the same flags to return a result, open a
 * list screen or copy the hash, and only the first flag that matches in its order takes effect.
 */
package org.cydano.wallet.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.Locale;

import org.cydano.wallet.R;
import org.cydano.wallet.constant.Constant;
import org.cydano.wallet.constant.EventCode;
import org.cydano.wallet.entity.PendingRecordEntity;
import org.cydano.wallet.entity.rsponse.TokenBalanceResponse;
import org.cydano.wallet.entity.rsponse.TransactionFlowResponse;
import org.cydano.wallet.eventbus.EventMessage;
import org.cydano.wallet.eventbus.EventUtils;
import org.cydano.wallet.utils.DaoUtils;
import org.cydano.wallet.utils.Logger;

/**
 * des:广播状态、区块确认结果
 */
public class BroadcastStatusIntoActivity extends BaseActivity {


    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.record_btn)
    Button recordBtn;

    private String mHash;
    private TokenBalanceResponse.DataBean assetsEntity;
    /**
     * Unlike the other flags this one defaults to true, so a launch without the "single" extra
     * behaves as a single-asset transfer.
     */
    private boolean isSingle;
    private boolean isHomeSend;
    private boolean isDeploy;
    private boolean isFreeLock;

    private boolean isFreeLockList;
    private boolean isVote;
    private boolean isCancelVote;
    private boolean isCandidate;
    /**
     * The caller's transaction kind; it is stored on the pending record, 2 triggers the deploy
     * toast and 3 makes the back button post FINISH_ACTIVITY.
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_broadcast_status_info);
    }

    @Override
    protected void init() {

        setTitle(R.string.status_info);
        //隐藏返回图标
        hideBackButton();

        isSingle = getIntent().getBooleanExtra("single", true);
        isHomeSend = getIntent().getBooleanExtra("home_send", false);
        isDeploy = getIntent().getBooleanExtra("isDeploy", false);
        isFreeLock = getIntent().getBooleanExtra("free_lock", false);
        isFreeLockList = getIntent().getBooleanExtra("free_lock_list", false);
        isVote = getIntent().getBooleanExtra("vote", false);
        isCancelVote = getIntent().getBooleanExtra("cancel_vote", false);
        isCandidate = getIntent().getBooleanExtra("candidate", false);
        type = getIntent().getIntExtra("type", 0);


        // Later checks override earlier ones, so vote flags beat lock flags, which beat the
        // single/list choice; e.g. single=true with vote=true ends as the my_vote label.
        if (isSingle) {
            recordBtn.setText(R.string.transactions);
        } else {
            recordBtn.setText(R.string.wallet_list);
        }
        if (isFreeLock || isFreeLockList) {
            recordBtn.setText(R.string.my_lock_position);
        }
        if (isVote || isCancelVote) {
            recordBtn.setText(R.string.my_vote);
        }
    }


    @Override
    protected void initData() {

        //传过来的hash
        mHash = getIntent().getStringExtra("hash");
        //传过来的代币信息
        assetsEntity = (TokenBalanceResponse.DataBean) getIntent().getSerializableExtra("asset_info");
        //当前钱包地址
        String address = SPUtils.getInstance().getString("current_wallet_address");

        Logger.d(TAG, "hash:" + mHash);
        Logger.d(TAG, "assetsEntity:" + assetsEntity);


        //时间
        TransactionFlowResponse.DataBean.ContentBean flowInfo = (TransactionFlowResponse.DataBean.ContentBean) getIntent().getSerializableExtra("flowInfo");
        // Without a flowInfo extra the time view keeps whatever text the layout gives it.
        if (flowInfo != null) {
            timeTv.setText(flowInfo.getTxTime());
        }


        PendingRecordEntity entity = new PendingRecordEntity();
        entity.setHash(mHash);


        // Month first, then day, then a four-digit year, with 24-hour time.
        String format = "MM-dd-yyyy HH:mm:ss";

        // The formatter uses the device's default locale, so the stored add time follows that
        // locale's conventions.
        entity.setAddTime(TimeUtils.getNowString(new SimpleDateFormat(format, Locale.getDefault())));
        //now
        entity.setCreateTime(System.currentTimeMillis());
        // Every record written here starts with status 0.
        entity.setStatus(0);


        entity.setTransactionType(type);

        // Lock, vote and candidate flows take the instance from the passed asset, while other
        // flows use the globally current instance from Constant.
        if (isFreeLock || isFreeLockList || isVote || isCancelVote || isCandidate) {
            entity.setInstanceId(assetsEntity.getInstanceId());
            entity.setInstanceName(assetsEntity.getInstanceName());
        } else {
            entity.setInstanceId(Constant.CURRENT_INSTANCE_ID);
            entity.setInstanceName(Constant.CURRENT_INSTANCE_NAME);
        }

        entity.setWalletAddress(address);

        // Token fields are filled only when the asset extra is present; the token id arrives as a
        // string and must parse as a decimal long.
        if (assetsEntity != null) {
            entity.setTokenId(Long.parseLong(assetsEntity.getTokenId()));
            entity.setTokenName(assetsEntity.getTokenName());
        }

        // The save result is only logged, and the events below are posted whether or not it
        // succeeded.
        boolean result = DaoUtils.getInstance().savePendingRecord(entity);

        Logger.d("status_result", result + "\n" + entity.toString());


        EventUtils.post(new EventMessage<>(EventCode.UPDATE_WALLET));
        // The refresh event carries the new hash so subscribers can pick out this transaction.
        EventUtils.post(new EventMessage<>(EventCode.REFRESH_TRANSACTION, mHash));
        if (type == 2) toastLong(R.string.deploy_success_tips);

    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.back_btn, R.id.record_btn, R.id.copy_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                // For type 3, FINISH_ACTIVITY lets every subscribed screen, for example
                // ChooseTransferNFTActivity, close together with this one.
                if (type == 3) {
                    EventUtils.post(new EventMessage<>(EventCode.FINISH_ACTIVITY));
                }

                // Returns RESULT_OK with data "OK" to whichever screen started this one for a
                // result.
                setResult(RESULT_OK, new Intent().putExtra("data", "OK"));
                finish();


                break;

            case R.id.record_btn:
                // The branch order decides which flag wins when several are set: free lock, lock
                // list, vote, cancel vote, candidate, then single.
                if (isFreeLock) {//点击查看锁仓记录
                    // Subscribed screens are closed first, then the lock list is opened and this
                    // screen finishes.
                    EventUtils.post(new EventMessage<>(EventCode.FINISH_ACTIVITY));
                    pushActivity(LockPositionListActivity.class);

                    finish();

                } else if (isFreeLockList) {//点击查看锁仓记录
                    setResult(RESULT_OK, new Intent().putExtra("data", "OK"));
                    finish();

                } else if (isVote) {//点击查看投票记录
                    pushActivity(VoteListActivity.class);
                    finish();

                } else if (isCancelVote) {//取消投票结果
                    setResult(RESULT_OK, new Intent().putExtra("data", "OK"));
                    finish();

                } else if (isCandidate) {//公示申请结果
                    setResult(RESULT_OK, new Intent().putExtra("data", "OK"));
                    finish();
                } else if (isSingle) {//转账交易记录
                    EventUtils.post(new EventMessage<>(EventCode.UPDATE_INSTANCE_BALANCES));

                    Intent intent = new Intent(this, AssetTransactionRecordActivity.class);

                    // CLEAR_TOP with SINGLE_TOP brings an existing record screen in the task to
                    // the front, removing the screens above it, instead of stacking a second copy.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

                    // Only a send started from home passes the hash, asset and flags on to the
                    // record screen.
                    if (isHomeSend) {
                        intent.putExtra("hash", mHash);
                        intent.putExtra("asset_info", assetsEntity);
                        intent.putExtra("home_send", isHomeSend);
                        intent.putExtra("isDeploy", isDeploy);
                    }

                    pushActivity(intent);
                    // Only the home-send path closes this screen itself; otherwise it stays open
                    // unless CLEAR_TOP removed it.
                    if (isHomeSend) {
                        EventUtils.post(new EventMessage<>(EventCode.FINISH_ACTIVITY));
                        finish();
                    }

                } else {
                    //钱包列表页面【我的钱包】
                    Intent intent = new Intent(this, WalletManagementActivity.class);
                    // The refresh extra goes with the reused or new wallet list screen.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putExtra("refresh", true);
                    pushActivity(intent);
                }

                break;
            case R.id.copy_btn:
                //拷贝
                ClipboardUtils.copyText(mHash);
                toast(R.string.copy_to_clipboard);
                break;

            default:
                break;

        }

    }


}
