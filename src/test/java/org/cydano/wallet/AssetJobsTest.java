/*
 * Drives the Wallet tab and the screens it opens in Robolectric with native graphics, so QR codes
 * are really drawn into bitmaps and decoded back. Each case starts from Flow.freshInstall and ends
 * by settling pending requests. When one screen starts another for a result, the case runs the
 * second screen itself and hands its result to the first with receiveResult. List contents are
 * read through column, which lays out a RecyclerView and collects one text per row. The qualifier
 * fixes a 411dp by 820dp screen for every case.
 */
package org.cydano.wallet;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.king.zxing.util.CodeUtils;

import org.cydano.wallet.constant.Constant;
import org.cydano.wallet.ui.activity.*;
import org.cydano.wallet.ui.fragment.WalletFragment;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.cydano.wallet.Flow.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The Wallet tab of the stand-in's genesis wallet and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h820dp")
public class AssetJobsTest {

    /**
     * The address of the first genesis wallet; the receive screen's text and its QR code must both
     * carry it.
     */
    static final String GENESIS0 = "NS82rzf2kBPfLkjeY7Y8NRooKsfMAUC4Ge";

    @Before
    public void freshInstall() {
        Flow.freshInstall();
    }

    @After
    public void letRequestsEnd() throws InterruptedException {
        // Settling after each case lets requests a screen started finish before the next case
        // resets the app.
        settle();
    }

    static WalletFragment walletTab(FragmentActivity main) {
        // The wallet fragment is found by its class's simple name used as a tag, so the cast holds
        // only while the main screen adds it under that tag.
        return (WalletFragment) main.getSupportFragmentManager().findFragmentByTag(WalletFragment.class.getSimpleName());
    }

    /** The texts of one view in each row of a list, in order. */
    static List<String> column(View root, int list, int id) {
        // Idling the main looper first runs posted work such as adapter updates, so the list holds
        // its latest data.
        ShadowLooper.idleMainLooper();
        RecyclerView rows = root.findViewById(list);
        // Measuring and laying out at 1000 by 3000 pixels makes the RecyclerView create children
        // for the rows that fit. Rows beyond that height are not children and are not read.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 3000);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Children lacking the view id are skipped, so only rows that carry it add a text.
            if (rows.getChildAt(i).findViewById(id) != null) {
                out.add(text(rows.getChildAt(i), id));
            }
        }
        return out;
    }

    @Test
    public void walletTabShowsTokensFiatAndTotalAndMasksThem() throws Exception {
        FragmentActivity main = main();
        View root = main.getWindow().getDecorView();
        assertEquals(List.of("NAC", "NOMC", "USDN", "PCAT", "MOON"), column(root, R.id.assets_lv, R.id.coin_name_tv));
        // Quantities show four decimals.
        assertEquals(List.of("1000.0000", "500.0000", "250.0000", "2.0000", "1.0000"), column(root, R.id.assets_lv, R.id.quantity_tv));
        assertEquals(List.of("$24500.00", "$400.00", "$250.00", "$0.00", "$0.00"), column(root, R.id.assets_lv, R.id.price_tv));
        // The total 25150.00 is the sum of the fiat column: 24500 + 400 + 250 + 0 + 0.
        assertEquals("25150.00", text(root, R.id.total_assets_tv));

        // The show-text checkbox toggles masking. The first tap turns the total into five stars,
        // each quantity into nine and each price into five. A second tap brings back the same
        // figures.
        tap(main, R.id.show_text_cb);
        assertEquals("*****", text(root, R.id.total_assets_tv));
        assertEquals(List.of("*********", "*********", "*********", "*********", "*********"), column(root, R.id.assets_lv, R.id.quantity_tv));
        assertEquals(List.of("*****", "*****", "*****", "*****", "*****"), column(root, R.id.assets_lv, R.id.price_tv));
        tap(main, R.id.show_text_cb);
        assertEquals("25150.00", text(root, R.id.total_assets_tv));
        assertEquals(List.of("$24500.00", "$400.00", "$250.00", "$0.00", "$0.00"), column(root, R.id.assets_lv, R.id.price_tv));
    }

    /** Taps the row of a list whose view {@code id} shows {@code label}. */
    static void tapRow(View root, int list, int id, String label) {
        // The index comes from the filtered column and is then used as a child index. It points at
        // the right row only while every laid-out child carries the view id.
        int i = column(root, list, id).indexOf(label);
        // The label is the failure message, so a missing row names what was looked for.
        assertTrue(label, i >= 0);
        tap(((RecyclerView) root.findViewById(list)).getChildAt(i));
    }

    @Test
    public void instanceListSwitchesTheWalletTabToAppchain() throws Exception {
        FragmentActivity main = main();
        // Tapping the toolbar title starts the instance list. next returns that intent so it can
        // be opened here and answered later.
        tap(walletTab(main).getToolbarTitle());
        Intent switching = next(main, InstanceListActivity.class);
        Activity instances = open(InstanceListActivity.class, switching);
        settle();
        // Typing "APP" filters the instance list before the APPCHAIN row is tapped.
        type(instances, R.id.toolbar_title_et, "APP");
        tapRow(instances.getWindow().getDecorView(), R.id.instance_lv, R.id.instance_name_tv, "APPCHAIN");
        // Picking a row sets RESULT_OK and finishes the list screen. Main only hears of it through
        // the receiveResult call below.
        assertEquals(Activity.RESULT_OK, shadowOf(instances).getResultCode());
        assertTrue(instances.isFinishing());
        shadowOf(main).receiveResult(switching, Activity.RESULT_OK, null);
        settle();
        settle();
        View root = main.getWindow().getDecorView();
        // After the switch the title names the chosen instance, and the list holds only NAC with
        // 1000.0000.
        assertEquals("APPCHAIN", walletTab(main).getToolbarTitle().getText().toString());
        assertEquals(List.of("NAC"), column(root, R.id.assets_lv, R.id.coin_name_tv));
        assertEquals(List.of("1000.0000"), column(root, R.id.assets_lv, R.id.quantity_tv));
    }

    @Test
    public void receiveShowsAndSavesTheAddressAsQr() throws Exception {
        FragmentActivity main = main();
        tap(main, R.id.receive_tv);
        Activity receive = follow(main, ReceivePaymentActivity.class);
        assertEquals(GENESIS0, text(receive.getWindow().getDecorView(), R.id.wallet_address_tv));
        // The QR image is decoded from its bitmap and must give back the same address as the text.
        assertEquals(GENESIS0, CodeUtils.parseCode(((BitmapDrawable) ((ImageView) receive.findViewById(R.id.qr_iv)).getDrawable()).getBitmap()));

        tap(receive, R.id.share_tv);
        tapDialog(R.id.share_iv);
        // Sharing through the dialog's share_iv writes an image into Constant.IMAGESDIR. Exactly
        // one file must be there, and it must decode to the address.
        File[] saved = new File(Constant.IMAGESDIR).listFiles();
        assertEquals(1, saved.length);
        assertEquals(GENESIS0, CodeUtils.parseCode(saved[0].getPath()));
    }

    @Test
    public void addTokenListsAndFiltersTheServersTokens() throws Exception {
        FragmentActivity main = main();
        tap(main, R.id.add_coin_iv);
        Activity tokens = follow(main, AddTokenActivity.class);
        settle();
        assertEquals(List.of("NAC", "NOMC", "USDN"), column(tokens.getWindow().getDecorView(), R.id.token_lv, R.id.token_symbol_tv));
        // "om" matches NOMC although the symbol is upper case, so the filter ignores case; NAC and
        // USDN drop out.
        type(tokens, R.id.toolbar_title_et, "om");
        assertEquals(List.of("NOMC"), column(tokens.getWindow().getDecorView(), R.id.token_lv, R.id.token_symbol_tv));
    }

    @Test
    public void albumQrReturnsItsTextToTheTransferScreen() throws Exception {
        FragmentActivity main = main();
        tap(main, R.id.send_tv);
        Activity transfer = follow(main, TransferActivity.class);
        tap(transfer, R.id.scan_iv);
        Intent scanning = next(transfer, QrScanActivity.class);
        Activity scan = open(QrScanActivity.class, scanning);
        tap(scan, R.id.photo_tv);
        // The photo button starts a pick from the external image store. The intent is only
        // checked, never run.
        Intent pick = shadowOf(scan).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.getData());

        // The picked image is a PNG of a QR code, written to the scan screen's cache directory and
        // handed back as a file Uri, as a gallery would return it.
        File picked = new File(scan.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            CodeUtils.createQRCode("NcArudPMVVqMZ28sCiFNmDVKWWWGsrE7hq", 400).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(scan).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // Decoding is awaited for up to 100 rounds of 50 ms, about five seconds, idling the main
        // looper each round until the scan screen finishes.
        for (int i = 0; i < 100 && !scan.isFinishing(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());
        // The scan screen's result intent is passed to the transfer screen by hand, which puts the
        // decoded text into the payee address field.
        shadowOf(transfer).receiveResult(scanning, Activity.RESULT_OK, shadowOf(scan).getResultIntent());
        assertEquals("NcArudPMVVqMZ28sCiFNmDVKWWWGsrE7hq", text(transfer.getWindow().getDecorView(), R.id.receive_payment_address_et));
    }
}
