package org.cydano.wallet;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.widget.ListView;
import android.view.MenuItem;

import org.cydano.wallet.constant.Constant;
import org.cydano.wallet.entity.WalletEntity;
import org.cydano.wallet.ui.activity.*;
import org.cydano.wallet.utils.DaoUtils;
import org.cydano.wallet.widgets.CommonDialog;
import org.cydano.wallet.widgets.DataExportSuccessDialog;
import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.function.BooleanSupplier;

import static org.cydano.wallet.Flow.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** J10, J29, J30, J32-J36: switching, managing, reporting, batch-creating, migrating and grouping wallets; the address book. */
@RunWith(RobolectricTestRunner.class)
public class WalletManagementJobsTest {

    @Before
    public void freshInstall() throws Exception {
        Flow.freshInstall();
        java.lang.reflect.Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        Constant.CURRENT_INSTANCE_ID = Constant.DEFAULT_INSTANCEID;
        Constant.CURRENT_INSTANCE_NAME = Constant.DEFAULT_INSTANCENAME;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    @After
    public void letRequestsEnd() throws InterruptedException {
        settle();
    }

    /** Taps the toolbar's menu button and the menu's entry {@code item}. */
    private static void menu(Activity activity, int item) {
        tap(activity, R.id.toolbar_title_sub_iv);
        ListView list = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((MenuItem) list.getAdapter().getItem(i)).getItemId() == item) {
                list.performItemClick(null, i, 0);
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        fail("no menu item " + item);
    }

    /** Lets a worker thread of the app finish, with its messages handled on the main looper. */
    private static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void exportThenImportOnAFreshInstall() throws Exception {
        importGenesis("Genesis");
        Activity manage = open(WalletManagementActivity.class, new Intent());
        menu(manage, R.id.wallet_migration_item);
        Activity export = follow(manage, DataExportActivity.class);
        type(export, R.id.encryption_key_et, PWD);
        tap(export, R.id.export_btn);
        File dir = new File(Constant.DOWNLOADDIR);
        until(() -> ShadowDialog.getLatestDialog() instanceof DataExportSuccessDialog);
        File backup = dir.listFiles((d, name) -> name.endsWith(".na"))[0];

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
        assertEquals("Please select a data file", toast());
        tap(input, R.id.select_location_iv);
        Intent pick = shadowOf(input).getNextStartedActivityForResult().intent;
        shadowOf(input).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(backup)));
        tap(input, R.id.export_btn);
        until(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(input.getString(R.string.zip_pwd_error), toast());

        type(input, R.id.encryption_key_et, PWD);
        tap(input, R.id.export_btn);
        until(() -> ShadowDialog.getLatestDialog() instanceof CommonDialog);
        assertEquals(input.getString(R.string.import_file_success), text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.content_tv));
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(input.getDatabasePath("nastation.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor wallets = db.rawQuery("SELECT ADDRESS FROM WALLET_ENTITY", null)) {
            assertTrue(wallets.moveToFirst());
            assertEquals("NS82rzf2kBPfLkjeY7Y8NRooKsfMAUC4Ge", wallets.getString(0));
        }
    }
}
