/*
 * Lets the user confirm a freshly shown mnemonic by tapping its words back in their original
 * order, then stores the new wallet. initData reads the phrase and wallet details from the
 * launching Intent, keeps the words in original order in mnemonics, and fills the lower pool grid
 * with a shuffled copy. A tap in the pool appends that word to the upper confirm grid, flagged as
 * an error when it is not the next expected word, and a tap in the confirm grid hands the word
 * back to the pool. The next button follows the confirm adapter's isSuccess check. On click,
 * onViewClicked builds a WalletEntity with the phrase encrypted under a key from the transaction
 * password, saves it, and navigates according to the is_add and is_backup extras.
 */
package org.cydano.wallet.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.cydano.wallet.R;
import org.cydano.wallet.adapter.ConfirmMnemonicwordAdapter;
import org.cydano.wallet.adapter.SelectMnemonicwordAdapter;
import org.cydano.wallet.entity.MnemonicwordEntity;
import org.cydano.wallet.entity.WalletEntity;
import org.cydano.wallet.utils.AesUtils;
import org.cydano.wallet.utils.DaoUtils;

/**
 * @主要功能:确认助记词
 */
public class ConfirmMnemonicWordActivity extends BaseActivity {

    /**
     * Upper grid holding the words the user has picked so far, in tap order.
     */
    @BindView(R.id.confirm_mnemonicword_lv)
    RecyclerView confirmMnemonicwordLv;
    /**
     * Lower grid holding the shuffled pool of words to pick from.
     */
    @BindView(R.id.mnemonicword_lv)
    RecyclerView mnemonicwordLv;
    @BindView(R.id.next_btn)
    Button nextBtn;

    private ConfirmMnemonicwordAdapter confirmMnemonicwordAdapter;
    private SelectMnemonicwordAdapter selectMnemonicwordAdapter;

    /**
     * Whole phrase as received in the "mnemonic" extra, with words separated by single spaces.
     */
    private String mMnemonic;
    private String mWalletName;
    private String mWalletAddress;
    private String mWalletRemark;
    private String mMinerAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_mnemonicword);
    }

    @Override
    protected void init() {
        //confirm_mnemonicword_lv
        FlexboxLayoutManager confirmFlexboxLayoutManager = new FlexboxLayoutManager(this);
        confirmFlexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        confirmFlexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        confirmFlexboxLayoutManager.setAlignItems(AlignItems.STRETCH);
        confirmFlexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        //mnemonicword_lv
        FlexboxLayoutManager selectFlexboxLayoutManager = new FlexboxLayoutManager(this);
        selectFlexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        selectFlexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        selectFlexboxLayoutManager.setAlignItems(AlignItems.STRETCH);
        selectFlexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);

        confirmMnemonicwordLv.setLayoutManager(confirmFlexboxLayoutManager);
        mnemonicwordLv.setLayoutManager(selectFlexboxLayoutManager);

        // Both adapters start empty; the pool is only filled later, in initData.
        confirmMnemonicwordAdapter = new ConfirmMnemonicwordAdapter();
        selectMnemonicwordAdapter = new SelectMnemonicwordAdapter();

        confirmMnemonicwordLv.setAdapter(confirmMnemonicwordAdapter);
        mnemonicwordLv.setAdapter(selectMnemonicwordAdapter);
    }

    @Override
    protected void initListener() {
        selectMnemonicwordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // selectPosition gives back the text of the tapped pool word.
                String mnemonicword = selectMnemonicwordAdapter.selectPosition(position);
                List<MnemonicwordEntity> data = confirmMnemonicwordAdapter.getData();
                boolean isMnemonicwordAdded = false;
                // Matching is by text, so a word already in the confirm grid is ignored on a
                // second tap. If the phrase holds the same word twice, only one copy can be in the
                // confirm grid at a time.
                for (int i = 0; i < data.size(); i++) {
                    if (mnemonicword.equals(data.get(i).getMnemonicWord())) {
                        isMnemonicwordAdded = true;
                        break;
                    }
                }
                if (!isMnemonicwordAdded) {
                    MnemonicwordEntity mnemonicwordEntity = new MnemonicwordEntity();
                    // mnemonics is null when no phrase arrived; the entry is then added without
                    // setting any error flag.
                    if (mnemonics != null) {
                        // The confirm grid's current size is the index the tapped word should have
                        // in the original phrase. With two words already confirmed, size is 2 and
                        // the word is compared with mnemonics[2], the third word. A wrong word is
                        // still added, but it is flagged and a toast is shown.
                        int size = confirmMnemonicwordAdapter.getItemCount();
                        if (mnemonics[size].equals(mnemonicword)) {
                            mnemonicwordEntity.setError(false);
                        } else {
                            mnemonicwordEntity.setError(true);
                            toastLong(R.string.please_select_mnemonic);
                        }
                    }
                    mnemonicwordEntity.setMnemonicWord(mnemonicword);
                    confirmMnemonicwordAdapter.addData(mnemonicwordEntity);
                    // isSuccess gets the pool size, which is the full word count, and the button
                    // is re-evaluated after every addition.
                    if (confirmMnemonicwordAdapter.isSuccess(selectMnemonicwordAdapter.getItemCount())){
                        nextBtn.setEnabled(true);
                    }else{
                        nextBtn.setEnabled(false);
                    }
                }
            }
        });

        confirmMnemonicwordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The word is read before remove, because after removal the position refers to the
                // next item; restorePosition then hands the word back to the pool by its text.
                String mnemonicword = confirmMnemonicwordAdapter.getWord(position);
                confirmMnemonicwordAdapter.remove(position);
                selectMnemonicwordAdapter.restorePosition(mnemonicword);
            }
        });
    }

    /**
     * Phrase split into words in their original order; it is the reference for the position check
     * in the pool listener.
     */
    private String[] mnemonics;
    @Override
    protected void initData() {
        mPwd = getIntent().getStringExtra("pwd");
        mTransactionPwd = getIntent().getStringExtra("transaction_pwd");
        mWalletName = getIntent().getStringExtra("wallet_name");
        mWalletAddress = getIntent().getStringExtra("wallet_address");
        mMnemonic = getIntent().getStringExtra("mnemonic");
        mWalletRemark = getIntent().getStringExtra("wallet_remark");
        mMinerAddress = getIntent().getStringExtra("miner_address");
        // A missing or empty phrase leaves the pool empty and mnemonics null.
        if (!TextUtils.isEmpty(mMnemonic)) {
            List<MnemonicwordEntity> entityList = new ArrayList<>();
            // Splits on a single space, so "a b c" gives three words, while two spaces in a row
            // would give an empty word.
            mnemonics = mMnemonic.split(" ");
            for (int i = 0; i < mnemonics.length; i++) {
                MnemonicwordEntity mnemonicwordEntity = new MnemonicwordEntity();
                mnemonicwordEntity.setMnemonicWord(mnemonics[i]);
                entityList.add(mnemonicwordEntity);
            }
            //随机打乱助记词
            Collections.shuffle(entityList);
            // The pool shows the shuffled order, while mnemonics keeps the original order for
            // checking.
            selectMnemonicwordAdapter.setNewData(entityList);
        }
    }


    /**
     * Login password and transaction password from the "pwd" and "transaction_pwd" extras; they
     * are read only in onViewClicked.
     */
    private String mPwd;
    private String mTransactionPwd;

    @OnClick(R.id.next_btn)
    public void onViewClicked() {
        WalletEntity walletEntity = new WalletEntity();
        walletEntity.setName(mWalletName);
        walletEntity.setAddress(mWalletAddress);
        walletEntity.setRemark(mWalletRemark);
        walletEntity.setMinerAddress(mMinerAddress);

        try {
            // The key is the bytes of AesUtils.md5 of the transaction password. The CBC ciphertext
            // of the UTF-8 phrase is Base64-encoded and stored as the wallet's original data.
            byte[] bytes = AesUtils.aes_cbc_encrypt(mMnemonic.getBytes("utf-8"), AesUtils.md5(mTransactionPwd).getBytes());
            String sec_content = AesUtils.encryptAES2Base64(bytes);

            // keySalt is set only when a pwd extra is present, and it is encrypted with the same
            // transaction-password key as the phrase.
            if (!TextUtils.isEmpty(mPwd)) {
                byte[] bytes1 = AesUtils.aes_cbc_encrypt(mPwd.getBytes("utf-8"), AesUtils.md5(mTransactionPwd).getBytes());
                String keysalt = AesUtils.encryptAES2Base64(bytes1);
                walletEntity.setKeySalt(keysalt);
            }

            walletEntity.setOriginalData(sec_content);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The add time is stored as a text string in the device's locale, such as "03/07/2024
        // 14:05:09".
        String nowString = TimeUtils.getNowString(new SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.getDefault()));
        walletEntity.setAddTime(nowString);

        //既非添加钱包也非备份助记词时,设为主钱包
        if (!getIntent().getBooleanExtra("is_add", false) && !getIntent().getBooleanExtra("is_backup", false)) {
            walletEntity.setIsMainWallet(1);
        }

        // saveWallet reports success as a boolean. The current wallet address preference is
        // written before any navigation, so the next screen sees the new wallet.
        boolean flag = DaoUtils.getInstance().saveWallet(walletEntity);
        if (flag) {
            //保存当前钱包地址
            SPUtils.getInstance().put("current_wallet_address", mWalletAddress);
            //添加钱包成功，跳转钱包管理
            if (getIntent().getBooleanExtra("is_add", false)) {
                toast(org.cydano.wallet.R.string.create_wallet_success);
                Intent intent = new Intent(this, WalletManagementActivity.class);
                intent.putExtra("add_wallet", true);
                // CLEAR_TOP with SINGLE_TOP brings back an existing WalletManagementActivity in
                // the task, closing the screens above it instead of stacking a new copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                pushActivity(intent);
            } else if (getIntent().getBooleanExtra("is_backup", false)) {
                toast(org.cydano.wallet.R.string.backup_success);
                Intent intent = new Intent(this, WalletEditActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                pushActivity(intent);
            } else {
                // The create_wallet flag is set only in the first-wallet flow, the branch that
                // marks the wallet as main.
                SPUtils.getInstance().put("create_wallet", true);
                pushActivity(CreateWalletSuccessActivity.class);
            }
        } else {
            // On a failed save the screen stays open, so the user can tap next again.
            toast(org.cydano.wallet.R.string.add_failed);
        }
    }
}
