/*
 * Collects a batch name, a password typed twice and a wallet count, and checks them in isValid. If
 * they pass, it builds that many wallets on a worker thread inside one database transaction.
 * createWallet inserts a GroupEntity for the batch and gives each wallet a fresh 12-word English
 * mnemonic and its derived addresses. It stores each mnemonic encrypted under the password, then
 * bulk-inserts the wallets in the same transaction. The worker reports through mHandler: message 0
 * shows a failure toast, and message 1 posts a group-list refresh event and opens
 * BatchCreateWalletResultActivity with the plain mnemonics in the walletList extra.
 */
package org.cydano.wallet.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.TimeUtils;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.Callable;

import org.cydano.core.crypto.bip39.Language;
import org.cydano.core.wallet.Keystore;
import org.cydano.core.wallet.WalletUtils;
import org.cydano.wallet.BaseApplication;
import org.cydano.wallet.R;
import org.cydano.wallet.constant.EventCode;
import org.cydano.wallet.entity.BatchWalletInfoEntity;
import org.cydano.wallet.entity.GroupEntity;
import org.cydano.wallet.entity.WalletEntity;
import org.cydano.wallet.eventbus.EventMessage;
import org.cydano.wallet.eventbus.EventUtils;
import org.cydano.wallet.utils.AesUtils;
import org.cydano.wallet.utils.DaoUtils;
import org.cydano.wallet.utils.PasswordUtils;

/**
 * 批量创建钱包
 */
public class BatchCreateWalletActivity extends BaseActivity {

    /**
     * Batch name, which is also the group name and the prefix of each wallet name; for example
     * "team" gives "team_1", "team_2" and so on.
     */
    @BindView(R.id.batch_name_et)
    AppCompatEditText batchNameEt;
    @BindView(R.id.wallet_pwd_et)
    AppCompatEditText walletPwdEt;
    @BindView(R.id.wallet_pwd_again_et)
    AppCompatEditText walletPwdAgainEt;
    @BindView(R.id.max_quantity_et)
    AppCompatEditText maxQuantityEt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_batch_create_wallet);
    }

    @Override
    protected void init() {
        setTitle(R.string.batch_create);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    /**
     * Checks the fields in order and stops at the first failure with its own toast, so one tap
     * shows at most one message. Every value is trimmed, so leading or trailing spaces never
     * count, passwords included.
     */
    private boolean isValid() {
        String batchName = batchNameEt.getText().toString().trim();
        if (TextUtils.isEmpty(batchName)) {
            toast(R.string.please_input_batch_name);
            return false;
        }

        // A batch name that matches an existing group is refused, because the name becomes a new
        // GroupEntity.
        GroupEntity entity = DaoUtils.getInstance().getGroupByName(batchName);
        if (entity != null) {
            //批量批量名称已存在
            toast(getString(R.string.node_networkname_error, batchName));
            return false;
        }

        if (TextUtils.isEmpty(walletPwdEt.getText().toString().trim())) {
            toast(R.string.please_input_wallet_password);
            return false;
        }

        if (!walletPwdEt.getText().toString().trim().equals(walletPwdAgainEt.getText().toString().trim())) {
            toast(R.string.two_password_inconsistencies);
            return false;
        }

        // Only a strength level of exactly 3 from PasswordUtils is accepted; any other level is
        // rejected.
        int level = PasswordUtils.checkPasswordStrong(walletPwdEt.getText().toString().trim());
        if (level != 3) {
            toast(R.string.password_error_tips);
            return false;
        }

        if (TextUtils.isEmpty(maxQuantityEt.getText().toString().trim())) {
            toast(R.string.please_input_create_quantity);
            return false;
        }
        // The count must lie in 2..100 inclusive; for example 1 and 101 are rejected, while 2 and
        // 100 pass.
        int maxQuantity = Integer.parseInt(maxQuantityEt.getText().toString().trim());
        if (maxQuantity < 2 || maxQuantity > 100) {
            toast(R.string.max_quantity_error_tips);
            return false;
        }

        return true;
    }

    @OnClick(R.id.create_btn)
    public void onViewClicked() {
        // The dialog is shown before the worker starts, and only mHandler hides it. Key generation
        // for up to 100 wallets runs on the new thread, so the UI thread stays free.
        if (isValid()) {
            showProcessDialog(false);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    createWallet();
                }
            }).start();
        }
    }

    /**
     * Created with the activity on the main thread, so handleMessage runs there and the dialog,
     * toast and navigation calls happen on the UI thread. Returning false lets the Handler's own
     * handleMessage run after this callback.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    hideProcessDialog();
                    toast(R.string.create_wallet_fail);
                    break;
                case 1:
                    hideProcessDialog();
                    EventUtils.post(new EventMessage<>(EventCode.REFRESH_GROUP_LIST));
                    // The object is the ArrayList built in createWallet, so both casts hold. The
                    // result screen reads it back under the same "walletList" key.
                    List<BatchWalletInfoEntity> walletList = (List<BatchWalletInfoEntity>) msg.obj;
                    pushActivity(new Intent(BatchCreateWalletActivity.this, BatchCreateWalletResultActivity.class)
                            .putExtra("walletList", (Serializable) walletList));
                    break;
            }
            return false;
        }
    });

    /**
     * Runs on the worker thread. greenDAO's callInTx runs the callable in one transaction, so if
     * any step throws, the group insert is rolled back with everything else and the catch turns
     * the error into message 0.
     */
    private void createWallet() {
        List<WalletEntity> walletList = new ArrayList<>();
        List<BatchWalletInfoEntity> batchWalletInfoEntityList = new ArrayList<>();
        boolean result;
        try {
            result = BaseApplication.getInstance().getDaoSession().callInTx(new Callable<Boolean>() {
                @Override
                public Boolean call() throws Exception {

                    int maxQuantity = Integer.parseInt(maxQuantityEt.getText().toString().trim());

                    // The group is inserted first because its returned row id is what links each
                    // wallet to the batch through setGroupId.
                    GroupEntity groupEntity = new GroupEntity();
                    groupEntity.setGroupName(batchNameEt.getText().toString().trim());
                    groupEntity.setAddTime(TimeUtils.getNowString(new SimpleDateFormat("MM-dd-yyyy HH:mm:ss", Locale.getDefault())));
                    long groupId = BaseApplication.getInstance().getDaoSession().getGroupEntityDao().insert(groupEntity);

                    // The clock is read once before the loop, and wallet i is stamped with time +
                    // i milliseconds.
                    long time = TimeUtils.getNowMills();
                    for (int i = 0; i < maxQuantity; i++) {
                        WalletEntity walletEntity = new WalletEntity();
                        BatchWalletInfoEntity batchWalletInfoEntity = new BatchWalletInfoEntity();
                        walletEntity.setName(batchNameEt.getText().toString().trim() + "_" + (i + 1));
                        walletEntity.setGroupId(groupId);
                        // Each wallet gets its own random phrase. Only the wallet address and
                        // miner address of the keystore derived from it are stored on the entity.
                        String words = getUnRepeatWord();
                        Keystore keystore = WalletUtils.generate(Language.ENGLISH, words, "", 0);
                        walletEntity.setAddress(keystore.getWalletAddress());
                        walletEntity.setMinerAddress(keystore.getMinerAddress());
                        // The mnemonic's UTF-8 bytes are encrypted with aes_cbc_encrypt, keyed by
                        // the bytes of AesUtils.md5 of the trimmed password. The result passes
                        // through encryptAES2Base64 and is stored as originalData.
                        String encodedStr = AesUtils.encryptAES2Base64(AesUtils.aes_cbc_encrypt(words.getBytes("utf-8"), AesUtils.md5(walletPwdEt.getText().toString().trim()).getBytes()));
                        walletEntity.setOriginalData(encodedStr);
                        //每个钱包依次加1毫秒，使添加时间各不相同
                        walletEntity.setAddTime(TimeUtils.getString(time + i, new SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.getDefault()), 0, 1));

                        batchWalletInfoEntity.setWalletName(walletEntity.getName());
                        batchWalletInfoEntity.setWalletAddress(walletEntity.getAddress());
                        // The plain mnemonic is kept only in this list, which goes to the result
                        // screen so the user can copy it.
                        batchWalletInfoEntity.setMnemonic(words);

                        batchWalletInfoEntityList.add(batchWalletInfoEntity);
                        walletList.add(walletEntity);
                    }
                    // The wallets are bulk-inserted only after all maxQuantity entries have been
                    // built, so an exception inside the loop stores none of them.
                    if (walletList.size() == maxQuantity && batchWalletInfoEntityList.size() == maxQuantity) {
                        BaseApplication.getInstance().getDaoSession().getWalletEntityDao().insertInTx(walletList);
                        return true;
                    }
                    return false;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        }

        // Exactly one message is sent per run, and that message is what hides the progress dialog.
        if (result) {
            Message message = new Message();
            message.what = 1;
            message.obj = batchWalletInfoEntityList;
            mHandler.sendMessage(message);
        } else {
            mHandler.sendEmptyMessage(0);
        }
    }

    //获取不重复助记词
    private String getUnRepeatWord() {
        // Keeps drawing new phrases until one passes isRepeatWord.
        String words = WalletUtils.generateWords(Language.ENGLISH);
        while (isRepeatWord(words)) {
            words = WalletUtils.generateWords(Language.ENGLISH);
        }
        return words;
    }

    //判断助记词是否重复
    private boolean isRepeatWord(String words) {
        // Splits on single spaces and counts distinct words. A phrase passes only with exactly 12
        // distinct entries; for example, a phrase with one word twice yields 11 and is drawn
        // again.
        String[] wordsArray = words.split(" ");
        Set<String> set = new HashSet<>(Arrays.asList(wordsArray));
        return set.size() != 12;
    }
}
