package org.cydano.wallet;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;


import org.cydano.wallet.ui.activity.*;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.cydano.wallet.AssetJobsTest.*;
import static org.cydano.wallet.Flow.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Sending from the genesis wallet, its token screens and the pending log. */
@RunWith(RobolectricTestRunner.class)
public class TransferJobsTest {

    /**
     * Recipient address, used together with GENESIS0 from the static imports.
     */
    private static final String GENESIS1 = "NcArudPMVVqMZ28sCiFNmDVKWWWGsrE7hq";

    @Before
    public void freshInstall() {
        Flow.freshInstall();
    }

    @After
    public void letRequestsEnd() throws InterruptedException {
        settle();
    }

    /** A send on the transfer screen: recipient, amount, the detail dialog, the password. */
    private static Intent send(Activity transfer, String to, String amount) throws InterruptedException {
        type(transfer, R.id.receive_payment_address_et, to);
        type(transfer, R.id.unit_quantity_et, amount);
        tap(transfer, R.id.next_btn);
        tapDialog(R.id.confirm_btn);
        // Returns sign's result unchanged: the status intent, or null, as the 500 send below
        // shows.
        return sign(transfer);
    }

    @Test
    public void transferMovesBothBalancesAndLeavesAPendingRecord() throws Exception {
        FragmentActivity main = main();
        tap(main, R.id.send_tv);
        Activity transfer = follow(main, TransferActivity.class);
        settle();
        type(transfer, R.id.receive_payment_address_et, "N123");
        type(transfer, R.id.unit_quantity_et, "10");
        tap(transfer, R.id.next_btn);
        // "N123" fails the address check, and the amount is never reached.
        assertEquals(transfer.getString(R.string.address_error), toast());
        // A lone decimal point as the amount asks for a quantity.
        type(transfer, R.id.receive_payment_address_et, GENESIS1);
        type(transfer, R.id.unit_quantity_et, ".");
        tap(transfer, R.id.next_btn);
        assertEquals(transfer.getString(R.string.please_intput_quantity), toast());

        // Both balances on instance 1 are read before sending.
        BigDecimal from = nac(1, GENESIS0), to = nac(1, GENESIS1);
        Intent status = send(transfer, GENESIS1, "10");
        assertEquals(BroadcastStatusIntoActivity.class.getName(), status.getComponent().getClassName());
        // The sender loses 10.001 while the recipient gains exactly 10, so 0.001 more leaves the
        // sender; from 1000 the sender ends at 989.999. compareTo is used rather than equals, so
        // 10.0 and 10.000 count as the same.
        assertEquals(from.subtract(new BigDecimal("10.001")).compareTo(nac(1, GENESIS0)), 0);
        assertEquals(to.add(BigDecimal.TEN).compareTo(nac(1, GENESIS1)), 0);

        Activity done = open(BroadcastStatusIntoActivity.class, status);
        tap(done, R.id.record_btn);
        Activity records = follow(done, AssetTransactionRecordActivity.class);
        tap(records, R.id.toolbar_title_sub_iv);
        Activity pending = follow(records, PendingHistoryRecordActivity.class);
        View root = pending.getWindow().getDecorView();
        // The pending list holds exactly one row, whose hash is the one the status intent carries.
        assertEquals(List.of(status.getStringExtra("hash")), column(root, R.id.record_lv, R.id.hash_address_tv));
        assertEquals(List.of(pending.getString(R.string.transfer)), column(root, R.id.record_lv, R.id.transaction_type_tv));
        assertEquals(List.of("NAC"), column(root, R.id.record_lv, R.id.token_tv));
    }

    /** The texts of one view per row on page {@code page} of the token screen. */
    private static List<String> page(FragmentActivity records, int page, int id) throws InterruptedException {
        ((ViewPager2) records.findViewById(R.id.view_pager)).setCurrentItem(page, false);
        // Idles a second so the pager can create the page's fragment. FragmentStateAdapter tags
        // each page "f" plus its item id, and by default that id is the position.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        settle();
        return column(records.getSupportFragmentManager().findFragmentByTag("f" + page).getView(), R.id.transaction_lv, id);
    }

    @Test
    public void tokenScreenShowsFiatPagesAndDetail() throws Exception {
        FragmentActivity main = main();
        tapRow(main.getWindow().getDecorView(), R.id.assets_lv, R.id.coin_name_tv, "NOMC");
        FragmentActivity records = follow(main, AssetTransactionRecordActivity.class);
        settle();
        assertEquals("≈ $ 400.00", text(records.getWindow().getDecorView(), R.id.coin_money_tv));
        tap(records, R.id.transfer_btn);
        Activity transfer = follow(records, TransferActivity.class);
        settle();
        Intent sent = send(transfer, GENESIS1, "100");
        Activity done = open(BroadcastStatusIntoActivity.class, sent);
        tap(done, R.id.back_btn);
        // The status screen's result is fed back into the transfer screen, so it is ready for the
        // next send.
        shadowOf(transfer).receiveResult(sent, Activity.RESULT_OK, shadowOf(done).getResultIntent());
        // A 500 send after the 100 send fails, so sign gives null. Page 3 below shows its reason.
        assertNull(send(transfer, GENESIS1, "500"));
        assertEquals(transfer.getString(R.string.failure), toast());
        // A send back to the sending address itself does go through.
        Intent again = send(transfer, GENESIS0, "50");
        assertNotNull(again);
        // The second send's status screen while the records show the first pending row: it stays one row.
        open(BroadcastStatusIntoActivity.class, again);
        View first = records.getSupportFragmentManager().findFragmentByTag("f0").getView();
        // While the second status screen is open, the first send's hash appears in exactly one row
        // of page f0.
        assertEquals(1, Collections.frequency(column(first, R.id.transaction_lv, R.id.address_tv), sent.getStringExtra("hash")));

        tapRow(main.getWindow().getDecorView(), R.id.assets_lv, R.id.coin_name_tv, "NOMC");
        records = follow(main, AssetTransactionRecordActivity.class);
        // Pages 0 and 1 list all three sends, newest first. Page 2 holds only the 50 send back to
        // the sender, and page 3 only the failed 500 send, with a blank time.
        assertEquals(List.of("-50.0000", "-500.0000", "-100.0000"), page(records, 0, R.id.money_tv));
        assertEquals(List.of("-50.0000", "-500.0000", "-100.0000"), page(records, 1, R.id.money_tv));
        assertEquals(List.of("-50.0000"), page(records, 2, R.id.money_tv));
        assertEquals(List.of("-500.0000"), page(records, 3, R.id.money_tv));
        assertEquals(List.of("Insufficient balance"), page(records, 3, R.id.pending_tv));
        assertEquals(List.of(""), page(records, 3, R.id.time_tv));

        View out = records.getSupportFragmentManager().findFragmentByTag("f1").getView();
        // The -100 row on page f1 opens the detail of the first send.
        tapRow(out, R.id.transaction_lv, R.id.money_tv, "-100.0000");
        Activity detail = follow(records, TransferDetailActivity.class);
        View root = detail.getWindow().getDecorView();
        assertEquals(sent.getStringExtra("hash"), text(root, R.id.flow_num_tv));
        // The detail screen shows one decimal, while the list shows four.
        assertEquals("-100.0 NOMC", text(root, R.id.amount_tv));
        assertEquals(GENESIS1, text(root, R.id.to_address_tv));
        assertEquals("", text(root, R.id.result_tv));
    }

    /** Picks the entry {@code label} of the popup list the screen showed last. */
    private static void pick(String label) {
        // Reads the popup the app showed most recently; its content view is taken to be a
        // ListView.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = (ListView) popup.getContentView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (label.equals(list.getAdapter().getItem(i))) {
                // With a null view, performItemClick still calls the list's item click listener
                // for position i.
                list.performItemClick(null, i, i);
                return;
            }
        }
        fail("no entry " + label);
    }

    @Test
    public void crossInstanceTransferNeedsATargetAndMovesNacAcross() throws Exception {
        FragmentActivity main = main();
        tap(main, R.id.exchange_tv);
        Activity cross = follow(main, CrossInstanceTransferActivity.class);
        settle();
        type(cross, R.id.cross_amount_et, "10");
        tap(cross, R.id.submit_btn);
        assertEquals(cross.getString(R.string.please_input_to_instance), toast());

        tap(cross, R.id.to_instance_tv);
        pick("APPCHAIN");
        // APPCHAIN is instance 2, so the same address is read on both instances.
        BigDecimal from = nac(1, GENESIS0), to = nac(2, GENESIS0);
        // Idles two seconds, so work posted after the pick runs before the submit.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        tap(cross, R.id.submit_btn);
        Intent status = sign(cross);
        assertEquals(BroadcastStatusIntoActivity.class.getName(), status.getComponent().getClassName());
        // The status intent carries type 1 for this flow.
        assertEquals(1, status.getIntExtra("type", 0));
        assertEquals(from.subtract(new BigDecimal("10.001")).compareTo(nac(1, GENESIS0)), 0);
        // The same arithmetic as a plain send, but across instances: 10.001 leaves instance 1 and
        // 10 arrives on instance 2.
        assertEquals(to.add(BigDecimal.TEN).compareTo(nac(2, GENESIS0)), 0);
    }
}
