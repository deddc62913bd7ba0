/*
 * Manages one stored wallet. It shows the wallet's name, balance, fiat value and address, and
 * offers rename, group change, receive QR, address copy, miner address, fee payment, three backups
 * and deletion. initData takes the address from the "wallet_address" extra, or else from the
 * "current_wallet_address" preference, and loads the WalletEntity through DaoUtils; every handler
 * then works on that shared entity. Backups and non-watch deletion first ask for a password, which
 * decrypts the stored original data into a mnemonic or private key and rebuilds a Keystore before
 * going on. A rename or deletion that affects the current wallet is posted as UPDATE_WALLET, and
 * deleting the last wallet sends the user to the create-or-import screen.
 */
package org.cydano.wallet.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.SPUtils;

import org.cydano.core.crypto.bip39.Language;
import org.cydano.core.util.Hex;
import org.cydano.core.wallet.Keystore;
import org.cydano.core.wallet.WalletUtils;
import org.cydano.wallet.R;
import org.cydano.wallet.constant.EventCode;
import org.cydano.wallet.entity.WalletEntity;
import org.cydano.wallet.eventbus.EventMessage;
import org.cydano.wallet.eventbus.EventUtils;
import org.cydano.wallet.utils.AesUtils;
import org.cydano.wallet.utils.ConvertUtils;
import org.cydano.wallet.utils.CurrencyRateUtils;
import org.cydano.wallet.utils.DaoUtils;
import org.cydano.wallet.widgets.DeleteWalletDialog;
import org.cydano.wallet.widgets.PasswordEditDialog;
import org.cydano.wallet.widgets.QrDialog;
import org.cydano.wallet.widgets.SetGroupDialog;
import org.cydano.wallet.widgets.WalletNameEditDialog;

public class WalletEditActivity extends BaseActivity {

    @BindView(R.id.wallet_name_tv)
    TextView walletNameTv;
    @BindView(R.id.quantity_tv)
    TextView quantityTv;
    @BindView(R.id.price_tv)
    TextView priceTv;
    @BindView(R.id.wallet_address_tv)
    TextView walletAddressTv;
    @BindView(R.id.wallet_name_ll)
    LinearLayout walletNameLl;
    @BindView(R.id.set_group_ll)
    LinearLayout setGroupLl;
    @BindView(R.id.backup_mnemonicword_ll)
    LinearLayout backupMnemonicwordLl;
    @BindView(R.id.backup_personal_key_ll)
    LinearLayout backupPersonalKeyLl;
    @BindView(R.id.backup_keystore_ll)
    LinearLayout backupKeystoreLl;
    @BindView(R.id.backup_ll)
    LinearLayout backupLl;
    @BindView(R.id.delete_btn)
    Button deleteBtn;
    @BindView(R.id.miner_address_ll)
    LinearLayout minerAddressLl;
    @BindView(R.id.miner_address_line)
    View minerAddressLine;
    @BindView(R.id.free_payment_ll)
    LinearLayout freePaymentLl;
    @BindView(R.id.free_payment_line)
    View freePaymentLine;
    @BindView(R.id.receive_code_iv)
    ImageView receiveCodeIv;
    @BindView(R.id.wallet_name_edit_tv)
    TextView walletNameEditTv;

    /**
     * Raw "wallet_address" extra. If it is null or empty, the current wallet from preferences is
     * edited instead.
     */
    private String address = ""; // 钱包地址
    /**
     * Loaded once in initData and shared by every handler. It is null when no stored wallet
     * matches the address.
     */
    private WalletEntity walletEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_edit);
    }

    @Override
    protected void init() {
        setTitle(R.string.wallet_manage);
    }

    @Override
    protected void initData() {
        String currentWalletAddress = SPUtils.getInstance().getString("current_wallet_address");
        address = getIntent().getStringExtra("wallet_address");
        // Opening with an address edits that wallet; opening without one edits the current wallet.
        String walletAddress = TextUtils.isEmpty(address) ? currentWalletAddress : address;
        walletEntity = DaoUtils.getInstance().getWalletInfoByAddress(walletAddress);
        if (walletEntity != null) {
            walletNameTv.setText(walletEntity.getName());
            walletNameEditTv.setText(walletEntity.getName());
            quantityTv.setText(walletEntity.getTotalAsset() + "");
            // The fiat line is "≈  " followed by the current currency symbol and
            // CurrencyRateUtils.getMoney applied to the formatted total price.
            priceTv.setText("≈  " + CurrencyRateUtils.getCurrentCurrencySymbol() + CurrencyRateUtils.getMoney(ConvertUtils.getPriceFormat(walletEntity.getTotalPrice())));
            walletAddressTv.setText(walletEntity.getAddress());
            walletEntity.getIsMainWallet();
            // A wallet imported from a private key has no mnemonic to show, so the mnemonic backup
            // row is hidden.
            if (walletEntity.getIsByKey() == 1) { // 是否私钥导入 0：助记词导入 1：私钥导入
                backupMnemonicwordLl.setVisibility(View.GONE);
            }

            // A watch wallet gets a tag after its name and loses the miner address and fee payment
            // rows and the whole backup section.
            if (walletEntity.getWalletType() == 1) { // 观察钱包
                walletNameTv.setText(walletEntity.getName() + "  [" + getString(R.string.watch_wallet) + "]");
                minerAddressLine.setVisibility(View.GONE);
                minerAddressLl.setVisibility(View.GONE);
                freePaymentLine.setVisibility(View.GONE);
                freePaymentLl.setVisibility(View.GONE);
                backupLl.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.backup_personal_key_ll, R.id.wallet_name_ll, R.id.delete_btn,
            R.id.set_group_ll, R.id.backup_keystore_ll,
            R.id.backup_mnemonicword_ll, R.id.miner_address_ll, R.id.receive_code_iv,
            R.id.free_payment_ll, R.id.wallet_address_tv})
    public void onViewClicked(final View view) {
        // The three backup rows all go through showPwdDialog and pass their own id, so the submit
        // handler knows which screen to open once the password works.
        switch (view.getId()) {
            case R.id.wallet_name_ll:
                showRenameDialog();
                break;
            case R.id.set_group_ll:
                showSetGroupDialog();
                break;
            case R.id.backup_mnemonicword_ll:
                showPwdDialog(view.getId());
                break;
            case R.id.backup_keystore_ll:
                showPwdDialog(view.getId());
                break;
            case R.id.backup_personal_key_ll:
                showPwdDialog(view.getId());
                break;
            case R.id.delete_btn:
                showDeleteWalletDialog();
                break;
            case R.id.miner_address_ll:
                Intent intent = new Intent(this, MinerAddressActivity.class)
                        .putExtra("address", walletEntity.getMinerAddress());
                this.pushActivity(intent);
                break;
            case R.id.free_payment_ll:
                Intent intent2 = new Intent(this, FeePaymentActivity.class)
                        .putExtra("wallet_info", walletEntity);
                this.pushActivity(intent2);
                break;
            case R.id.receive_code_iv:
                if (walletEntity != null) {
                    QrDialog qrDialog = new QrDialog(this);
                    qrDialog.show();
                    qrDialog.setAddress(walletEntity.getAddress());
                }
                break;
            case R.id.wallet_address_tv:
                // Copies the displayed wallet's address and confirms with a toast.
                ClipboardUtils.copyText(walletEntity.getAddress());
                toast(R.string.copy_to_clipboard);
                break;
        }
    }

    private void showRenameDialog() {
        // The dialog is seeded from walletNameEditTv, which holds the bare name without the
        // watch-wallet tag shown in walletNameTv.
        WalletNameEditDialog dialog = new WalletNameEditDialog(this, walletNameEditTv.getText().toString());
        dialog.setButtonClickListener(new WalletNameEditDialog.DialogOnClickListener() {
            @Override
            public void onSubmitClick(View view, Dialog dialog, String name) {
                if (walletEntity != null) {
                    walletEntity.setName(name);
                    boolean isUpd = DaoUtils.getInstance().updateWallet(walletEntity);
                    // The views, the activity result and the event change only if updateWallet
                    // reports success.
                    if (isUpd) {
                        walletNameTv.setText(name);
                        if (walletEntity.getWalletType() == 1) { // 观察钱包
                            walletNameTv.setText(name + "  [" + getString(R.string.watch_wallet) + "]");
                        }
                        walletNameEditTv.setText(name);
                        // RESULT_OK tells the calling screen that the wallet was changed.
                        setResult(Activity.RESULT_OK);
                        String currentWalletAddress = SPUtils.getInstance().getString("current_wallet_address");
                        // Only a rename of the current wallet is posted, as UPDATE_WALLET carrying
                        // the updated entity.
                        if (currentWalletAddress.equals(walletEntity.getAddress())) {
                            EventUtils.post(new EventMessage<WalletEntity>(EventCode.UPDATE_WALLET, walletEntity));
                        }
                    }
                }

            }

            @Override
            public void onCancelClick(View view, Dialog dialog) {

            }
        });
        dialog.show();
    }

    private void showSetGroupDialog() {
        String groupName = "";
        if (walletEntity != null) {
            // Group id 0 is the default group, so its name comes from the group_default string
            // instead of a lookup. A null wallet leaves the name empty.
            if (walletEntity.getGroupId() == 0) {
                groupName = getString(R.string.group_default);
            } else {
                groupName = DaoUtils.getInstance().getGroupNameByGroupId(walletEntity.getGroupId());
            }
        }
        SetGroupDialog dialog = new SetGroupDialog(this, groupName);
        dialog.setButtonClickListener(new SetGroupDialog.DialogOnClickListener() {
            @Override
            public void onSubmitClick(View view, Dialog dialog, long groupId) {
                // The chosen group id is stored on the entity and written through updateWallet; no
                // view update, result or event follows.
                walletEntity.setGroupId(groupId);
                DaoUtils.getInstance().updateWallet(walletEntity);
            }

            @Override
            public void onCancelClick(View view, Dialog dialog) {

            }
        });
        dialog.show();
    }

    private void showPwdDialog(final int viewId) {
        PasswordEditDialog dialog = new PasswordEditDialog(this);
        dialog.setButtonClickListener(new PasswordEditDialog.DialogOnClickListener() {
            @Override
            public void onSubmitClick(View view, Dialog dialog, String pwd) {
                try {
                    if (walletEntity != null) {
                        // Decrypts the stored original data with AES-CBC, using the MD5 of the
                        // entered password as the key bytes. The same key also decrypts keySalt
                        // below.
                        String decodeStr = AesUtils.aes_cbc_decrypt(walletEntity.getOriginalData(), AesUtils.md5(pwd).getBytes());
                        Keystore keystore = null;
                        // For a mnemonic wallet, decodeStr is the mnemonic. It is regenerated with
                        // the decrypted salt, or with "" when no salt is stored.
                        if (walletEntity.getIsByKey() == 0) { // 是否私钥导入 0：助记词导入 1：私钥导入
                            String keySalt = walletEntity.getKeySalt();
                            if (TextUtils.isEmpty(keySalt)) {
                                keystore = WalletUtils.generate(Language.ENGLISH, decodeStr, "");
                            } else {
                                String salt = AesUtils.aes_cbc_decrypt(keySalt, AesUtils.md5(pwd).getBytes());
                                keystore = WalletUtils.generate(Language.ENGLISH, decodeStr, salt);
                            }
                        } else {
                            // For a key-imported wallet, decodeStr is decoded by Hex.decode0x into
                            // the private key bytes that rebuild the keystore.
                            keystore = WalletUtils.generate(Hex.decode0x(decodeStr));
                        }
                        if (keystore != null) {
                            if (viewId == R.id.backup_personal_key_ll) {
                                // The private key is passed to the backup screen as the
                                // Hex.encode0x string under "private_key".
                                String prvKey = Hex.encode0x(keystore.getPrivateKey());
                                Intent intent = new Intent(WalletEditActivity.this, BackupPersonalKeyActivity.class)
                                        .putExtra("private_key", prvKey);
                                pushActivity(intent);
                            } else if (viewId == R.id.backup_keystore_ll) {
                                // The keystore screen opens without extras; here the rebuilt
                                // keystore serves only to confirm the password.
                                pushActivity(BackupKeystoreActivity.class);
                            } else if (viewId == R.id.backup_mnemonicword_ll) {
                                // The mnemonic goes to the first backup tips screen together with
                                // is_backup true.
                                String mnemonic = keystore.getMnemonic();
                                Intent intent = new Intent(WalletEditActivity.this, BackupMnemonicWordTipsOneActivity.class)
                                        .putExtra("restore_mnemonic", mnemonic)
                                        .putExtra("is_backup", true);
                                pushActivity(intent);
                            } else if (viewId == R.id.delete_btn) {
                                // Deletion through this path runs only after the password has
                                // produced a keystore.
                                deleteWallet();
                            }
                        } else {
                            toast(R.string.password_error);
                        }
                    }
                } catch (Exception e) {
                    // Any exception, including a failed decryption, is reported to the user as a
                    // wrong password.
                    toast(R.string.password_error);
                    e.printStackTrace();
                }
            }

            @Override
            public void onCancelClick(View view, Dialog dialog) {

            }
        });
        dialog.show();
    }

    private void showDeleteWalletDialog() {
        DeleteWalletDialog dialog = new DeleteWalletDialog(this);
        dialog.setButtonClickListener(new DeleteWalletDialog.DialogOnClickListener() {
            @Override
            public void onClick(View view, Dialog dialog) {
                // Dismisses the confirmation first. A watch wallet (walletType 1) is deleted at
                // once; any other wallet must pass the password dialog.
                dialog.dismiss();
                if (walletEntity != null) {
                    if (walletEntity.getWalletType() == 1) { // 观察钱包
                        deleteWallet();
                    } else {
                        showPwdDialog(view.getId());
                    }
                }
            }
        });
        dialog.show();
    }

    private void deleteWallet() {
        // Deletes by the entity's database id; nothing else changes if DaoUtils reports failure.
        boolean isDel = DaoUtils.getInstance().deleteWallet(walletEntity.getId());
        if (isDel) {
            String currentWalletAddress = SPUtils.getInstance().getString("current_wallet_address");
            // If the deleted wallet was the current one, the preference switches to the wallet
            // DaoUtils returns as last, and UPDATE_WALLET announces it. If no wallet remains, the
            // preference keeps the deleted address.
            if (currentWalletAddress.equals(walletEntity.getAddress())) {
                WalletEntity walletInfo = DaoUtils.getInstance().getLastWalletInfo();
                if (walletInfo != null) {
                    SPUtils.getInstance().put("current_wallet_address", walletInfo.getAddress());
                    EventUtils.post(new EventMessage<WalletEntity>(EventCode.UPDATE_WALLET, walletInfo));
                }
            }
            // With wallets left, the screen closes with RESULT_OK. With none, the create_wallet
            // flag is cleared, the create-or-import screen opens and CREATE_NEW_WALLET is posted
            // without a payload.
            if (DaoUtils.getInstance().getWalletList().size() > 0) {
                toast(R.string.delete_success);
                setResult(Activity.RESULT_OK);
                finish();
            } else {
                toast(R.string.please_create_wallet);
                SPUtils.getInstance().put("create_wallet", false);
                pushActivity(CreateOrImportWalletActivity.class);
                EventUtils.post(new EventMessage<WalletEntity>(EventCode.CREATE_NEW_WALLET));
                finish();
            }
        } else {
            // On failure the screen stays open and the stored wallet is kept.
            toast(R.string.delete_failed);
        }
    }

}
