/*
 * Lets the user cast a NAC vote for a supernode candidate and broadcast it as a signed
 * transaction. On start it loads the supernode fee and the candidate list, and each resume
 * refreshes the NAC balance shown at the top. On submit, the input is validated and the server is
 * asked whether this wallet may vote. vote() then builds the payload into assetsEntity, and the
 * keystore is unlocked by biometric prompt or password. A background thread fetches the tx height
 * and balance, signs and broadcasts, and posts the outcome to mHandle on the main thread. fee, the
 * two parallel candidate lists and assetsEntity are state shared between these steps.
 */
package org.cydano.wallet.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.ListPopupWindow;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.king.zxing.CameraScan;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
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
import org.cydano.wallet.adapter.SuperNodeAdapter;
import org.cydano.wallet.biometric.BiometricPromptManager;
import org.cydano.wallet.callback.ResultCallback;
import org.cydano.wallet.entity.WalletEntity;
import org.cydano.wallet.entity.rsponse.AccountBalanceResponse;
import org.cydano.wallet.entity.rsponse.TokenBalanceResponse;
import org.cydano.wallet.entity.rsponse.VoteAddressResponse;
import org.cydano.wallet.utils.AesUtils;
import org.cydano.wallet.utils.ConvertUtils;
import org.cydano.wallet.utils.DaoUtils;
import org.cydano.wallet.utils.Logger;
import org.cydano.wallet.utils.Urls;
import org.cydano.wallet.widgets.PasswordEditDialog;

public class NodeVotingActivity extends BaseActivity {

    /**
     * Request code that onActivityResult matches to treat the returned intent as a QR scan result
     * and copy it into the address field.
     */
    private static final int REQUEST_CODE_QRSCAN = 1;
    @BindView(R.id.coin_iv)
    ImageView coinIv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.voting_address_tv)
    TextView votingAddressTv;
    @BindView(R.id.voting_address_rl)
    RelativeLayout votingAddressRl;
    @BindView(R.id.voting_quantity_et)
    AppCompatEditText votingQuantityEt;
    @BindView(R.id.apply_candidate_tv)
    TextView applyCandidateTv;

    /**
     * Popup display labels, each formatted as "(votes)address", kept index-aligned with
     * voteAddressListOriginal so a clicked position maps back to the raw candidate record.
     */
    private List<String> voteAddressList = new ArrayList<>();
    /**
     * Fee in the smallest NAC unit, as returned by the server; -1 means getFee has not yet
     * succeeded, and submit refuses to proceed while it holds that value.
     */
    private long fee = -1;

    /**
     * vote address list
     */
    private List<VoteAddressResponse.DataBean> voteAddressListOriginal;

    /**
     * vote data
     */
    private TokenBalanceResponse.DataBean assetsEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_node_voting);
    }

    @Override
    protected void init() {
        // Light mode off keeps the status bar icons light, so they stay readable on the blue
        // toolbar set a few lines below.
        BarUtils.setStatusBarLightMode(this, false);
        setTransparentStatusBarPadding(true);

        setTitle(R.string.node_voting);
        showRightTxt();
        setLeftButtonImg(R.mipmap.arrow_left_white);
        setToolTitleColor(R.color.white);
        setToolRightTitleColor(R.color.white);
        setRightTitle(R.string.vote_list);
        setToolBarBackground(R.color.blue);

    }

    @Override
    protected void initListener() {
        // The right toolbar title opens VoteListActivity; no result is expected back from it.
        setRightTitleOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pushActivity(VoteListActivity.class);
            }
        });
    }

    /**
     * The fee is requested first so it is usually loaded before the user can submit; the candidate
     * list is fetched with isShow false so no popup opens on screen entry.
     */
    @Override
    protected void initData() {
        // GET FEE
        getFee();
        // Candidate address list
        getCandidateAddressList(false);
    }

    /**
     * valid data
     */
    private boolean isValid() {
        // Checks run in order: empty address, empty quantity, then non-positive or non-integer
        // quantity, and each failure shows a toast and stops at the first problem.
        if (TextUtils.isEmpty(votingAddressTv.getText().toString().trim())) {
            toast(R.string.please_input_vote_address);
            return false;
        }
        if (TextUtils.isEmpty(votingQuantityEt.getText().toString().trim())) {
            toast(R.string.please_input_vote_count);
            return false;
        }

        // 不能等于0
        long count;
        // Long.parseLong accepts only whole numbers, so "1.5" or "abc" fall to 0 and are rejected
        // like an empty value; "10" passes with count 10.
        try {
            count = Long.parseLong(votingQuantityEt.getText().toString().trim());
        } catch (NumberFormatException e) {
            count = 0;
        }
        if (count <= 0) {
            toast(R.string.please_input_vote_count);
            return false;
        }

        return true;
    }

    /**
     * CHECK VOTE STATUS
     */
    private void isFullNode() {
        // Asks the server for this wallet's vote status; only a wallet that has not voted and is a
        // full node continues to the signing flow.
        GetRequest<String> request = OkGo.<String>get(Urls.MY_VOTE)
                .params("method", "getSubmitVoteStatus")
                .params("walletAddress", SPUtils.getInstance().getString("current_wallet_address"))
                .tag(this);
        request.execute(new StringCallback() {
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
                    JSONObject object = new JSONObject(response.body());
                    // When flag is false nothing further happens; the progress dialog is still
                    // hidden by onFinish.
                    if (object.getBoolean("flag")) {

                        JSONObject data = object.getJSONObject("data");
                        boolean isFullNode = data.getBoolean("isFullNode");
                        boolean isVoted = data.getBoolean("isVoted");

                        // query status
                        if (isVoted) {
                            toast(R.string.voted);
                        } else {
                            if (isFullNode) {
                                // vote() must run before the unlock dialogs, because it creates
                                // assetsEntity, which the fingerprint check below reads and the
                                // submit thread later depends on.
                                vote();
                                if (DaoUtils.getInstance().isOpenFingerprint(assetsEntity.getFromAddress())) {
                                    showBiometricDialog();
                                } else {
                                    showPwdDialog();
                                }
                            } else {
                                toast(R.string.not_fullnode);
                            }
                        }
                    }
                } catch (Exception e) {
                    // Parse errors, such as a missing "data" key, are only printed, so the user
                    // sees the dialog close with no message.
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
     * GET FEE
     */
    private void getFee() {

        // Requests the fee for the SUPERNODE instance; there is no error callback, so on failure
        // fee stays at its previous value, -1 on first load.
        GetRequest<String> request = OkGo.<String>get(Urls.GET_FEE)
                .params("instance", CoreInstanceEnum.SUPERNODE.id)
                .tag(this);

        request.execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {

                try {
                    JSONObject object = new JSONObject(response.body());
                    if (object.getBoolean("flag")) {
                        // Stored in raw base units; vote() converts it to a NAC decimal when
                        // building assetsEntity.
                        fee = object.getLong("data");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * GET WALLET TOKEN
     */
    public void getUsedTokenBalance() {

        // Called from onResume, so the displayed balance is reloaded every time the screen comes
        // to the front.
        String currentWalletAddress = SPUtils.getInstance().getString("current_wallet_address");
        GetRequest<TokenBalanceResponse> request = OkGo.<TokenBalanceResponse>get(Urls.GET_ALL_TOKEN_BALANCE)
                .params("instanceId", CoreInstanceEnum.SUPERNODE.id)
                .params("address", currentWalletAddress)
                .tag(this);

        request.execute(new ResultCallback<TokenBalanceResponse>() {
            @Override
            public void onSuccess(Response<TokenBalanceResponse> response) {

                try {
                    TokenBalanceResponse tokenBalanceResponse = response.body();
                    if (tokenBalanceResponse.isFlag()) {
                        int size = tokenBalanceResponse.getData().size();
                        for (int i = 0; i < size; i++) {
                            TokenBalanceResponse.DataBean assetsEntity = tokenBalanceResponse.getData().get(i);
                            // Only the entry whose token id is "1" and name is "NAC" is shown; if
                            // none matches, nameTv keeps whatever text it had.
                            if ("1".equals(assetsEntity.getTokenId()) && "NAC".equals(assetsEntity.getTokenName())) {
                                String price = ConvertUtils.getPriceFormat(Double.parseDouble(assetsEntity.getTokenBalance()));
                                nameTv.setText(price + " NAC");
                                // The formatted price string is also stored as the view's tag,
                                // separately from the " NAC" suffix shown in the text.
                                nameTv.setTag(price);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<TokenBalanceResponse> response) {
            }
        });
    }

    /**
     * GET CANDIDATE ADDRESS LIST
     *
     * @param isShow show the popup menu once loaded
     */
    private void getCandidateAddressList(boolean isShow) {

        /**
         * GET VOTE LIST
         */
        GetRequest<VoteAddressResponse> request = OkGo.<VoteAddressResponse>get(Urls.MY_VOTE)
                .params("method", "getCandidateList")
                .params("instance", CoreInstanceEnum.NAC.id)
                .tag(this);
        // Fills both candidate lists from the server; when isShow is true the popup opens once
        // loading finishes.
        request.execute(new ResultCallback<VoteAddressResponse>() {
            @Override
            public void onSuccess(Response<VoteAddressResponse> response) {

                try {
                    VoteAddressResponse voteAddressResponse = response.body();
                    if (voteAddressResponse.isFlag()) {
                        // Clearing first keeps repeated loads from duplicating labels; the
                        // original list is replaced wholesale, so both stay aligned by index.
                        voteAddressList.clear();
                        voteAddressListOriginal = voteAddressResponse.getData();
                        if (voteAddressResponse.getData() != null && voteAddressResponse.getData().size() > 0) {

                            for (int i = 0; i < voteAddressResponse.getData().size(); i++) {

                                VoteAddressResponse.DataBean dataBean = voteAddressResponse.getData().get(i);

                                // NAC
                                int voteAmount = (int) Double.parseDouble(Amount.of("" + dataBean.getVoteAmount()).toDecimal(Unit.NAC).toString());

                                // Produces labels such as "(12)" followed directly by the
                                // candidate address, with no separator.
                                voteAddressList.add("(" + voteAmount + ")" + dataBean.getCandidateAddress());
                            }
                        }

                        // Only the click path passes true; if the server returns an empty list, an
                        // empty popup is still shown.
                        if (isShow) {
                            showVoteAddressPopupMenu();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<VoteAddressResponse> response) {
                super.onError(response);
                toastError(response.getException());
            }
        });
    }

    /**
     * vote
     */
    private void vote() {

        // Builds the remark JSON describing the supernode vote and a fresh DataBean carrying
        // sender, target, quantity, fee and remark, which later steps read instead of the form.
        String currentWalletAddress = SPUtils.getInstance().getString("current_wallet_address");

        JSONObject obj = new JSONObject();
        JSONObject data = new JSONObject();
        JSONObject txMark = new JSONObject();

        try {

            // These keys are later parsed by Gson into TxContext inside submitSingleAccountData,
            // so they must match that class's field names.
            obj.put("instanceType", "DApp");
            obj.put("eventType", "SUPERNODE_VOTE");
            obj.put("referrerInstance", CoreInstanceEnum.SUPERNODE.id);
            obj.put("referrerTx", "");
            obj.put("crossToInstance", CoreInstanceEnum.SUPERNODE.id);

            data.put("voteInstance", CoreInstanceEnum.NAC.id);
            data.put("voteAddress", currentWalletAddress);
            data.put("beneficiaryAddress", currentWalletAddress);
            data.put("nominateAddress", votingAddressTv.getText().toString());
            // Parses the quantity text as a double, wraps it in NAC units and converts it to a
            // BigInteger in base units for the payload.
            data.put("amount", Amount.of(BigDecimal.valueOf(Double.parseDouble(votingQuantityEt.getText().toString())), Unit.NAC).toBigInteger());

            txMark.put("clientName", "");
            txMark.put("osName", "");

            obj.put("data", data);
            obj.put("txMark", txMark);

        } catch (Exception e) {
            // JSON errors are only printed, so the remark may be incomplete while the rest of
            // assetsEntity is still filled in.
            e.printStackTrace();
        }

        // The fee is turned from base units into a NAC decimal and then priced through
        // ConvertUtils for display.
        double feePrice = ConvertUtils.getPrice("NAC", Double.parseDouble(Amount.of("" + fee).toDecimal(Unit.NAC).toString()));

        assetsEntity = new TokenBalanceResponse.DataBean();
        assetsEntity.setFromAddress(currentWalletAddress);
        // The transaction goes to the reserved INSTANCE word; the chosen candidate travels only
        // inside the remark as nominateAddress.
        assetsEntity.setToAddress(TxReservedWord.INSTANCE.toString());
        assetsEntity.setQuantity(Double.parseDouble(votingQuantityEt.getText().toString().trim()));
        assetsEntity.setInstanceId(CoreInstanceEnum.SUPERNODE.id);
        assetsEntity.setInstanceName(CoreInstanceEnum.SUPERNODE.symbol);
        // Token id "1" is parsed back to a long by both unlock paths and passed as tokenId into
        // submitSingleAccountData.
        assetsEntity.setTokenId("1");
        assetsEntity.setTokenName("NAC");
        assetsEntity.setRemark(obj.toString());
        assetsEntity.setFeeQuantity(Double.parseDouble(Amount.of("" + fee).toDecimal(Unit.NAC).toString()));
        assetsEntity.setFeePrice(feePrice);
        // The raw base-unit fee is kept alongside its decimal form because submitSingleAccountData
        // uses it both for the balance check and as the transaction fee.
        assetsEntity.setFee(fee);

        Logger.d("my_log", "remark:" + assetsEntity.getRemark());
    }


    /**
     * show popup menu
     */
    private void showVoteAddressPopupMenu() {

        // Popup height is fixed at 400dp regardless of list length; the adapter shows the
        // formatted labels.
        ListPopupWindow window = new ListPopupWindow(this, null, androidx.appcompat.R.attr.listPopupWindowStyle);
        window.setHeight(com.blankj.utilcode.util.ConvertUtils.dp2px(400));
        window.setAdapter(new SuperNodeAdapter(this, voteAddressList));
        window.setAnchorView(votingAddressTv);
        window.setOnItemClickListener((parent, view, position, id) -> {
            // Uses the clicked position to index the raw list, so this relies on the parallel
            // order built in getCandidateAddressList; the field receives the bare address, not the
            // label.
            votingAddressTv.setText(voteAddressListOriginal.get(position).getCandidateAddress());
            window.dismiss();
        });
        window.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled scans or results without an intent are ignored and leave the field as it was.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == REQUEST_CODE_QRSCAN) {

                // If the camera result parses empty, the code falls back to the
                // "photo_scan_result" extra used for scans from an image.
                String result = CameraScan.parseScanResult(data);
                if (TextUtils.isEmpty(result)) {
                    result = data.getStringExtra("photo_scan_result");
                }
                votingAddressTv.setText(result);
            }
        }
    }

    @OnClick({R.id.voting_address_rl, R.id.apply_candidate_tv, R.id.submit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.voting_address_rl:

                // The first tap fetches the list and opens the popup on arrival; later taps reuse
                // the cached list without another request.
                if (voteAddressList != null && voteAddressList.size() > 0) {

                    /**
                     * SHOW POPUP MENU
                     */
                    showVoteAddressPopupMenu();
                } else {

                    /**
                     * GET DATA
                     */
                    getCandidateAddressList(true);
                }

                break;
            case R.id.apply_candidate_tv:
                pushActivity(ApplyCandidateActivity.class);
                break;
            case R.id.submit_btn:

                if (isValid()) {
                    // While fee is -1 the user gets a failure toast and the fee is re-requested,
                    // so they must tap submit again after it loads.
                    if (fee != -1) {
                        isFullNode();
                    } else {
                        toast(R.string.failure);
                        getFee();
                    }
                }
                break;
        }
    }

    /**
     * Biometric
     */
    private void showBiometricDialog() {

        // If no wallet record exists for the current address, nothing is shown and the flow
        // silently ends.
        String currentWalletAddress = SPUtils.getInstance().getString("current_wallet_address");
        WalletEntity myWalletEntity = DaoUtils.getInstance().getWalletInfoByAddress(currentWalletAddress);

        if (myWalletEntity != null) {
            BiometricPromptManager manager = BiometricPromptManager.from(this);
            manager.setPurpose(2);
            manager.setIvData(myWalletEntity.getIvData());
            manager.setEncryptContent(myWalletEntity.getIdentityData());
            manager.authenticate(new BiometricPromptManager.OnBiometricIdentifyCallback() {
                @Override
                public void onUsePassword() {
                    showPwdDialog();
                }

                @Override
                public void onSucceeded(String password, String targetData) {

                    try {
                        WalletEntity walletEntity = DaoUtils.getInstance().getWalletInfoByAddress(currentWalletAddress);
                        if (walletEntity != null) {
                            Keystore myKeystore = getKeyStore(walletEntity, password);
                            if (myKeystore != null) {
                                showProcessDialog();
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {

                                        try {
                                            // The network calls in submitSingleAccountData block,
                                            // so they must run off the main thread; the two-second
                                            // sleep delays them before they start.
                                            Thread.sleep(2000);
                                            submitSingleAccountData(Long.parseLong(assetsEntity.getTokenId()), myKeystore, currentWalletAddress);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            // Any failure becomes a what 0 message carrying the
                                            // exception text, which mHandle maps to a toast on the
                                            // main thread.
                                            Message message = new Message();
                                            message.what = 0;
                                            message.obj = e.getMessage();
                                            mHandle.sendMessage(message);
                                        }
                                    }
                                }).start();

                            } else {
                                toast(R.string.password_error);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onCancel() {

                }

                @Override
                public void onError(int code, String reason) {

                }

                @Override
                public void onFailed() {

                }
            });
        }
    }

    /**
     * keystore
     *
     * @param walletEntity wallet record
     * @param password     wallet password
     * @return the keystore, or null if decryption fails
     */
    private Keystore getKeyStore(WalletEntity walletEntity, String password) {
        // Decrypts originalData with the MD5 of the password as the AES key. With isByKey 0 the
        // plaintext is a mnemonic, with an optional decrypted salt as passphrase; otherwise it is
        // a hex private key. Any exception, such as a wrong password, returns null.
        Keystore myKeystore = null;
        try {
            String aes_cbc_decrypt = AesUtils.aes_cbc_decrypt(walletEntity.getOriginalData(), AesUtils.md5(password).getBytes());
            if (walletEntity.getIsByKey() == 0) {

                String keySalt = walletEntity.getKeySalt();
                if (TextUtils.isEmpty(keySalt)) {
                    myKeystore = WalletUtils.generate(Language.ENGLISH, aes_cbc_decrypt, "");
                } else {
                    String aes_cbc_decrypt_salt = AesUtils.aes_cbc_decrypt(keySalt, AesUtils.md5(password).getBytes());
                    myKeystore = WalletUtils.generate(Language.ENGLISH, aes_cbc_decrypt, aes_cbc_decrypt_salt);
                }
            } else {
                // Hex.decode0x turns the decrypted hex text into the key bytes for the keystore.
                myKeystore = WalletUtils.generate(Hex.decode0x(aes_cbc_decrypt));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return myKeystore;
    }

    /**
     * show password dialog
     */
    private void showPwdDialog() {

        // Same unlock-then-submit sequence as the biometric success path, but driven by the typed
        // password.
        String currentWalletAddress = SPUtils.getInstance().getString("current_wallet_address");

        PasswordEditDialog dialog = new PasswordEditDialog(NodeVotingActivity.this);
        dialog.setButtonClickListener(new PasswordEditDialog.DialogOnClickListener() {
            @Override
            public void onCancelClick(View v, Dialog dialog) {
                // Cancelling only closes the dialog; assetsEntity built by vote() stays in place
                // for the next attempt.
                dialog.dismiss();
            }

            @Override
            public void onSubmitClick(View v, Dialog dialog, String password) {

                try {
                    WalletEntity walletEntity = DaoUtils.getInstance().getWalletInfoByAddress(currentWalletAddress);
                    if (walletEntity != null) {
                        Keystore myKeystore = getKeyStore(walletEntity, password);
                        if (myKeystore != null) {
                            showProcessDialog();
                            new Thread(new Runnable() {
                                @Override
                                public void run() {

                                    try {
                                        // Runs on a worker thread because submitSingleAccountData
                                        // performs blocking HTTP calls with execute().
                                        Thread.sleep(2000);
                                        submitSingleAccountData(Long.parseLong(assetsEntity.getTokenId()), myKeystore, currentWalletAddress);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        Message message = new Message();
                                        message.what = 0;
                                        message.obj = e.getMessage();
                                        mHandle.sendMessage(message);
                                    }
                                }
                            }).start();

                        } else {
                            toast(R.string.password_error);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        dialog.show();
    }


    /**
     * submit single account
     */
    private void submitSingleAccountData(long tokenId, Keystore myKeystore, String address) throws Exception {

        // Performs blocking calls in sequence: fetch the tx height, fetch balances, check funds,
        // sign, then broadcast. Any failure throws, and the caller turns it into a what 0 message.
        okhttp3.Response height_response = OkGo.<String>get(Urls.GET_TX_HEIGHT)
                .tag(this)
                .params("address", address)
                .params("instance", assetsEntity.getInstanceId())
                .params("token", tokenId)
                .execute();
        // The finally block closes height_response on every path, including thrown exceptions,
        // since its body is read only later at the signing step.
        try {
        if (height_response.code() != 200) {
            throw new Exception("failure");
        } else {

            // 已使用基准货币
            double myQuantity = assetsEntity.getQuantity();

            // 钱包查询余额
            okhttp3.Response balance_response = OkGo.<String>get(Urls.GET_ALL_TOKEN_BALANCE)
                    .params("instanceId", assetsEntity.getInstanceId())
                    .params("address", address)
                    .tag(this)
                    .execute();

            if (balance_response.code() != 200) {
                balance_response.close();
                throw new Exception("failure");
            } else {

                String remark = assetsEntity.getRemark();
                // The balance body is parsed with Gson into AccountBalanceResponse; its list is
                // scanned for the NAC token by numeric id.
                AccountBalanceResponse accountBalanceResponse = new Gson().fromJson(balance_response.body().string(), AccountBalanceResponse.class);
                // myBalance
                double myBalance = 0;
                if (accountBalanceResponse.isFlag()) {

                    int balanceSize = accountBalanceResponse.getData().size();
                    boolean isExt = false;
                    for (int j = 0; j < balanceSize; j++) {
                        AccountBalanceResponse.DataBean dataBean = accountBalanceResponse.getData().get(j);
                        if (CoreTokenEnum.NAC.id == Long.parseLong(dataBean.getTokenId())) {
                            myBalance = Double.parseDouble(dataBean.getTokenBalance());
                            Logger.d(TAG, "myBalance:" + myBalance);
                            isExt = true;
                            break;
                        }
                    }

                    // If there is no NAC
                    if (!isExt) {
                        // A wallet with no NAC entry at all cannot pay the fee, so the flow stops
                        // with the insufficient-NAC message.
                        throw new Exception(getString(R.string.nac_not_enough));
                    }

                    // 当前NAC
                    if (CoreTokenEnum.NAC.id == tokenId) {
                        // 基准货币 + fee
                        double allValue = myQuantity + Double.parseDouble(Amount.of(String.valueOf(assetsEntity.getFee())).toDecimal(Unit.NAC).toString());
                        if (myBalance < allValue) {
                            throw new Exception(getString(R.string.nac_not_enough));
                        }
                    } else {
                        // 当前不为NAC
                        double fee = Double.parseDouble(Amount.of(String.valueOf(assetsEntity.getFee())).toDecimal(Unit.NAC).toString());
                        if (myBalance < fee) {
                            throw new Exception(getString(R.string.nac_not_enough));
                        }
                    }

                    // The height body is read only now; its "data" value plus one is passed to
                    // newTx as the next sequence value for this address.
                    JSONObject response = new JSONObject(height_response.body().string());
                    if (response.getBoolean("flag")) {

                        Key key = null;
                        Tx tx = null;
                        Mail msg = null;

                        // Generate private public key
                        byte[] secret = myKeystore.getPrivateKey();
                        key = new Key(secret);

                        // The remark built in vote() is turned back into a TxContext, carrying the
                        // vote event data into the transaction.
                        TxContext context = new Gson().fromJson(remark, TxContext.class);
                        // Builds a signed TRANSFER using the quantity converted to base units, the
                        // raw fee, NAC gas and the incremented height; the remaining arguments are
                        // empty or zero.
                        tx = TxService.newTx(TxType.TRANSFER, assetsEntity.getInstanceId(), tokenId, address,
                                assetsEntity.getToAddress(), Amount.of(BigDecimal.valueOf(myQuantity), Unit.NAC).toBigInteger(),
                                BigInteger.valueOf(assetsEntity.getFee()), TxGasType.NAC.value, response.getLong("data") + 1, context, "", 0, key);
                        // The signed transaction JSON is wrapped in a send-tx mail, which is what
                        // the broadcast endpoint receives.
                        msg = Mail.newMail(MailType.MSG_SEND_TX, tx.toJson());

                        // send request
                        okhttp3.Response broadcast_response = OkGo.<String>post(Urls.BROADCAST_TRANSACTION)
                                .tag(this)
                                .params("instance", assetsEntity.getInstanceId())
                                .params("mail", msg.toJson())
                                .execute();
                        // Non-200 responses are closed before throwing; the successful body is
                        // read with string(), which consumes it.
                        if (broadcast_response.code() != 200) {
                            broadcast_response.close();
                            throw new Exception("failure");
                        } else {
                            String responseData = broadcast_response.body().string();
                            Logger.d(TAG, responseData);

                            Logger.d(TAG, "hash:" + tx.getHash());
                            JSONObject data = new JSONObject(responseData);
                            // Only a true flag counts as success and sends what 1 with the
                            // transaction hash to open the status screen.
                            if (data.getBoolean("flag")) {

                                // notify success
                                if (assetsEntity != null) {

                                    Message message = new Message();
                                    message.what = 1;
                                    message.obj = tx.getHash();
                                    mHandle.sendMessage(message);
                                }
                            } else {
                                throw new Exception("failure");
                            }
                        }
                    } else {
                        throw new Exception("failure");
                    }
                } else {
                    // A server message containing "No tokens" maps to the web-specific
                    // insufficiency text; any other failed flag becomes a generic failure.
                    if (!TextUtils.isEmpty(accountBalanceResponse.getMessage()) && accountBalanceResponse.getMessage().contains("No tokens")) {
                        throw new Exception(getString(R.string.nac_not_enough_web));
                    }
                    throw new Exception("failure");
                }
            }
        }
        } finally {
            height_response.close();
        }
    }

    /**
     * Created during field initialisation on the main thread, so messages sent from the worker
     * threads are handled on the main thread where views and toasts are allowed.
     */
    private final Handler mHandle = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {

                case 0:

                    hideProcessDialog();
                    if (msg.obj == null) {
                        toast(R.string.failure);
                    } else {
                        // Only the two insufficiency messages are shown verbatim; every other
                        // exception text, such as "failure" or a parse error, becomes the generic
                        // failure toast.
                        if (msg.obj.toString().equals(getString(R.string.nac_not_enough))) {
                            toast(msg.obj.toString());
                        } else if (msg.obj.toString().equals(getString(R.string.nac_not_enough_web))) {
                            toast(msg.obj.toString());
                        } else {
                            toast(R.string.failure);
                        }
                    }

                    break;
                // Success hides the progress dialog and opens the broadcast status screen with the
                // hash and the same assetsEntity that was submitted.
                case 1:
                    hideProcessDialog();
                    String rsp = "";
                    if (msg.obj != null) {
                        rsp = msg.obj.toString();
                    }

                    // vote
                    pushActivity(new Intent(NodeVotingActivity.this, BroadcastStatusIntoActivity.class)
                            .putExtra("hash", rsp)
                            .putExtra("asset_info", assetsEntity)
                            .putExtra("type", 4)
                            .putExtra("vote", true));

                    break;

                case 3:

                    toast(R.string.cancelled);
                    break;
            }
            // Returning false passes the message on to Handler.handleMessage, which does nothing
            // for a plain Handler.
            return false;
        }
    });

    @Override
    protected void onResume() {
        super.onResume();

        // get token balance
        getUsedTokenBalance();
    }
}
