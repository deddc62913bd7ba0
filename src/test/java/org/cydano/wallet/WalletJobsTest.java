/*
 * Tests creating, importing and watching wallets from the first-run chooser, then Main's tabs.
 * Each test starts from Flow.freshInstall with storage and camera permissions already granted.
 * choose() opens the chooser, dismisses its permissions note and picks a menu entry. onlyWallet()
 * checks that exactly one wallet is stored and that it is the current one. decrypt() reverses the
 * stored AES data with a key made from md5 of PWD, so the stored mnemonic, key and salt can be
 * compared. openMain() seeds a watch wallet for the tab tests.
 */
package org.cydano.wallet;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.SPUtils;

import org.cydano.core.crypto.bip39.Language;
import org.cydano.core.util.Hex;
import org.cydano.core.wallet.Keystore;
import org.cydano.core.wallet.WalletUtils;
import org.cydano.wallet.entity.WalletEntity;
import org.cydano.wallet.ui.activity.*;
import org.cydano.wallet.ui.fragment.*;
import org.cydano.wallet.utils.AesUtils;
import org.cydano.wallet.utils.DaoUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import static org.cydano.wallet.Flow.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Creating, importing and watching a wallet from CreateOrImportWalletActivity, then Main. */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {

    /**
     * A 12-word mnemonic that imports successfully. The variant used in the first import attempt
     * differs only in its last word and is rejected.
     */
    private static final String WORDS = "legal winner thank year wave sausage worth useful legal winner thank yellow";
    /**
     * A 0x-prefixed key of 64 hex digits, that is 32 bytes.
     */
    private static final String KEY = "0x0123456789abcdef0123456789abcdef0123456789abcdef0123456789abcdef";
    /**
     * A watch address that the watch screen accepts, where "X123" is refused.
     */
    private static final String WATCH = "N0123456789012345678901234567890ab";

    @Before
    public void freshInstall() {
        Flow.freshInstall();
        // Granted up front, so the camera and storage flows go on without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    @After
    public void letRequestsEnd() throws InterruptedException {
        settle();
    }

    /** The first-run chooser, as Splash or the language screen open it: its permissions note, then a menu entry. */
    private static Activity choose(int entry, int menu) {
        Activity chooser = open(CreateOrImportWalletActivity.class, new Intent());
        // The chooser first shows a permissions note; dialog_btn dismisses it before the entry is
        // tapped.
        tapDialog(R.id.dialog_btn);
        tap(chooser, entry);
        tapDialog(menu);
        return chooser;
    }

    private static String decrypt(String data) throws Exception {
        // The key is the bytes of md5(PWD), so this decrypts only data stored under the password
        // PWD.
        return AesUtils.aes_cbc_decrypt(data, AesUtils.md5(PWD).getBytes());
    }

    private static WalletEntity onlyWallet() {
        List<WalletEntity> wallets = DaoUtils.getInstance().getWalletList();
        assertEquals(1, wallets.size());
        // The only wallet must also be the one saved as current_wallet_address.
        assertEquals(wallets.get(0).getAddress(), SPUtils.getInstance().getString("current_wallet_address"));
        assertTrue(SPUtils.getInstance().getBoolean("create_wallet"));
        return wallets.get(0);
    }

    /** Taps the word's row in a list of mnemonic words. */
    private static void pick(RecyclerView list, String word) {
        // Only rows currently attached to the RecyclerView are searched, so a word without a child
        // view ends in fail.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (text(row, R.id.mnemonicword_tv).equals(word)) {
                tap(row);
                return;
            }
        }
        fail("no row " + word);
    }

    private static void enterMain(Activity from) {
        // Creation and import land on the success screen; its button leads on to Main.
        Activity success = follow(from, CreateWalletSuccessActivity.class);
        tap(success, R.id.enter_wallet_btn);
        follow(success, MainActivity.class);
    }

    @Test
    public void createWalletWithSaltBackupAndConfirm() throws Exception {
        Activity create = follow(choose(R.id.create_wallet_ll, R.id.create_wallet_tv), CreateWalletActivity.class);
        type(create, R.id.wallet_identity_et, "Alice");
        tap(create, R.id.key_salt_cb);
        type(create, R.id.key_salt_et, "salt");
        // A salt typed and then unticked must not be passed on.
        tap(create, R.id.key_salt_cb);
        tap(create, R.id.next_btn);
        // With the salt unticked, the password screen receives an empty pwd extra.
        assertEquals("", next(create, TransactionPasswordActivity.class).getStringExtra("pwd"));
        tap(create, R.id.key_salt_cb);
        // Once ticked again, the salt must be repeated in repeat_et.
        type(create, R.id.repeat_et, "salt");
        tap(create, R.id.next_btn);
        Activity tips = follow(password(create), BackupMnemonicWordTipsOneActivity.class);
        tap(tips, R.id.next_btn);
        tips = follow(tips, BackupMnemonicWordTipsTwoActivity.class);
        tap(tips, R.id.next_btn);
        tips = follow(tips, BackupMnemonicWordTipsThreeActivity.class);
        tap(tips, R.id.backup_btn);
        Activity backup = follow(tips, BackupMnemonicWordActivity.class);
        tap(backup, R.id.show_qr_btn);
        String words = text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.content_tv);
        // The QR dialog's text holds the mnemonic as 12 space-separated words.
        assertEquals(12, words.split(" ").length);

        tap(backup, R.id.confirm_btn);
        Intent intent = next(backup, ConfirmMnemonicWordActivity.class);
        assertEquals(words, intent.getStringExtra("mnemonic"));
        Activity confirm = open(ConfirmMnemonicWordActivity.class, intent);
        RecyclerView shuffled = confirm.findViewById(R.id.mnemonicword_lv);
        RecyclerView chosen = confirm.findViewById(R.id.confirm_mnemonicword_lv);
        Button nextBtn = confirm.findViewById(R.id.next_btn);
        String[] order = words.split(" ");
        assertFalse(nextBtn.isEnabled());
        // Picking the second word first is wrong: a toast appears, the first chosen row shows its
        // error icon, and next stays disabled.
        pick(shuffled, order[1]);
        assertEquals(confirm.getString(R.string.please_select_mnemonic), toast());
        assertEquals(View.VISIBLE, chosen.getChildAt(0).findViewById(R.id.error_iv).getVisibility());
        assertFalse(nextBtn.isEnabled());
        // Tapping the wrong chosen row removes it, so the whole order can then be picked from the
        // start.
        tap(chosen.getChildAt(0));
        for (String word : order) {
            pick(shuffled, word);
        }
        assertTrue(nextBtn.isEnabled());
        tap(nextBtn);

        WalletEntity wallet = onlyWallet();
        // Regenerates the keystore from the words and "salt", so the stored addresses must depend
        // on the salt.
        Keystore keystore = WalletUtils.generate(Language.ENGLISH, words, "salt");
        assertEquals("Alice", wallet.getName());
        assertEquals(keystore.getWalletAddress(), wallet.getAddress());
        assertEquals(keystore.getMinerAddress(), wallet.getMinerAddress());
        assertEquals(words, decrypt(wallet.getOriginalData()));
        assertEquals("salt", decrypt(wallet.getKeySalt()));
        // The first wallet becomes the main wallet.
        assertEquals(1, wallet.getIsMainWallet());
        enterMain(confirm);
    }

    @Test
    public void importByMnemonicStoresCoresAddress() throws Exception {
        Activity chooser = choose(R.id.import_wallet_ll, R.id.mnemonic_word_rl);
        Activity input = follow(chooser, MnemonicWordImportWalletActivity.class);
        type(input, R.id.mnemonic_word_et, "legal winner thank year wave sausage worth useful legal winner thank winner");
        type(input, R.id.wallet_identity_et, "Bob");
        tap(input, R.id.confirm_btn);
        password(input);
        // The invalid mnemonic only raises a toast; no wallet is stored.
        assertEquals("Backup failed:Invalid mnemonic", toast());
        assertTrue(DaoUtils.getInstance().getWalletList().isEmpty());

        type(input, R.id.mnemonic_word_et, WORDS);
        // A salt typed and then unticked must not go into the wallet: it keeps the no-salt address.
        tap(input, R.id.key_salt_cb);
        type(input, R.id.wallet_pwd_et, "salt");
        tap(input, R.id.key_salt_cb);
        tap(input, R.id.confirm_btn);
        Activity pwd = password(input);
        WalletEntity wallet = onlyWallet();
        // The address equals the one generated with an empty salt, which proves the unticked salt
        // was dropped.
        assertEquals(WalletUtils.generate(Language.ENGLISH, WORDS, "").getWalletAddress(), wallet.getAddress());
        assertEquals(WORDS, decrypt(wallet.getOriginalData()));
        // isByKey is 0 for a mnemonic import and 1 for a private-key import.
        assertEquals(0, wallet.getIsByKey());
        enterMain(pwd);
    }

    @Test
    public void importByPrivateKey() throws Exception {
        Activity input = follow(choose(R.id.import_wallet_ll, R.id.personal_key_rl), PersonalKeyImportWalletActivity.class);
        type(input, R.id.personal_key_et, "0xkey");
        type(input, R.id.wallet_identity_et, "Carol");
        tap(input, R.id.confirm_btn);
        password(input);
        // A key that is not hex raises a toast, and nothing is stored.
        assertEquals("Backup failed:Not a hex string", toast());
        assertTrue(DaoUtils.getInstance().getWalletList().isEmpty());

        type(input, R.id.personal_key_et, KEY);
        tap(input, R.id.confirm_btn);
        Activity pwd = password(input);
        WalletEntity wallet = onlyWallet();
        // The address comes from the key's bytes once the 0x prefix is decoded.
        assertEquals(WalletUtils.generate(Hex.decode0x(KEY)).getWalletAddress(), wallet.getAddress());
        assertEquals(KEY, decrypt(wallet.getOriginalData()));
        assertEquals(1, wallet.getIsByKey());
        enterMain(pwd);
    }

    @Test
    public void watchWalletNeedsAValidAddress() {
        Activity input = follow(choose(R.id.create_wallet_ll, R.id.watch_wallet_tv), CreateWatchWalletActivity.class);
        type(input, R.id.wallet_address_et, "X123");
        type(input, R.id.wallet_identity_et, "Dan");
        tap(input, R.id.confirm_btn);
        assertEquals(input.getString(R.string.address_error), toast());
        assertTrue(DaoUtils.getInstance().getWalletList().isEmpty());

        type(input, R.id.wallet_address_et, WATCH);
        tap(input, R.id.confirm_btn);
        WalletEntity wallet = onlyWallet();
        assertEquals(WATCH, wallet.getAddress());
        assertEquals(1, wallet.getWalletType());
        // A watch wallet goes straight to Main, with no success screen in between.
        follow(input, MainActivity.class);
    }

    @Test
    public void keystoreImportOnlyChecksItsInputs() {
        // Opened directly rather than through the chooser.
        Activity input = open(KeyStoreImportWalletActivity.class, new Intent());
        type(input, R.id.keystore_et, "{}");
        type(input, R.id.wallet_pwd_et, PWD);
        tap(input, R.id.confirm_btn);
        // With "{}" as the keystore, the success screen opens and the create_wallet flag is set,
        // yet no wallet is stored.
        next(input, CreateWalletSuccessActivity.class);
        assertTrue(SPUtils.getInstance().getBoolean("create_wallet"));
        assertTrue(DaoUtils.getInstance().getWalletList().isEmpty());
    }

    /** Main as the create/import flows leave it: one (watch) wallet, the current one. */
    private static FragmentActivity openMain() throws InterruptedException {
        // Seeds the one watch wallet as the current one, as the create flows would leave it.
        WalletEntity wallet = new WalletEntity();
        wallet.setName("Erin");
        wallet.setAddress(WATCH);
        wallet.setWalletType(1);
        DaoUtils.getInstance().saveWallet(wallet);
        SPUtils.getInstance().put("current_wallet_address", WATCH);
        FragmentActivity main = open(MainActivity.class, new Intent());
        settle();
        return main;
    }

    @Test
    public void mainOpensItsTabsAndItsRequestsFailQuietly() throws Exception {
        FragmentActivity main = openMain();
        Fragment walletTab = shown(main, WalletFragment.class);
        // The wallet name is followed by two spaces and the bracketed watch label.
        assertEquals("Erin  [" + main.getString(R.string.watch_wallet) + "]", text(walletTab.getView(), R.id.wallet_name_tv));
        assertEquals(WATCH, text(walletTab.getView(), R.id.wallet_address_tv));
        ((ViewPager2) walletTab.getView().findViewById(R.id.view_pager)).setCurrentItem(1, false);
        settle();
        List<Fragment> pages = walletTab.getChildFragmentManager().getFragments();
        assertTrue(pages.get(0) instanceof AssetsFragment);
        assertTrue(pages.get(1) instanceof NFTFragment);
        tap(main, R.id.menu_market_rb);
        shown(main, QuoteFragment.class);
        tap(main, R.id.menu_discovery_rb);
        shown(main, DiscoveryFragment.class);
        tap(main, R.id.menu_wallet_rb);
        settle();
        shown(main, WalletFragment.class);
        // Main is still open after its requests have run.
        assertFalse(main.isFinishing());
    }

    @Test
    public void mineTabShowsTheCurrentWallet() throws Exception {
        FragmentActivity main = openMain();
        tap(main, R.id.menu_mine_rb);
        Fragment mine = shown(main, MineFragment.class);
        assertEquals("Erin  [" + main.getString(R.string.watch_wallet) + "]", text(mine.getView(), R.id.wallet_name_tv));
        assertEquals(WATCH, text(mine.getView(), R.id.wallet_address_tv));
    }

    private static Fragment shown(FragmentActivity activity, Class<? extends Fragment> type) {
        // Idles first, so pending fragment transactions commit. Each tab's fragment is looked up
        // by the tag of its simple class name.
        ShadowLooper.idleMainLooper();
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(type.getSimpleName());
        assertTrue(fragment.isVisible());
        return fragment;
    }
}
