/*
 * Robolectric tests that drive the wallet screens by taps and typing, then check the result in the
 * shown views, in the SPUtils preferences and in the database reached through DaoUtils. Every test
 * starts from freshInstall with storage and camera permissions granted, and every test ends with
 * settle. Private helpers pick popup-menu entries by item id, find list rows by their exact text,
 * and poll worker threads while idling the main looper. Within a test each step acts on the screen
 * or dialog the step before left open, so the order of steps matters.
 */
package org.cydano.wallet;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.SPUtils;

import org.cydano.core.crypto.bip39.Language;
import org.cydano.core.util.Hex;
import org.cydano.core.wallet.WalletUtils;

import org.cydano.wallet.constant.Constant;
import org.cydano.wallet.entity.AddressBookEntity;
import org.cydano.wallet.entity.WalletEntity;
import org.cydano.wallet.ui.activity.*;
import org.cydano.wallet.utils.AesUtils;
import org.cydano.wallet.utils.DaoUtils;
import org.cydano.wallet.widgets.CommonDialog;
import org.cydano.wallet.widgets.DataExportSuccessDialog;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.cydano.wallet.Flow.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Switching, managing, reporting, batch-creating, migrating and grouping wallets; the address book. */
@RunWith(RobolectricTestRunner.class)
public class WalletManagementJobsTest {

    /** The genesis wallets at index 0 and 1 (stubs/standin/genesis.json: 1000 and 100 NAC). */
    private static final String GENESIS_ADDRESS = "NS82rzf2kBPfLkjeY7Y8NRooKsfMAUC4Ge";
    private static final String SECOND = "NcArudPMVVqMZ28sCiFNmDVKWWWGsrE7hq";

    @Before
    public void freshInstall() throws Exception {
        // Qualified with Flow because an unqualified freshInstall() here would resolve to this
        // method, whose name hides the static import, and call itself.
        Flow.freshInstall();
        // Robolectric then reports both permissions as granted to the app, so no permission
        // request interrupts a flow such as the export, which writes under Constant.DOWNLOADDIR.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    @After
    public void letRequestsEnd() throws InterruptedException {
        // JUnit runs this after every test, failing ones included.
        settle();
    }

    /** Taps the toolbar's menu button and the menu's entry {@code item}. */
    private static void menu(Activity activity, int item) {
        tap(activity, R.id.toolbar_title_sub_iv);
        // The tap opens a popup, and Robolectric records the latest popup window; its content is
        // cast to ListView, so a menu shown any other way makes this cast fail.
        ListView list = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Entries are matched by menu item id, not by position, so reordering the menu does
            // not break callers.
            if (((MenuItem) list.getAdapter().getItem(i)).getItemId() == item) {
                // With a null view, the click reaches the list's item-click listener with position
                // i and id 0.
                list.performItemClick(null, i, 0);
                // Runs the work the click posted on the main looper, such as starting the next
                // screen, before the caller looks for it.
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        // Reached only when no entry carries the id, so a renamed or removed item fails here with
        // its id in the message.
        fail("no menu item " + item);
    }

    /** Opens the wallet management screen and, from its menu, the screen {@code cls}. */
    private static <A extends Activity> A fromMenu(int item, Class<A> cls) {
        Activity manage = open(WalletManagementActivity.class, new Intent());
        menu(manage, item);
        return follow(manage, cls);
    }

    /** Lets a worker thread of the app finish, with its messages handled on the main looper. */
    private static void until(BooleanSupplier done) throws InterruptedException {
        // Up to 200 rounds of 50 ms, about 10 seconds, and each round idles the main looper so
        // messages the worker thread posts get handled.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        // If the condition still fails after the last round, the test stops here instead of going
        // on with unfinished work.
        assertTrue(done.getAsBoolean());
    }

    /** Adds the genesis phrase's wallet {@code index} by its private key, as the create menu's key import does. */
    private static void addByKey(String name, int index) throws Exception {
        Activity input = open(PersonalKeyImportWalletActivity.class, new Intent().putExtra("is_add", true));
        // The private key comes from WalletUtils.generate at the given index and is typed as the
        // string Hex.encode0x makes of it.
        type(input, R.id.personal_key_et, Hex.encode0x(WalletUtils.generate(Language.ENGLISH, GENESIS, "", index).getPrivateKey()));
        type(input, R.id.wallet_identity_et, name);
        tap(input, R.id.confirm_btn);
        password(input);
    }

    /** The row of {@code list} whose view {@code id} shows {@code text}. */
    private static View row(RecyclerView list, int id, String text) {
        // getChildCount counts only the laid-out children of the RecyclerView, so a row outside
        // the laid-out part of the list is not found.
        for (int i = 0; i < list.getChildCount(); i++) {
            // The match is exact, so a label with a suffix, such as a watch wallet's, must be
            // given in full.
            if (text(list.getChildAt(i), id).equals(text)) {
                return list.getChildAt(i);
            }
        }
        // An AssertionError makes a missing row show up as a test failure naming the text.
        throw new AssertionError("no row " + text);
    }

    /** Types into a field of the dialog shown last. */
    private static void typeDialog(int id, String text) {
        ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).setText(text);
    }

    @Test
    public void pickAnotherWalletFromTheWalletTab() throws Exception {
        importGenesis("Genesis");
        addByKey("Second", 1);
        FragmentActivity main = open(MainActivity.class, new Intent());
        settle();
        // The wallet tab is found by its fragment tag, and its own view holds the toolbar and the
        // wallet name.
        Fragment walletTab = main.getSupportFragmentManager().findFragmentByTag("WalletFragment");
        tap(walletTab.getView().findViewById(R.id.toolbar_back_iv));
        Activity select = follow(main, WalletManagementActivity.class);
        tap(row(select.findViewById(R.id.wallet_lv), R.id.wallet_name_tv, "Second"));
        // Picking a row is expected to close the selection screen rather than open another.
        assertTrue(select.isFinishing());
        settle();
        // The choice is kept under the key current_wallet_address in the default SPUtils
        // preferences.
        assertEquals(SECOND, SPUtils.getInstance().getString("current_wallet_address"));
        assertEquals("Second", text(walletTab.getView(), R.id.wallet_name_tv));
        // The first child fragment of the wallet tab holds the asset list; 100.0000 there is the
        // balance of the wallet at index 1.
        View assets = walletTab.getChildFragmentManager().getFragments().get(0).getView();
        assertNotNull(row(assets.findViewById(R.id.assets_lv), R.id.quantity_tv, "100.0000"));
    }

    @Test
    public void managementListsTotalsAndAddsAWatchWallet() throws Exception {
        importGenesis("Genesis");
        // Built through a controller rather than opened, so newIntent below can reach this same
        // activity and the list read on the next line stays the one checked later.
        ActivityController<WalletManagementActivity> manage = Robolectric.buildActivity(WalletManagementActivity.class, new Intent()).setup();
        settle();
        RecyclerView list = manage.get().findViewById(R.id.wallet_lv);
        // Balances on this list show four decimals, so 1000 NAC reads 1000.0000.
        assertEquals("1000.0000", text(row(list, R.id.wallet_name_tv, "Genesis"), R.id.quantity_tv));
        menu(manage.get(), R.id.create_item);
        Activity chooser = follow(manage.get(), CreateOrImportWalletActivity.class);
        // The chooser is expected to show a dialog first, and its button is tapped before the
        // chooser's own views are used.
        tapDialog(R.id.dialog_btn);
        tap(chooser, R.id.create_wallet_ll);
        tapDialog(R.id.watch_wallet_tv);
        Activity watch = follow(chooser, CreateWatchWalletActivity.class);
        type(watch, R.id.wallet_address_et, SECOND);
        type(watch, R.id.wallet_identity_et, "Watched");
        tap(watch, R.id.confirm_btn);
        // The intent the watch form started for the management screen goes back to the existing
        // activity through newIntent.
        manage.newIntent(next(watch, WalletManagementActivity.class));
        settle();
        // Two rows now: the imported wallet and the watched one.
        assertEquals(2, list.getChildCount());
        // A watch wallet's row shows its name, two spaces and the R.string.watch_wallet label in
        // brackets; row needs this exact text.
        String watched = "Watched  [" + watch.getString(R.string.watch_wallet) + "]";
        assertEquals("100.0000", text(row(list, R.id.wallet_name_tv, watched), R.id.quantity_tv));
        assertEquals("1000.0000", text(row(list, R.id.wallet_name_tv, "Genesis"), R.id.quantity_tv));
    }

    /** Opens the edit screen of wallet {@code name} from the management list. */
    private static Activity edit(String name) {
        Activity manage = open(WalletManagementActivity.class, new Intent());
        tap(row(manage.findViewById(R.id.wallet_lv), R.id.wallet_name_tv, name));
        return follow(manage, WalletEditActivity.class);
    }

    /** Deletes the wallet on {@code edit}, confirming with {@code password}. */
    private static void delete(Activity edit, String password) {
        // The screen's delete button, then the dialog's delete button, then the password typed
        // into the next dialog's field and confirmed with dialog_btn2; each tapDialog and
        // typeDialog acts on the latest dialog, so this order matters.
        tap(edit, R.id.delete_btn);
        tapDialog(R.id.delete_btn);
        typeDialog(R.id.content_et, password);
        tapDialog(R.id.dialog_btn2);
    }

    @Test
    public void renameBackupAndDeleteWallets() throws Exception {
        importGenesis("Genesis");
        addByKey("Second", 1);
        Activity edit = edit("Genesis");
        // Renaming goes through a dialog; the check covers both the shown name and the stored row.
        tap(edit, R.id.wallet_name_ll);
        typeDialog(R.id.content_et, "Main");
        tapDialog(R.id.dialog_btn2);
        assertEquals("Main", text(edit.getWindow().getDecorView(), R.id.wallet_name_tv));
        assertEquals("Main", DaoUtils.getInstance().getWalletInfoByAddress(GENESIS_ADDRESS).getName());

        // The backup path asks for the password, then leads through three tip screens before the
        // backup screen.
        tap(edit, R.id.backup_mnemonicword_ll);
        typeDialog(R.id.content_et, PWD);
        tapDialog(R.id.dialog_btn2);
        Activity tips = follow(edit, BackupMnemonicWordTipsOneActivity.class);
        tap(tips, R.id.next_btn);
        tips = follow(tips, BackupMnemonicWordTipsTwoActivity.class);
        tap(tips, R.id.next_btn);
        tips = follow(tips, BackupMnemonicWordTipsThreeActivity.class);
        tap(tips, R.id.backup_btn);
        Activity backup = follow(tips, BackupMnemonicWordActivity.class);
        tap(backup, R.id.show_qr_btn);
        // The QR dialog is expected to carry the whole GENESIS phrase in its content_tv.
        assertEquals(GENESIS, text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.content_tv));

        edit = edit("Second");
        // A wrong password gives the password_error toast, and the same edit screen is used again
        // for the right one.
        delete(edit, "Wrong1234");
        assertEquals(edit.getString(R.string.password_error), toast());
        delete(edit, PWD);
        assertEquals(edit.getString(R.string.delete_success), toast());
        assertNull(DaoUtils.getInstance().getWalletInfoByAddress(SECOND));
        // After the delete, the current address is the genesis wallet's.
        assertEquals(GENESIS_ADDRESS, SPUtils.getInstance().getString("current_wallet_address"));

        // The genesis wallet is found by its new name Main.
        edit = edit("Main");
        delete(edit, PWD);
        // Deleting the last wallet is expected to lead to the create-or-import screen and to set
        // create_wallet to false, with no wallet left in the table.
        next(edit, CreateOrImportWalletActivity.class);
        assertFalse(SPUtils.getInstance().getBoolean("create_wallet"));
        assertTrue(DaoUtils.getInstance().getWalletList().isEmpty());
    }

    @Test
    public void reportTotalsTwoWallets() throws Exception {
        importGenesis("Genesis");
        addByKey("Second", 1);
        Activity report = fromMenu(R.id.report_item, WalletReportActivity.class);
        settle();
        RecyclerView rows = report.findViewById(R.id.report_lv);
        // Each total is read from the row whose token_name_tv shows its label; totals here show no
        // decimals, unlike the 1000.0000 on the management list.
        assertEquals("2", text(row(rows, R.id.token_name_tv, report.getString(R.string.wallet_count)), R.id.token_total_tv));
        assertEquals("4300", text(row(rows, R.id.token_name_tv, "NAC " + report.getString(R.string.total_label)), R.id.token_total_tv));
        assertEquals("500", text(row(rows, R.id.token_name_tv, "NOMC " + report.getString(R.string.total_label)), R.id.token_total_tv));
    }

    @Test
    public void batchCreatesAGroupOfWallets() throws Exception {
        importGenesis("Genesis");
        Activity batch = fromMenu(R.id.batch_create_item, BatchCreateWalletActivity.class);
        type(batch, R.id.batch_name_et, "Batch");
        // With abcdefgh in both fields the app answers with password_error_tips.
        type(batch, R.id.wallet_pwd_et, "abcdefgh");
        type(batch, R.id.wallet_pwd_again_et, "abcdefgh");
        type(batch, R.id.max_quantity_et, "3");
        tap(batch, R.id.create_btn);
        assertEquals(batch.getString(R.string.password_error_tips), toast());
        type(batch, R.id.wallet_pwd_et, PWD);
        type(batch, R.id.wallet_pwd_again_et, PWD);
        // Clears the activities recorded so far, so the poll below sees only what the second tap
        // starts.
        shadowOf(batch).clearNextStartedActivities();
        tap(batch, R.id.create_btn);
        // Creation runs on a worker thread, so the test waits until a started activity is
        // recorded.
        until(() -> shadowOf(batch).peekNextStartedActivity() != null);
        next(batch, BatchCreateWalletResultActivity.class);
        // The batch name becomes a group, and the wallets are fetched by that group's id; 3
        // matches the max quantity typed above.
        List<WalletEntity> wallets = DaoUtils.getInstance().getWalletListByGroupId(DaoUtils.getInstance().getGroupByName("Batch").getId());
        assertEquals(3, wallets.size());
        for (WalletEntity wallet : wallets) {
            // Each wallet's original data is its phrase, AES-CBC encrypted with a key made from
            // the MD5 of the password; decrypting it and regenerating index 0 must give the stored
            // address.
            String words = AesUtils.aes_cbc_decrypt(wallet.getOriginalData(), AesUtils.md5(PWD).getBytes());
            assertEquals(wallet.getAddress(), WalletUtils.generate(Language.ENGLISH, words, "", 0).getWalletAddress());
        }
    }

    @Test
    public void exportThenImportOnAFreshInstall() throws Exception {
        importGenesis("Genesis");
        Activity export = fromMenu(R.id.wallet_migration_item, DataExportActivity.class);
        type(export, R.id.encryption_key_et, PWD);
        tap(export, R.id.export_btn);
        // The export runs in the background and ends by showing a DataExportSuccessDialog.
        until(() -> ShadowDialog.getLatestDialog() instanceof DataExportSuccessDialog);
        // Takes the first file ending in .na; if the export wrote none, indexing [0] throws and
        // fails the test.
        File backup = new File(Constant.DOWNLOADDIR).listFiles((d, name) -> name.endsWith(".na"))[0];

        // Qualified for the same reason as in the @Before method; every wallet is then deleted
        // through DaoUtils so the import starts on an empty wallet table.
        Flow.freshInstall();
        for (WalletEntity wallet : DaoUtils.getInstance().getWalletList()) {
            DaoUtils.getInstance().deleteWallet(wallet.getId());
        }
        Activity chooser = open(CreateOrImportWalletActivity.class, new Intent());
        tapDialog(R.id.dialog_btn);
        tap(chooser, R.id.import_db_ll);
        DataImportActivity input = follow(chooser, DataImportActivity.class);
        type(input, R.id.encryption_key_et, "Wrong1234");
        tap(input, R.id.export_btn);
        // Importing before a file is chosen gives this English text, compared as a literal rather
        // than a string resource.
        assertEquals("Please select a data file", toast());
        tap(input, R.id.select_location_iv);
        // Robolectric records the picker intent; receiveResult hands back the backup file's URI as
        // if the user had chosen it.
        Intent pick = shadowOf(input).getNextStartedActivityForResult().intent;
        shadowOf(input).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(backup)));
        tap(input, R.id.export_btn);
        // Waits until the latest dialog closes, then expects zip_pwd_error for the wrong key.
        until(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(input.getString(R.string.zip_pwd_error), toast());

        type(input, R.id.encryption_key_et, PWD);
        tap(input, R.id.export_btn);
        // With the right key the import ends in a CommonDialog whose content is
        // import_file_success.
        until(() -> ShadowDialog.getLatestDialog() instanceof CommonDialog);
        assertEquals(input.getString(R.string.import_file_success), text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.content_tv));
        // The database file nastation.db is opened read-only, so the imported row is checked
        // straight from storage; try-with-resources closes the cursor, then the database.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(input.getDatabasePath("nastation.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor wallets = db.rawQuery("SELECT ADDRESS FROM WALLET_ENTITY", null)) {
            // moveToFirst is false on an empty result, so no imported wallet fails here.
            assertTrue(wallets.moveToFirst());
            assertEquals(GENESIS_ADDRESS, wallets.getString(0));
        }
    }

    /** Whether a text view under {@code view} shows {@code text}. */
    private static boolean shows(View view, String text) {
        // Depth-first: the view itself first, then each child in turn, returning on the first
        // match.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return true;
        }
        // The instanceof test in the loop condition ends the loop at once for a view that is not a
        // ViewGroup, so leaves return false.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** Saves the group form that {@code groups} started, named {@code name}. */
    private static void saveGroup(Activity groups, Activity form, String name) {
        type(form, R.id.group_name_et, name);
        tap(form, R.id.toolbar_title_sub_tv);
        result(groups, form);
    }

    @Test
    public void addRenameAndDeleteAGroup() throws Exception {
        importGenesis("Genesis");
        Activity manage = open(WalletManagementActivity.class, new Intent());
        ViewPager2 pages = manage.findViewById(R.id.view_pager);
        View tabs = manage.findViewById(R.id.tab_indicator);
        menu(manage, R.id.group_management_item);
        Activity groups = follow(manage, GroupManagementActivity.class);
        tap(groups, R.id.toolbar_title_sub_iv);
        saveGroup(groups, follow(groups, AddGroupActivity.class), "Friends");
        // The pager goes from 1 to 2 pages when Friends is added and back to 1 when Family is
        // deleted: one page more than there are groups.
        assertEquals(2, pages.getAdapter().getItemCount());
        assertTrue(shows(tabs, "Friends"));

        RecyclerView list = groups.findViewById(R.id.group_lv);
        // A group's row shows its name with its wallet count in brackets; (0) means no wallet is
        // in it.
        tap(row(list, R.id.group_name_tv, "Friends (0)").findViewById(R.id.modify_tv));
        saveGroup(groups, follow(groups, AddGroupActivity.class), "Family");
        assertTrue(shows(tabs, "Family"));
        assertFalse(shows(tabs, "Friends"));

        tap(row(list, R.id.group_name_tv, "Family (0)").findViewById(R.id.modify_tv));
        Activity form = follow(groups, AddGroupActivity.class);
        tap(form, R.id.delete_btn);
        tapDialog(R.id.dialog_btn2);
        result(groups, form);
        assertEquals(1, pages.getAdapter().getItemCount());
        assertFalse(shows(tabs, "Family"));
        // After the delete the group is gone from the database as well as from the tabs.
        assertNull(DaoUtils.getInstance().getGroupByName("Family"));

        // A user puts Genesis in "Work", then confirms its group dialog without picking: it stays in Work.
        tap(groups, R.id.toolbar_title_sub_iv);
        saveGroup(groups, follow(groups, AddGroupActivity.class), "Work");
        long work = DaoUtils.getInstance().getGroupByName("Work").getId();
        Activity edit = edit("Genesis");
        tap(edit, R.id.set_group_ll);
        // Tapping the dialog's content opens a popup of groups; Work, the only group now, is at
        // position 0.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.content_tv));
        ListView popup = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        popup.performItemClick(null, 0, 0);
        assertEquals("Work", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.content_tv));
        tapDialog(R.id.dialog_btn2);
        assertEquals(work, DaoUtils.getInstance().getWalletInfoByAddress(GENESIS_ADDRESS).getGroupId());
        // Opening the dialog again and confirming without a pick must keep the group id saved
        // before.
        tap(edit, R.id.set_group_ll);
        tapDialog(R.id.dialog_btn2);
        assertEquals(work, DaoUtils.getInstance().getWalletInfoByAddress(GENESIS_ADDRESS).getGroupId());
    }

    /** Adds an address-book entry on the list {@code book}; returns the form. */
    private static Activity addAddress(Activity book, String address, String name) {
        tap(book, R.id.toolbar_title_sub_iv);
        Activity form = follow(book, CreateAddressActivity.class);
        type(form, R.id.new_address_et, address);
        type(form, R.id.name_et, name);
        tap(form, R.id.save_btn);
        return form;
    }

    /** Opens the edit screen of the book's entry {@code name} through its row menu. */
    private static Activity editAddress(Activity book, String name) {
        tap(row(book.findViewById(R.id.contacts_lv), R.id.name_tv, name));
        tapDialog(R.id.menu2_btn);
        return follow(book, EditAddressActivity.class);
    }

    @Test
    public void addressBookAddEditDeleteAndPick() throws Exception {
        importGenesis("Genesis");
        Activity book = open(AddressBookListActivity.class, new Intent());
        // X123 is rejected with address_error and the form stays open, which is why the form is
        // returned.
        Activity form = addAddress(book, "X123", "Alice");
        assertEquals(book.getString(R.string.address_error), toast());
        assertFalse(form.isFinishing());
        result(book, addAddress(book, GENESIS_ADDRESS, "Alice"));
        result(book, addAddress(book, SECOND, "Bob"));

        Activity edit = editAddress(book, "Alice");
        type(edit, R.id.name_et, "Alicia");
        // On the edit form, toolbar_title_sub_tv saves the change.
        tap(edit, R.id.toolbar_title_sub_tv);
        result(book, edit);
        edit = editAddress(book, "Bob");
        tap(edit, R.id.delete_btn);
        tapDialog(R.id.dialog_btn2);
        result(book, edit);
        List<AddressBookEntity> stored = DaoUtils.getInstance().getAddressList();
        assertEquals(1, stored.size());
        assertEquals("Alicia", stored.get(0).getName());
        RecyclerView rows = book.findViewById(R.id.contacts_lv);
        // After the rename and the delete, one row and one stored entry remain, carrying the new
        // name and the genesis address.
        assertEquals(1, rows.getChildCount());
        assertEquals(GENESIS_ADDRESS, text(row(rows, R.id.name_tv, "Alicia"), R.id.address_tv));

        FragmentActivity main = open(MainActivity.class, new Intent());
        tap(main.getSupportFragmentManager().findFragmentByTag("WalletFragment").getView().findViewById(R.id.send_tv));
        Activity transfer = follow(main, TransferActivity.class);
        // From the transfer screen the address book opens for picking; tapping a row is expected
        // to return that address into receive_payment_address_et.
        tap(transfer, R.id.toolbar_title_sub_iv);
        Activity pick = follow(transfer, AddressBookListActivity.class);
        tap(row(pick.findViewById(R.id.contacts_lv), R.id.name_tv, "Alicia"));
        result(transfer, pick);
        assertEquals(GENESIS_ADDRESS, text(transfer.getWindow().getDecorView(), R.id.receive_payment_address_et));
    }
}
