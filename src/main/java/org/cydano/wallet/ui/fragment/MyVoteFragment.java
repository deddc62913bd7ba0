/*
 * Shows the current wallet's vote record in a pull-to-refresh list and lets the user cancel it by
 * broadcasting a transaction. Tapping the item's operate view opens a confirm dialog. On confirm,
 * getFee fetches the fee, cancelVote fills the shared assetsEntity with the transfer description
 * and remark, and then a biometric prompt or a password dialog recovers the keystore. A worker
 * thread then runs submitSingleAccountData, which fetches the height and balance, signs,
 * broadcasts, and reports back through mHandle. On success the list is reloaded and a status
 * screen opens; an OK result from that screen reloads the list again. The item's other tapped
 * views copy a hash or an address to the clipboard.
 */
package org.cydano.wallet.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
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
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.cydano.core.base.Amount;
import org.cydano.core.base.Unit;
import org.cydano.core.chain.structure.instance.CoreInstanceEnum;
import org.cydano.core.chain.transaction.Tx;
import org.cydano.core.chain.transaction.TxGasType;
import org.cydano.core.chain.transaction.TxReservedWord;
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
import org.cydano.wallet.R;
import org.cydano.wallet.adapter.MyVoteAdapter;
import org.cydano.wallet.biometric.BiometricPromptManager;
import org.cydano.wallet.callback.ResultCallback;
import org.cydano.wallet.entity.WalletEntity;
import org.cydano.wallet.entity.rsponse.AccountBalanceResponse;
import org.cydano.wallet.entity.rsponse.MyVoteResponse;
import org.cydano.wallet.entity.rsponse.TokenBalanceResponse;
import org.cydano.wallet.entity.rsponse.VoteDataEntity;
import org.cydano.wallet.ui.activity.BroadcastStatusIntoActivity;
import org.cydano.wallet.utils.AesUtils;
import org.cydano.wallet.utils.ConvertUtils;
import org.cydano.wallet.utils.DaoUtils;
import org.cydano.wallet.utils.Logger;
import org.cydano.wallet.utils.Urls;
import org.cydano.wallet.view.ItemDecorationNodeServer;
import org.cydano.wallet.widgets.CommonDialog;
import org.cydano.wallet.widgets.PasswordEditDialog;

/**
 * 我的投票
 */
public class MyVoteFragment extends BaseFragment {
    /**
     * Request code for the broadcast status screen; onActivityResult reloads the vote only when
     * this code comes back with RESULT_OK.
     */
    private static final int REQUEST_CODE_CANCELVOTE = 1;
    @BindView(R.id.my_vote_lv)
    RecyclerView myVoteLv;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    private MyVoteAdapter myVoteAdapter;
    private View notDataView;
    /**
     * Transfer description that cancelVote builds and that submitSingleAccountData and the
     * POST_SUCCESS branch read. It must be filled before authentication starts the worker thread,
     * and each cancel attempt replaces it with a new object.
     */
    private TokenBalanceResponse.DataBean assetsEntity;

    @Override
    protected int layoutResource() {
        return R.layout.fragment_myvote;
    }

    @Override
    protected void init() {
        swipeLayout.setColorSchemeColors(ContextCompat.getColor(getContext(), R.color.blue));
        // Inflated with attachToRoot false so the adapter can hold it as its empty view, which
        // setData installs when the service returns no vote.
        notDataView = getLayoutInflater().inflate(R.layout.no_data_layout, (ViewGroup) myVoteLv.getParent(), false);
        myVoteAdapter = new MyVoteAdapter();
        myVoteLv.addItemDecoration(new ItemDecorationNodeServer(5, 20));
        myVoteLv.setLayoutManager(new LinearLayoutManager(getContext()));
        myVoteLv.setAdapter(myVoteAdapter);
    }

    @Override
    protected void initListener() {
        myVoteAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Child views are told apart by id. operate_tv starts the cancel flow; the other
                // four ids copy one field of the tapped item to the clipboard and show a toast.
                // Any other id is ignored.
                int id = view.getId();
                if (id == R.id.operate_tv) {
                    showCancelVoteDialog(myVoteAdapter.getItem(position));
                } else if (id == R.id.vote_hash_tv) {
                    ClipboardUtils.copyText(myVoteAdapter.getItem(position).getVoteTx());
                    toast(R.string.copy_to_clipboard);
                } else if (id == R.id.vote_wallet_address_tv) {
                    ClipboardUtils.copyText(myVoteAdapter.getItem(position).getVoteAddress());
                    toast(R.string.copy_to_clipboard);
                }else if (id == R.id.beneficiary_wallet_address_tv) {
                    ClipboardUtils.copyText(myVoteAdapter.getItem(position).getBeneficiaryAddress());
                    toast(R.string.copy_to_clipboard);
                }else if (id == R.id.super_node_tv) {
                    ClipboardUtils.copyText(myVoteAdapter.getItem(position).getNominateAddress());
                    toast(R.string.copy_to_clipboard);
                }
            }
        });

        // 刷新
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull reloads the vote; the spinner the gesture started is turned off in the
                // request's onFinish.
                getAccountVote();
            }
        });
    }

    @Override
    protected void initData() {
        // The spinner is switched on by hand for the first load because no swipe gesture started
        // it; onFinish turns it off again.
        swipeLayout.setRefreshing(true);
        getAccountVote();
    }

    private void getAccountVote() {
        // The active wallet is read from shared preferences under "current_wallet_address". Every
        // step of the cancel flow reads this key again instead of passing the address along.
        String walletAddress = SPUtils.getInstance().getString("current_wallet_address");
        OkGo.<MyVoteResponse>get(Urls.MY_VOTE)
                .params("method", "getAccountVote")
                .params("walletAddress", walletAddress)
                .tag(this)
                .execute(new ResultCallback<MyVoteResponse>() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // onFinish runs after both success and error, so the spinner stops however
                        // the request ends.
                        if (swipeLayout.isRefreshing())
                            swipeLayout.setRefreshing(false);
                    }

                    @Override
                    public void onSuccess(Response<MyVoteResponse> response) {
                        // A body whose flag is false leaves the list unchanged, and any exception
                        // while reading the body is only printed.
                        try {
                            MyVoteResponse body = response.body();
                            if (body.isFlag()) {
                                setData(body);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<MyVoteResponse> response) {
                        super.onError(response);
                        toastError(response.getException());
                    }
                });
    }

    private void setData(MyVoteResponse body) {
        // data holds a single vote object, not a list. When it is null the list is cleared and the
        // empty view is shown; otherwise the one entry is wrapped in a one-item list for the
        // adapter.
        if (body.getData() == null) {
            myVoteAdapter.setNewData(null);
            myVoteAdapter.setEmptyView(notDataView);
        } else {
            List<VoteDataEntity> list = new ArrayList<>();
            list.add(body.getData());
            myVoteAdapter.setNewData(list);
        }
    }

    /**
     * Sends nothing itself. It stores a zero-quantity transfer from the wallet to the reserved
     * INSTANCE word on the SUPERNODE instance in assetsEntity, with the fee from getFee and a
     * remark that names this vote's hash.
     */
    private void cancelVote(VoteDataEntity dataListBean, long fee) {
        String walletAddress = SPUtils.getInstance().getString("current_wallet_address");
        JSONObject remarkJSONObject = new JSONObject();
        JSONObject data = new JSONObject();
        JSONObject txMark = new JSONObject();
        // The remark string is later parsed into a TxContext by Gson in submitSingleAccountData.
        // Gson drops any key here that has no matching field in that class.
        try {
            remarkJSONObject.put("instanceType", "DApp");
            remarkJSONObject.put("eventType", "SUPERNODE_CANCEL");
            remarkJSONObject.put("referrerInstance", CoreInstanceEnum.SUPERNODE.id);
            remarkJSONObject.put("referrerTx", "");
            remarkJSONObject.put("crossToInstance", CoreInstanceEnum.SUPERNODE.id);
            data.put("voteHash", dataListBean.getHash());
            txMark.put("clientName", "");
            txMark.put("osName", "");
            remarkJSONObject.put("data", data);
            remarkJSONObject.put("txMark", txMark);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The raw integer fee goes through Amount and toDecimal(Unit.NAC) and becomes a double.
        // That figure feeds getPrice and setFeeQuantity, while setFee keeps the raw integer that
        // is later signed into the transaction.
        double feePrice = ConvertUtils.getPrice("NAC", Double.parseDouble(org.cydano.core.base.Amount.of(fee + "").toDecimal(Unit.NAC).toString()));
        assetsEntity = new TokenBalanceResponse.DataBean();
        assetsEntity.setFromAddress(walletAddress);
        assetsEntity.setToAddress(TxReservedWord.INSTANCE.toString());
        // With a quantity of zero, the balance check in submitSingleAccountData compares the
        // balance only against the fee.
        assetsEntity.setQuantity(0.0);
        assetsEntity.setInstanceId(CoreInstanceEnum.SUPERNODE.id);
        assetsEntity.setInstanceName(CoreInstanceEnum.SUPERNODE.symbol);
        // The token id is stored as the string "1" and parsed back with Long.parseLong before
        // submitting.
        assetsEntity.setTokenId("1");
        assetsEntity.setTokenName("NAC");
        assetsEntity.setRemark(remarkJSONObject.toString());
        assetsEntity.setFeeQuantity(Double.parseDouble(org.cydano.core.base.Amount.of(fee + "").toDecimal(Unit.NAC).toString()));
        assetsEntity.setFeePrice(feePrice);
        assetsEntity.setFee(fee);

        Logger.d("my_log", "remark:" + assetsEntity.getRemark());
    }

    private void showCancelVoteDialog(VoteDataEntity dataListBean) {
        CommonDialog broadcastDialog = new CommonDialog(getContext());
        broadcastDialog.setButtonClickListener(new CommonDialog.DialogOnClickListener() {
            @Override
            public void onCancelClick(View view, Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onSubmitClick(View view, Dialog dialog) {
                // The confirm dialog is dismissed before the fee request starts, and getFee's
                // onStart then shows the progress dialog.
                dialog.dismiss();
                getFee(dataListBean);
            }
        });
        broadcastDialog.show();
        broadcastDialog.setDialogTitle(R.string.cancel_vote_tips);
    }

    //获取手续费
    private void getFee(VoteDataEntity dataListBean) {
        // Asks for the fee of the SUPERNODE instance. onStart and onFinish wrap the request in the
        // progress dialog.
        OkGo.<String>get(Urls.GET_FEE)
                .params("instance", CoreInstanceEnum.SUPERNODE.id)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        showProcessDialog();
                    }

                    @Override
                    public void onFinish() {
                        hideProcessDialog();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject result = new JSONObject(response.body());
                            // Proceeds only when flag is present and true; data is then read as
                            // the raw long fee. A false or missing flag ends the flow without a
                            // message. cancelVote must run before either authentication path,
                            // because both start a worker thread that reads assetsEntity.
                            if (result.has("flag") && result.getBoolean("flag")) {
                                //手续费
                                long fee = result.getLong("data");
                                cancelVote(dataListBean, fee);
                                String walletAddress = SPUtils.getInstance().getString("current_wallet_address");
                                boolean openFingerprint = DaoUtils.getInstance().isOpenFingerprint(walletAddress);
                                // The DaoUtils setting for this wallet decides the path:
                                // fingerprint enabled leads to the biometric prompt, otherwise the
                                // password dialog opens.
                                if (openFingerprint) {
                                    showBiometricDialog();
                                } else {
                                    showPwdDialog();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        toastError(response.getException());
                    }
                });
    }

    /**
     * Configures the prompt with the wallet's stored IV and identity data and purpose 2. On
     * success the prompt hands back a password string, which is used exactly like a typed one.
     * Nothing happens if no wallet matches the address.
     */
    private void showBiometricDialog() {
        String walletAddress = SPUtils.getInstance().getString("current_wallet_address");
        WalletEntity wallet = DaoUtils.getInstance().getWalletInfoByAddress(walletAddress);
        if (wallet != null) {
            BiometricPromptManager mManager = BiometricPromptManager.from(getActivity());
            mManager.setPurpose(2);
            mManager.setIvData(wallet.getIvData());
            mManager.setEncryptContent(wallet.getIdentityData());
            mManager.authenticate(new BiometricPromptManager.OnBiometricIdentifyCallback() {
                // The user can switch from the prompt to the password dialog, which then runs the
                // same submission steps.
                @Override
                public void onUsePassword() {
                    //改用密码
                    showPwdDialog();
                }

                @Override
                public void onSucceeded(String pwd, String encryData) {
                    try {
                        WalletEntity wallet = DaoUtils.getInstance().getWalletInfoByAddress(walletAddress);
                        if (wallet != null) {
                            // A null keystore means decryption or wallet generation threw inside
                            // getKeyStore, and it is reported as a password error.
                            Keystore keyStore = getKeyStore(wallet, pwd);
                            if (keyStore != null){
                                showProcessDialog();
                                // The blocking execute() calls in submitSingleAccountData cannot
                                // run on the UI thread, so a new thread runs them after a 2000 ms
                                // sleep. Any exception, including a low balance, is posted to
                                // mHandle as ERROR with its message.
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            Thread.sleep(2000);
                                            submitSingleAccountData(Long.parseLong(assetsEntity.getTokenId()), keyStore, walletAddress);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            Message message = new Message();
                                            message.what = ERROR;
                                            message.obj = e.getMessage();
                                            mHandle.sendMessage(message);
                                        }
                                    }
                                }).start();
                            }else {
                                toast(R.string.password_error);
                            }

                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }

                // Failure, cancel and error from the prompt do nothing. The progress dialog is not
                // yet shown at this point, so there is nothing to hide.
                @Override
                public void onFailed() {
                }

                @Override
                public void onCancel() {
                }

                @Override
                public void onError(int code, String reason) {
                }
            });
        }
    }

    /**
     * Rebuilds the keystore from the wallet's encrypted original data. It returns null when any
     * step throws, and both callers treat null as a wrong password.
     */
    private Keystore getKeyStore(WalletEntity wallet, String pwd) {
        Keystore keyStore = null;
        try {
            // The AES-CBC key is the bytes of the MD5 string of the password. The stored salt,
            // when present, is decrypted with the same key.
            String originalData = AesUtils.aes_cbc_decrypt(wallet.getOriginalData(), AesUtils.md5(pwd).getBytes());
            // When isByKey is 0, the decrypted data is treated as a mnemonic in the English
            // wordlist, with an empty salt when none is stored. Any other value treats it as a
            // 0x-prefixed hex private key.
            if (wallet.getIsByKey() == 0) {
                String keySalt = wallet.getKeySalt();
                if (TextUtils.isEmpty(keySalt)) {
                    keyStore = WalletUtils.generate(Language.ENGLISH, originalData, "");
                } else {
                    keySalt = AesUtils.aes_cbc_decrypt(keySalt, AesUtils.md5(pwd).getBytes());
                    keyStore = WalletUtils.generate(Language.ENGLISH, originalData, keySalt);
                }
            } else {
                keyStore = WalletUtils.generate(Hex.decode0x(originalData));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return keyStore;
    }


    /**
     * Password counterpart of showBiometricDialog: a typed password leads to the same keystore
     * check and worker-thread submission.
     */
    private void showPwdDialog() {
        String walletAddress = SPUtils.getInstance().getString("current_wallet_address");
        PasswordEditDialog pwdDialog = new PasswordEditDialog(getContext());
        pwdDialog.setButtonClickListener(new PasswordEditDialog.DialogOnClickListener() {

            @Override
            public void onCancelClick(View view, Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onSubmitClick(View view, Dialog dialog, String pwd) {
                // Same steps as the biometric success path. A missing wallet does nothing, and a
                // null keystore shows the password error.
                try {
                    WalletEntity wallet = DaoUtils.getInstance().getWalletInfoByAddress(walletAddress);
                    if (wallet != null) {
                        Keystore keyStore = getKeyStore(wallet, pwd);
                        if (keyStore != null){
                            showProcessDialog();
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        Thread.sleep(2000);
                                        submitSingleAccountData(Long.parseLong(assetsEntity.getTokenId()), keyStore, walletAddress);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        Message message = new Message();
                                        message.what = ERROR;
                                        message.obj = e.getMessage();
                                        mHandle.sendMessage(message);
                                    }
                                }
                            }).start();
                        }else {
                            toast(R.string.password_error);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
        });
        pwdDialog.show();
    }

    /**
     * Runs on the worker thread and uses blocking requests in a fixed order: height, balance,
     * checks, signing, broadcast. Every failure throws. Only messages equal to the two
     * not-enough-NAC strings reach the user verbatim, as mHandle shows the rest as a generic
     * failure.
     */
    private void submitSingleAccountData(long tokenId, Keystore keyStore, String walletAddress) throws Exception {
        //高度
        okhttp3.Response heightResponse = OkGo.<String>get(Urls.GET_TX_HEIGHT)
                .tag(this)
                .params("address", walletAddress)
                .params("instance", assetsEntity.getInstanceId())
                .params("token", tokenId)
                .execute();
        // The height body is read here but parsed only after the balance checks, so a low balance
        // is reported before a false height flag.
        if (heightResponse.code() != 200) {
            throw new Exception("failure");
        }
        String heightBody = heightResponse.body().string();
        // cancelVote sets this to 0.0, so the transaction moves no tokens.
        double fromQuantity = assetsEntity.getQuantity();
        // 获得当前余额
        okhttp3.Response httpResponse = OkGo.<AccountBalanceResponse>
                get(Urls.GET_ALL_TOKEN_BALANCE)
                .params("instanceId", assetsEntity.getInstanceId())
                .params("address", walletAddress)
                .tag(this)
                .execute();
        if (httpResponse.code() != 200) {
            httpResponse.body().close();
            throw new Exception("failure");
        }
        Gson gson = new Gson();
        AccountBalanceResponse info = gson.fromJson(httpResponse.body().string(), AccountBalanceResponse.class);
        if (info.isFlag()) {
            boolean hasNacBalance = false;
            double balance = 0;
            // Takes the first entry whose token id equals NAC's id. If there is none, the method
            // throws nac_not_enough even before the amounts are compared.
            for (int i = 0; i < info.getData().size(); i++) {
                AccountBalanceResponse.DataBean resourcesEntity = info.getData().get(i);
                if (CoreTokenEnum.NAC.id == Long.parseLong(resourcesEntity.getTokenId())) {
                    hasNacBalance = true;
                    balance = Double.parseDouble(resourcesEntity.getTokenBalance());
                    break;
                }
            }

            if (!hasNacBalance) {
                throw new Exception(getString(R.string.nac_not_enough));
            }


            // Both branches require at least the fee in NAC, and the NAC branch also adds
            // fromQuantity. With fromQuantity at 0.0 the thresholds match: if the fee converts to
            // 0.5 NAC, a balance of 0.4 throws and a balance of 0.5 passes.
            if (CoreTokenEnum.NAC.id == tokenId) {
                if (balance < Double.parseDouble(org.cydano.core.base.Amount.of(String.valueOf(assetsEntity.getFee())).toDecimal(Unit.NAC).toString())
                        + fromQuantity) {
                    throw new Exception(getString(R.string.nac_not_enough));
                }
            } else {
                if (balance < Double.parseDouble(org.cydano.core.base.Amount.of(String.valueOf(assetsEntity.getFee())).toDecimal(Unit.NAC).toString())) {
                    throw new Exception(getString(R.string.nac_not_enough));
                }
            }
            JSONObject heightJSONObject = new JSONObject(heightBody);
            if (!heightJSONObject.getBoolean("flag")) {
                throw new Exception("failure");
            }
            // The transaction is built for the block after this height (height + 1 below).
            long height = heightJSONObject.getLong("data");

            String remark = assetsEntity.getRemark();
            byte[] privateKey = keyStore.getPrivateKey();
            Key key = new Key(privateKey);

            // The remark JSON from cancelVote becomes the transaction context, and the same string
            // stays in assetsEntity for the status screen.
            TxContext context = gson.fromJson(remark, TxContext.class);
            // Builds and signs a TRANSFER with the key from the keystore's private key. The amount
            // is fromQuantity converted to NAC base units as a BigInteger (zero here), and the fee
            // is the raw integer from getFee.
            Tx tx = TxService.newTx(
                    TxType.TRANSFER,
                    assetsEntity.getInstanceId(),
                    tokenId,
                    walletAddress,
                    assetsEntity.getToAddress(),
                    org.cydano.core.base.Amount.of(BigDecimal.valueOf(fromQuantity), Unit.NAC).toBigInteger(),
                    BigInteger.valueOf(assetsEntity.getFee()),
                    TxGasType.NAC.value,
                    height + 1,
                    context,
                    "",
                    0L,
                    key
            );
            // The transaction JSON is wrapped in a MSG_SEND_TX mail and posted as a form parameter
            // together with the instance id.
            Mail mail = Mail.newMail(MailType.MSG_SEND_TX, tx.toJson());
            okhttp3.Response broadcastResponse = OkGo.<String>post(Urls.BROADCAST_TRANSACTION)
                    .tag(this)
                    .params("instance", assetsEntity.getInstanceId())
                    .params("mail", mail.toJson())
                    .execute();
            if (broadcastResponse.code() != 200) {
                broadcastResponse.body().close();
                throw new Exception("failure");
            }
            String body = broadcastResponse.body().string();
            Logger.d("MyVoteFragment", body);
            Logger.d("MyVoteFragment", "hash:" + tx.getHash());
            JSONObject broadcastJSONObject = new JSONObject(body);
            boolean flag = broadcastJSONObject.getBoolean("flag");
            // Only a true flag posts POST_SUCCESS with the transaction hash; a false flag throws
            // "failure".
            if (flag) {
                if (assetsEntity != null) {
                    Message message = new Message();
                    message.what = POST_SUCCESS;
                    message.obj = tx.getHash();
                    mHandle.sendMessage(message);
                }

            } else {
                throw new Exception("failure");
            }
        } else {
            // A false flag from the balance service maps to nac_not_enough_web when its message
            // contains "No tokens"; any other message maps to a generic failure.
            if (!TextUtils.isEmpty(info.getMessage())&&info.getMessage().contains("No tokens")) {
                throw new Exception(getString(R.string.nac_not_enough_web));
            } else {
                throw new Exception("failure");
            }
        }
    }

    private static final int POST_SUCCESS = 1;
    private static final int ERROR = 0;
    private static final int CANCEL = 3;

    /**
     * Handler(Callback) binds to the looper of the thread that constructs the fragment, so
     * handleMessage runs there and not on the worker thread. That lets the worker hide dialogs,
     * show toasts and start activities.
     */
    private final Handler mHandle = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case ERROR:
                    hideProcessDialog();
                    if (msg.obj == null) {
                        toast(R.string.failure);
                    } else {
                        // Only the two balance messages are shown as text. Any other exception
                        // message, or a null one, becomes the generic failure toast.
                        if (msg.obj.toString().equals(getString(R.string.nac_not_enough))) {
                            toast(msg.obj.toString());
                        } else if (msg.obj.toString().equals(getString(R.string.nac_not_enough_web))) {
                            toast(msg.obj.toString());
                        } else {
                            toast(R.string.failure);
                        }
                    }
                    break;
                case POST_SUCCESS:
                    hideProcessDialog();
                    String hash = "";
                    if (msg.obj != null) {
                        hash = msg.obj.toString();
                    }
                    // Reloads the list and opens the status screen with the hash, assetsEntity,
                    // type 4 and the cancel_vote flag. An OK result from that screen triggers
                    // another reload in onActivityResult.
                    getAccountVote();
                    pushActivityForResult(new Intent(getContext(), BroadcastStatusIntoActivity.class)
                            .putExtra("hash", hash)
                            .putExtra("asset_info", assetsEntity)
                            .putExtra("type", 4)
                            .putExtra("cancel_vote", true), REQUEST_CODE_CANCELVOTE);

                    break;
                case CANCEL:
                    toast(R.string.cancelled);
                    break;
            }
            return false;
        }
    });

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Shows the spinner by hand because this reload is not started by a swipe.
        if (requestCode == REQUEST_CODE_CANCELVOTE && resultCode == Activity.RESULT_OK) {
            swipeLayout.setRefreshing(true);
            getAccountVote();
        }
    }
}
