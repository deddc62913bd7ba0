/*
 * Creates a new twelve-word English mnemonic with no repeated words, derives a keystore from it
 * and the passed password, and shows the words in a wrapping grid. When a "restore_mnemonic" extra
 * is present, that phrase is shown and used for the QR code instead. Confirm then either passes
 * the wallet details on to ConfirmMnemonicWordActivity, or returns to WalletEditActivity on the
 * restore path. If keystore creation throws, an error toast is shown and confirm is disabled.
 */
package org.cydano.wallet.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.cydano.core.crypto.bip39.Language;
import org.cydano.core.wallet.Keystore;
import org.cydano.core.wallet.WalletUtils;
import org.cydano.wallet.R;
import org.cydano.wallet.adapter.MnemonicwordAdapter;
import org.cydano.wallet.entity.MnemonicwordEntity;
import org.cydano.wallet.widgets.QrDialog;

public class BackupMnemonicWordActivity extends BaseActivity {


    @BindView(R.id.mnemonicword_lv)
    RecyclerView mnemonicwordLv;
    @BindView(R.id.confirm_btn)
    Button confirmBtn;
    /**
     * Created in init and filled in initData, so init must run first.
     */
    private MnemonicwordAdapter mnemonicwordAdapter;
    private String mWalletName;
    private String mPwd;
    private String mMnemonic;
    /**
     * Non-empty only on the restore path. It decides both the displayed phrase and where confirm
     * leads.
     */
    private String mRestoreMnemonic;
    private String mWalletAddress;
    private String mMinerAddress;
    private String mTransactionPwd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the content view so the window is secure from the start. Android then blocks
        // screenshots of the mnemonic and its display on non-secure displays.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_backup_mnemonicword);
    }

    @Override
    protected void init() {

        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);// 是否换行
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);// 主轴方向
        flexboxLayoutManager.setAlignItems(AlignItems.STRETCH);// 次轴对齐方式
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);//主轴对齐方式
        mnemonicwordLv.setLayoutManager(flexboxLayoutManager);

        mnemonicwordAdapter = new MnemonicwordAdapter();
        mnemonicwordLv.setAdapter(mnemonicwordAdapter);
    }

    @Override
    protected void initData() {

        // These extras are passed through unchanged to ConfirmMnemonicWordActivity.
        mRestoreMnemonic = getIntent().getStringExtra("restore_mnemonic");
        mWalletName = getIntent().getStringExtra("wallet_name");
        mTransactionPwd = getIntent().getStringExtra("transaction_pwd");
        mPwd = getIntent().getStringExtra("pwd");

        try {

            // A phrase is generated even on the restore path, because the addresses come from the
            // keystore derived from it.
            mMnemonic = getUnRepeatWord();

            // A null or empty password is passed as an empty string.
            Keystore keystore = WalletUtils.generate(Language.ENGLISH,mMnemonic, TextUtils.isEmpty(mPwd) ? "" : mPwd, 0);

            mWalletAddress = keystore.getWalletAddress();
            mMinerAddress = keystore.getMinerAddress();

        } catch (Exception e) {
            e.printStackTrace();

            String message = e.getMessage();

            if (!TextUtils.isEmpty(message)) {
                // A message naming the PBKDF2 key factory gets a generic toast. Any other message
                // is shown after the "Backup failed:" prefix.
                if (message.contains("SecretKeyFactory PBKDF2WithHmacSHA512")) {
                    toast("Security Algorithm Exception");
                } else {
                    toast("Backup failed:" + message);
                }
            } else {
                toast("Backup failed:" + message);
            }

            // Confirm is disabled and the word list stays empty, so no phrase can be confirmed
            // after a failed derivation.
            confirmBtn.setEnabled(false);
            return;
        }

        // The restore phrase replaces the generated one for display and the QR code.
        if (!TextUtils.isEmpty(mRestoreMnemonic)) {
            mMnemonic = mRestoreMnemonic;
        }

        if (!TextUtils.isEmpty(mMnemonic)) {

            List<MnemonicwordEntity> list = new ArrayList<>();
            // Words are split on single spaces. Each word becomes one entry in the list, in order.
            String[] mnemonicWords = mMnemonic.split(" ");

            for (int i = 0; i < mnemonicWords.length; i++) {

                MnemonicwordEntity mnemonicwordEntity = new MnemonicwordEntity();
                mnemonicwordEntity.setMnemonicWord(mnemonicWords[i]);
                list.add(mnemonicwordEntity);
            }

            mnemonicwordAdapter.setNewData(list);
        }


    }

    // Generates new phrases until one contains no repeated words
    private String getUnRepeatWord() {
        String words = WalletUtils.generateWords(Language.ENGLISH);
        // Loops until isRepeatWord says the phrase has twelve distinct words.
        while (isRepeatWord(words)) {
            words = WalletUtils.generateWords(Language.ENGLISH);
        }
        return words;
    }

    private boolean isRepeatWord(String words) {
        String[] wordArray = words.split(" ");

        Set<String> set = new HashSet<>(Arrays.asList(wordArray));

        // True unless the words form exactly 12 distinct entries. For example, 12 words with one
        // duplicate give a set of 11, so the phrase is rejected.
        return set.size() != 12;
    }


    @OnClick({R.id.confirm_btn, R.id.show_qr_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.show_qr_btn:
                QrDialog qrDialog = new QrDialog(this);
                qrDialog.show();
                // The dialog receives the mnemonic through setAddress after it is shown.
                qrDialog.setAddress(mMnemonic);
                break;

            case R.id.confirm_btn:
                if (TextUtils.isEmpty(mRestoreMnemonic)) {

                    // Passes on the name, both passwords, the remark, the derived addresses, the
                    // phrase and the add and backup flags.
                    pushActivity(new Intent(this, ConfirmMnemonicWordActivity.class)
                            .putExtra("wallet_name", mWalletName)
                            .putExtra("pwd", mPwd)
                            .putExtra("transaction_pwd", mTransactionPwd)
                            .putExtra("wallet_remark",getIntent().getStringExtra("wallet_remark"))
                            .putExtra("wallet_address", mWalletAddress)
                            .putExtra("miner_address", mMinerAddress)
                            .putExtra("mnemonic", mMnemonic)
                            .putExtra("is_add", getIntent().getBooleanExtra("is_add", false))
                            .putExtra("is_backup", getIntent().getBooleanExtra("is_backup", false)));

                } else {
                    Intent intent = new Intent(this, WalletEditActivity.class);
                    // CLEAR_TOP with SINGLE_TOP returns to an existing WalletEditActivity in the
                    // task, closing the screens above it.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    pushActivity(intent);
                }
                break;
        }
    }

    @Override
    protected void initListener() {

    }


}
