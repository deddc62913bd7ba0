/*
 * Shows a list of lock positions and lets the user request an unlock for one of them by signing
 * and broadcasting a zero-amount transfer. Tab 0 loads the current wallet's locks; any other tab
 * loads all locks. The unlock flow runs as a chain of callbacks: confirm dialog, unlock-status
 * check, fee lookup, fee detail dialog, biometric or password entry, keystore rebuild, then a
 * background thread that checks the balance, signs and broadcasts. The worker thread reports back
 * through mHandle on the UI thread, which opens the broadcast status screen. That screen's OK
 * result reloads the list. assetsEntity is the shared state: it is built when the fee dialog opens
 * and is read by every later step.
 */
package org.cydano.wallet.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.security.keystore.KeyProperties;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.cydano.core.base.Amount;
import org.cydano.core.base.Unit;
import org.cydano.core.chain.transaction.Tx;
import org.cydano.core.chain.transaction.TxGasType;
import org.cydano.core.chain.transaction.TxService;
import org.cydano.core.chain.transaction.TxType;
import org.cydano.core.chain.transaction.context.TxContext;
import org.cydano.core.crypto.Key;
import org.cydano.core.crypto.bip39.Language;
import org.cydano.core.mailbox.Mail;
import org.cydano.core.mailbox.MailType;
import org.cydano.core.token.CoreTokenEnum;
import org.cydano.core.util.Hex;
import org.cydano.core.wallet.Keystore;
import org.cydano.core.wallet.WalletUtils;
import org.cydano.wallet.BuildConfig;
import org.cydano.wallet.R;
import org.cydano.wallet.adapter.LockPositionItemAdapter;
import org.cydano.wallet.biometric.BiometricPromptManager;
import org.cydano.wallet.callback.ResultCallback;
import org.cydano.wallet.entity.WalletEntity;
import org.cydano.wallet.entity.rsponse.AccountBalanceResponse;
import org.cydano.wallet.entity.rsponse.LockPositionResponse;
import org.cydano.wallet.entity.rsponse.TokenBalanceResponse;
import org.cydano.wallet.ui.activity.BroadcastStatusIntoActivity;
import org.cydano.wallet.utils.AesUtils;
import org.cydano.wallet.utils.ConvertUtils;
import org.cydano.wallet.utils.DaoUtils;
import org.cydano.wallet.utils.Logger;
import org.cydano.wallet.utils.Urls;
import org.cydano.wallet.view.ItemDecorationNodeServer;
import org.cydano.wallet.widgets.CommonDialog;
import org.cydano.wallet.widgets.MyToast;
import org.cydano.wallet.widgets.PasswordEditDialog;
import org.cydano.wallet.widgets.TransferDetailDialog;

public class LockPositionListFragment extends BaseFragment {

    /**
     * Bundle key that newInstance uses to store the tab index and onCreate uses to read it back.
     */
    private static final String ARG_PARAM1 = "pageIndex";
    /**
     * Request code for the broadcast status screen; onActivityResult reloads the list only for
     * this code with RESULT_OK.
     */
    private static final int REQUEST_CODE_FREELOCK=1;

    @BindView(R.id.lock_position_lv)
    RecyclerView lockPositionLv;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    /**
     * Empty-state view, inflated in init and attached by setData when a response has no rows.
     */
    private View notDataView;

    /**
     * 0 means the current wallet's locks; any other value means all locks.
     */
    private int mTabIndex;

    private LockPositionItemAdapter lockPositionItemAdapter;

    /**
     * Handler(Callback) binds to the looper of the thread that constructs the fragment, so the
     * worker threads started from the password and biometric callbacks send their results here and
     * the UI work happens on that thread.
     */
    private final Handler mHandle = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            // what 0 carries an error message (or null) in obj, what 1 carries the transaction
            // hash, and what 3 only shows a cancelled toast.
            switch (msg.what) {
                case 0://error
                    hideProcessDialog();
                    // Only the two known balance messages are shown verbatim; a null obj or any
                    // other text, including raw exception messages, becomes the generic failure
                    // toast.
                    if(msg.obj==null){
                        toast(R.string.failure);
                    }else if(msg.obj.toString().equals(getString(R.string.nac_not_enough))){
                        toast(msg.obj.toString());
                    }else if(msg.obj.toString().equals(getString(R.string.nac_not_enough_web))){
                        toast(msg.obj.toString());
                    }else{
                        toast(R.string.failure);
                    }
                    break;
                case 1://success
                    hideProcessDialog();
                    // A null obj still opens the status screen, with an empty hash.
                    String hash="";
                    if(msg.obj!=null){
                        hash=msg.obj.toString();
                    }
                    // Opened for result so onActivityResult can refresh the list after the user
                    // leaves the status screen; the asset_info extra is the entity built in
                    // showTransferDetailDialog.
                    pushActivityForResult(new Intent(getContext(), BroadcastStatusIntoActivity.class)
                            .putExtra("hash",hash)
                            .putExtra("asset_info",assetsEntity)
                            .putExtra("type",4)
                            .putExtra("free_lock_list",true)
                    ,REQUEST_CODE_FREELOCK);
                    break;
                case 3:
                    toast(R.string.cancelled);
                    break;
            }
            return false;
        }
    });
    /**
     * Unlock transfer description, stays null until the first fee dialog opens; read later by the
     * confirm listener, by the worker thread and by the success branch of mHandle.
     */
    private TokenBalanceResponse.DataBean assetsEntity;

    /**
     * Stores the tab index in the arguments Bundle rather than a field, so it survives when the
     * fragment is re-created from its saved state.
     */
    public static LockPositionListFragment newInstance(int pageIndex) {
        LockPositionListFragment fragment = new LockPositionListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, pageIndex);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments mTabIndex keeps its default 0, so the fragment shows the current
        // wallet's locks.
        if (getArguments() != null) {
            mTabIndex = getArguments().getInt(ARG_PARAM1);
        }
    }

    @Override
    protected void init() {
        swipeLayout.setColorSchemeColors(ContextCompat.getColor(getContext(), R.color.blue));
        // Inflated against the list's parent so it gets layout params, but not attached (false);
        // the adapter attaches it when needed.
        notDataView=getLayoutInflater().inflate(R.layout.no_data_layout,(ViewGroup)lockPositionLv.getParent(),false);

        lockPositionItemAdapter=new LockPositionItemAdapter();
        lockPositionLv.addItemDecoration(new ItemDecorationNodeServer(15, 20));
        lockPositionLv.setLayoutManager(new LinearLayoutManager(getContext()));
        lockPositionLv.setAdapter(lockPositionItemAdapter);
    }

    @Override
    protected void initListener() {
        // The operate button starts the unlock flow for that row; tapping the height text copies
        // the row's lock transaction to the clipboard.
        lockPositionItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.operate_tv:
                        showApplyUnlockDialog(lockPositionItemAdapter.getItem(position));
                        break;
                    case R.id.lock_position_height_tv:
                        ClipboardUtils.copyText(lockPositionItemAdapter.getItem(position).getLockTx());
                        MyToast.initIconSuccessToast(getContext(),getContext().getString(R.string.copy_to_clipboard));
                        break;
                }
            }
        });

        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads the same tab; the spinner is cleared in the request's
                // onFinish.
                getLockPositionList();
            }
        });
    }

    @Override
    protected void initData() {
        // The adapter gets the tab index before any data arrives, so the first rows it binds
        // already know their tab.
        lockPositionItemAdapter.setTabIndex(mTabIndex);
        // setRefreshing(true) called from code does not fire the refresh listener, so the spinner
        // is shown here and the load is started directly.
        swipeLayout.setRefreshing(true);
        getLockPositionList();
    }

    /**
     * Sends getAccountLockList with the stored current wallet address for tab 0 and getAllLockList
     * otherwise. The request is tagged with the fragment so OkGo can cancel it by tag.
     */
    private void getLockPositionList(){
        Map<String, Object> params = new HashMap<>();
        if (mTabIndex == 0) {
            params.put("method", "getAccountLockList");
            String address= SPUtils.getInstance().getString("current_wallet_address");
            params.put("wallet", address);
        } else {
            params.put("method", "getAllLockList");
        }
        OkGo.<LockPositionResponse>get(Urls.GET_LOCKPOSITION_LIST)
                .tag(this)
                .params(params)
                .execute(new ResultCallback<LockPositionResponse>() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // onFinish runs after both success and error, so the spinner stops either
                        // way.
                        if (swipeLayout.isRefreshing()){
                            swipeLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onSuccess(Response<LockPositionResponse> response) {
                        try {
                            LockPositionResponse result = response.body();
                            // A response whose flag is false is ignored and the current rows stay
                            // on screen.
                            if (result.isFlag()) {
                                setData(result);
                            }
                        } catch (Exception e) {
                            // Any exception while reading the body, such as a null body, is only
                            // logged.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<LockPositionResponse> response) {
                        super.onError(response);
                        toastError(response.getException());
                    }
                });
    }

    /**
     * A null list counts as size 0. The adapter gets the list as is, and the empty view is
     * attached only when there are no rows.
     */
    private void setData(LockPositionResponse lockPositionResponse){
        List<LockPositionResponse.DataBean> data = lockPositionResponse.getData();

        int size;
        if (data == null) {
            size = 0;
        } else {
            size = data.size();
        }
        lockPositionItemAdapter.setNewData(data);
        if (size < 1) {
            lockPositionItemAdapter.setEmptyView(notDataView);
        }
    }

    /**
     * Asks the server whether the lock with this hash may be unlocked. A true data value goes on
     * to getFee and leaves the progress dialog open, because getFee's onFinish closes it. A false
     * value shows apply_unlock_failed, and a false flag shows the server's message.
     */
    private void getUnlockStatus(LockPositionResponse.DataBean dataBean){
        Map<String, Object> params = new HashMap<>();
        params.put("method","getUnlockStatus");
        params.put("hash",dataBean.getHash());
        OkGo.<String>get(Urls.FREELOCK_APPLY_UNLOCK)
                .tag(this)
                .params(params)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject json=new JSONObject(response.body());
                            if(json.getBoolean("flag")){
                                boolean isUsd=json.getBoolean("data");
                                if(isUsd){
                                    getFee(dataBean);
                                }else{
                                    hideProcessDialog();
                                    toast(R.string.apply_unlock_failed);
                                }
                            }else{
                                hideProcessDialog();
                                toast(json.getString("message"));
                            }
                        } catch (Exception e) {
                            hideProcessDialog();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        hideProcessDialog();
                        toastError(response.getException());
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        // The progress dialog opens when the request starts and stays open across
                        // the later getFee call.
                        showProcessDialog();
                    }
                });
    }

    /**
     * Confirmation step; only the submit button continues to the status check, and cancel just
     * closes the dialog.
     */
    private void showApplyUnlockDialog(LockPositionResponse.DataBean dataBean){
        CommonDialog commonDialog = new CommonDialog(getContext());
        commonDialog.setButtonClickListener(new CommonDialog.DialogOnClickListener() {
            @Override
            public void onSubmitClick(View v, Dialog dialog) {
                dialog.dismiss();
                getUnlockStatus(dataBean);
            }

            @Override
            public void onCancelClick(View v, Dialog dialog) {
                dialog.dismiss();
            }
        });
        commonDialog.show();
        commonDialog.setDialogTitle(R.string.apply_unlock_tips);
    }

    /**
     * Fetches the fee for the FreeLock instance. The fee is read as a long in the smallest unit,
     * and the detail dialog converts it to NAC for display.
     */
    private void getFee(LockPositionResponse.DataBean dataBean) {
        OkGo.<String>get(Urls.GET_FEE)
                .params("instance", BuildConfig.FREELOCK_INSTANCEID.intValue(),false)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject json = new JSONObject(response.body());
                            if (json.has("flag") && json.getBoolean("flag")) {
                                long fee = json.getLong("data");
                                showTransferDetailDialog(fee,dataBean);
                            } else {
                                toast(R.string.failure);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            toast(R.string.failure);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Closes the progress dialog opened in getUnlockStatus, whether or not a
                        // fee was obtained.
                        hideProcessDialog();
                    }
                });
    }

    /**
     * Builds the JSON remark and the transfer description for the unlock. The remark names the
     * event DAO_FREEUNLOCK and carries the lock hash under data.hash. submitSingleAccountData
     * later turns it into a TxContext with Gson.
     */
    private void showTransferDetailDialog(long fee,LockPositionResponse.DataBean dataBean) {
        JSONObject referrerTxJson = new JSONObject();
        JSONObject dataJson = new JSONObject();
        JSONObject txMarkJson = new JSONObject();
        try {
            referrerTxJson.put("instanceType", "Core");
            referrerTxJson.put("eventType", "DAO_FREEUNLOCK");
            referrerTxJson.put("referrerInstance", BuildConfig.FREELOCK_INSTANCEID);
            referrerTxJson.put("referrerTx", "");
            referrerTxJson.put("crossToInstance", BuildConfig.FREELOCK_INSTANCEID);
            referrerTxJson.put("instanceType", "Core");
            dataJson.put("hash", dataBean.getHash());
            txMarkJson.put("clientName", "");
            txMarkJson.put("osName", "");

            referrerTxJson.put("data", dataJson);
            referrerTxJson.put("txMark", txMarkJson);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The fee goes from the smallest unit to a decimal NAC amount, then through a double,
        // before ConvertUtils.getPrice turns it into the price value shown in the dialog.
        double price = ConvertUtils.getPrice("NAC", Double.parseDouble(Amount.of("" + fee).toDecimal(Unit.NAC).toString()));

        // A new entity replaces any earlier one each time a fee dialog opens, so a later submit
        // always uses the most recent fee.
        assetsEntity=new TokenBalanceResponse.DataBean();
        assetsEntity.setFromAddress(SPUtils.getInstance().getString("current_wallet_address"));
        assetsEntity.setToAddress("INSTANCE");
        // Quantity 0 means the transfer moves no tokens and only pays the fee. Both balance
        // branches in submitSingleAccountData then require just the fee.
        assetsEntity.setQuantity(0d);
        assetsEntity.setInstanceId(BuildConfig.FREELOCK_INSTANCEID.intValue());
        assetsEntity.setInstanceName("FreeLock");
        // Parsed with Long.parseLong as the token id when the transaction is submitted.
        assetsEntity.setTokenId("1");
        assetsEntity.setTokenName("NAC");
        assetsEntity.setRemark(referrerTxJson.toString());
        // Same conversion as the price line: the fee is converted to NAC once for display, while
        // setFee keeps the raw long that is used to build the transaction.
        assetsEntity.setFeeQuantity(Double.parseDouble(Amount.of("" + fee).toDecimal(Unit.NAC).toString()));
        assetsEntity.setFeePrice(price);
        assetsEntity.setFee(fee);

        TransferDetailDialog transferDetailDialog = new TransferDetailDialog(getContext(), assetsEntity);
        transferDetailDialog.setButtonClickListener(new TransferDetailDialog.DialogOnClickListener() {
            @Override
            public void onCancelClick(View v, Dialog dialog) {

            }

            @Override
            public void onSubmitClick(View v, Dialog dialog) {
                String address=assetsEntity.getFromAddress();
                // Whether fingerprint is enabled is stored per wallet address and decides between
                // biometric unlock and password entry.
                boolean isOpenFingerprint= DaoUtils.getInstance().isOpenFingerprint(address);
                if(isOpenFingerprint){
                    showBiometricDialog();
                }else{
                    showPwdDialog();
                }
            }
        });
        transferDetailDialog.show();
    }

    /**
     * The biometric prompt decrypts the wallet's stored identity data with its saved IV. The
     * decrypted string is then used as the password in getKeyStore. If no wallet is stored for the
     * current address, nothing happens.
     */
    private void showBiometricDialog(){
        String address=SPUtils.getInstance().getString("current_wallet_address");
        WalletEntity walletEntity = DaoUtils.getInstance().getWalletInfoByAddress(address);
        if(walletEntity != null){

            BiometricPromptManager mManager = BiometricPromptManager.from(getActivity());
            //设置用途：解密
            mManager.setPurpose( KeyProperties.PURPOSE_DECRYPT);
            mManager.setIvData(walletEntity.getIvData());
            mManager.setEncryptContent(walletEntity.getIdentityData());

            mManager.authenticate(new BiometricPromptManager.OnBiometricIdentifyCallback() {

                @Override
                public void onUsePassword() {
                    // The user can switch to the password dialog from the biometric prompt.
                    showPwdDialog();
                }

                @Override
                public void onSucceeded(String data,String source ) {
                    try {
                        WalletEntity walletInfo = DaoUtils.getInstance().getWalletInfoByAddress(address);
                        if(walletInfo!=null){
                            Keystore extensionKey = getKeyStore(walletInfo, data);
                            if(extensionKey != null){
                                showProcessDialog();
                                // submitSingleAccountData makes blocking network calls, so it runs
                                // on a new thread. Any exception it throws is sent to mHandle as
                                // what 0 with the exception message.
                                new Thread(new Runnable() {

                                    @Override
                                    public void run() {
                                        try {
                                            Thread.sleep(2000);
                                            submitSingleAccountData(Long.parseLong(assetsEntity.getTokenId()),extensionKey,address);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            Message msg = new Message();
                                            msg.what = 0;
                                            msg.obj=e.getMessage();
                                            mHandle.sendMessage(msg);
                                        }
                                    }
                                }).start();
                            }else{
                                // A decrypted value that cannot rebuild the keystore is reported
                                // as a password error.
                                toast(R.string.password_error);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailed() {

                }

                @Override
                public void onError(int i, String message) {

                }

                @Override
                public void onCancel() {

                }
            });
        }
    }

    /**
     * Uses the MD5 of the password as the AES-CBC key to decrypt the stored wallet secret. When
     * isByKey is 0 the secret is a mnemonic: it is rebuilt with English words and an empty
     * passphrase, or with a salt decrypted with the same key if one is stored. Any other value
     * means the secret is a 0x-hex private key. Any exception gives null, which callers treat as a
     * wrong password.
     */
    private Keystore getKeyStore(WalletEntity info,String password){
        Keystore keystore=null;
        try{
            String walletKey = AesUtils.aes_cbc_decrypt(info.getOriginalData(), AesUtils.md5(password).getBytes());
            if (info.getIsByKey() == 0) {
                String keySaltStr = info.getKeySalt();
                if (TextUtils.isEmpty(keySaltStr)) {
                    keystore = WalletUtils.generate(Language.ENGLISH, walletKey, "");
                } else {
                    String keySalt = AesUtils.aes_cbc_decrypt(keySaltStr, AesUtils.md5(password).getBytes());
                    keystore = WalletUtils.generate(Language.ENGLISH, walletKey, keySalt);
                }
            } else {
                keystore = WalletUtils.generate(Hex.decode0x(walletKey));
            }
        }catch (Exception e){
            e.printStackTrace();
            keystore = null;
        }
        return keystore;
    }

    private void showPwdDialog() {

        // Read once when the dialog opens, so the submit uses that address even if the stored
        // current wallet changes later.
        String address=SPUtils.getInstance().getString("current_wallet_address");
        PasswordEditDialog passwordEditDialog = new PasswordEditDialog(getContext());
        passwordEditDialog.setButtonClickListener(new PasswordEditDialog.DialogOnClickListener() {

            @Override
            public void onSubmitClick(View v, Dialog dialog, String string) {
                try {

                    WalletEntity info = DaoUtils.getInstance().getWalletInfoByAddress(address);
                    if(info!=null){
                        Keystore keystore = getKeyStore(info, string);
                        // A wrong password returns before the progress dialog or worker thread
                        // starts.
                        if(keystore == null){
                            toast(R.string.password_error);
                            return;
                        }

                        showProcessDialog();
                        new Thread(new Runnable() {

                            @Override
                            public void run() {
                                try {
                                    Thread.sleep(2000);
                                    submitSingleAccountData(Long.parseLong(assetsEntity.getTokenId()),keystore,address);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    Message msg = new Message();
                                    msg.what = 0;
                                    msg.obj=e.getMessage();
                                    mHandle.sendMessage(msg);
                                }
                            }
                        }).start();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCancelClick(View v, Dialog dialog) {
                dialog.dismiss();
            }
        });
        passwordEditDialog.show();
    }

    /**
     * Blocking and must run off the UI thread. It reads the current height, checks that the NAC
     * balance covers the fee plus the amount, signs a transfer with the keystore's private key and
     * broadcasts it. Every failure is thrown as an Exception whose message mHandle later matches
     * against the two balance strings. Success is reported as what 1 with the hash.
     */
    private void submitSingleAccountData(long tokenid, Keystore keystore,String sendAddress) throws Exception {

        okhttp3.Response okResponse = OkGo.<String> get(Urls.GET_TX_HEIGHT)
                .tag(this)
                .params("address", sendAddress,false)
                .params("instance",assetsEntity.getInstanceId(),false)
                .params("token", tokenid,false)
                .execute();
        // Any HTTP status other than 200 becomes the generic failure.
        if (okResponse.code() != 200) {
            throw new Exception("failure");
        }
        // The height body is read now, but its flag is checked only after the balance checks pass.
        String heightBody = okResponse.body().string();

        // Always 0 for an unlock, from showTransferDetailDialog.
        double amount = assetsEntity.getQuantity();

        okhttp3.Response okResponse1 = OkGo.<String>get(Urls.GET_ALL_TOKEN_BALANCE)
                .params("instanceId", assetsEntity.getInstanceId(), false)
                .params("address", sendAddress, false)
                .tag(this)
                .execute();
        if (okResponse1.code() != 200) {
            throw new Exception("failure");
        }

        double nacTokenBalance = 0;
        AccountBalanceResponse balanceResponse = new Gson().fromJson(okResponse1.body().string(), AccountBalanceResponse.class);
        if (balanceResponse.isFlag()) {

            boolean isExist = false;
            // Looks through the balance entries for the NAC token; if there is none, the user is
            // told NAC is not enough.
            for (int i = 0; i < balanceResponse.getData().size(); i++) {
                AccountBalanceResponse.DataBean info = balanceResponse.getData().get(i);
                if (CoreTokenEnum.NAC.id == Long.parseLong(info.getTokenId())) {
                    isExist = true;
                    nacTokenBalance = Double.parseDouble(info.getTokenBalance());
                    break;
                }
            }
            if (!isExist) {
                throw new Exception(getString(R.string.nac_not_enough));
            }

            // Sending NAC needs fee plus amount, and any other token needs only the fee in NAC.
            // Example: a fee that converts to 0.5 NAC with an amount of 0 needs a balance of at
            // least 0.5 in either branch.
            if (CoreTokenEnum.NAC.id == tokenid) {
                if (nacTokenBalance < Double.parseDouble(Amount.of(String.valueOf(assetsEntity.getFee())).toDecimal(Unit.NAC).toString()) + amount) {
                    throw new Exception(getString(R.string.nac_not_enough));
                }
            } else {
                if (nacTokenBalance < Double.parseDouble(Amount.of(String.valueOf(assetsEntity.getFee())).toDecimal(Unit.NAC).toString())) {
                    throw new Exception(getString(R.string.nac_not_enough));
                }
            }
        } else {
            // A failed response whose message contains "No tokens" maps to nac_not_enough_web; any
            // other failed response becomes the generic failure.
            if (!TextUtils.isEmpty(balanceResponse.getMessage()) && balanceResponse.getMessage().contains("No tokens")) {
                throw new Exception(getString(R.string.nac_not_enough_web));
            } else {
                throw new Exception("failure");
            }
        }

        JSONObject okObject = new JSONObject(heightBody);
        if (!okObject.getBoolean("flag")) {
            throw new Exception("failure");
        }
        String extraData = assetsEntity.getRemark();

        byte[] originKey = keystore.getPrivateKey();
        Key key = new Key(originKey);

        // Turns the JSON remark built in showTransferDetailDialog back into the transaction
        // context.
        TxContext context = new Gson().fromJson(extraData, TxContext.class);
        // The height value from the server plus one goes into the transaction, so a returned 41
        // gives 42. The amount is turned from decimal NAC into a BigInteger in the smallest unit,
        // while the fee is already in that unit and is passed as is.
        Tx tx = TxService.newTx(TxType.TRANSFER, assetsEntity.getInstanceId(), tokenid, sendAddress, assetsEntity.getToAddress(),
                Amount.of(BigDecimal.valueOf(amount), Unit.NAC).toBigInteger(), BigInteger.valueOf(assetsEntity.getFee()), TxGasType.NAC.value, okObject.getLong("data") + 1, context, "", 0, key);

        // The signed transaction JSON is wrapped in a MSG_SEND_TX mail, and the mail JSON is
        // posted as the broadcast form field.
        Mail mail = Mail.newMail(MailType.MSG_SEND_TX, tx.toJson());

        okhttp3.Response okResponse2 = OkGo.<String>post(Urls.BROADCAST_TRANSACTION)
                .tag(this)
                .params("instance", assetsEntity.getInstanceId(), false)
                .params("mail", mail.toJson(), false)
                .execute();
        if (okResponse2.code() != 200) {
            throw new Exception("failure");
        }
        String body = okResponse2.body().string();
        Logger.d("LockPositionListFragment",body);
        Logger.d("LockPositionListFragment", "hash:" + tx.getHash());
        JSONObject response = new JSONObject(body);
        if (response.getBoolean("flag")) {

            // The success message, and with it the status screen, is only sent when the entity is
            // still set.
            if(assetsEntity != null){
                Message msg = new Message();
                msg.what = 1;
                msg.obj=tx.getHash();
                mHandle.sendMessage(msg);
            }
        } else {
            throw new Exception("failure");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancel or any other result from the status screen leaves the list unchanged.
        if(requestCode==REQUEST_CODE_FREELOCK && resultCode==Activity.RESULT_OK){
            swipeLayout.setRefreshing(true);
            getLockPositionList();
        }
    }

    @Override
    protected int layoutResource() {
        return R.layout.fragment_lock_position_list;
    }
}
