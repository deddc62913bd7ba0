/*
 * Drives the wallet app through Robolectric as a user would, starting from a freshly imported
 * genesis wallet on Main and going through the Discover tab's lock, token-deploy, voting and
 * candidacy screens. A typical test opens a screen with discover, fills fields, confirms the
 * summary dialog and signs through the password prompt. It then follows the status screen to a
 * list and checks the new row and the balances against what the server reports. Before each test,
 * Flow.freshInstall resets shared statics. settle, called after actions and again in the After
 * method, drains the OkGo dispatcher so callbacks run on the main looper before the next assertion
 * or test.
 */
package org.cydano.wallet;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import org.cydano.wallet.ui.activity.*;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import static org.cydano.wallet.Flow.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Locks, token deploy, votes and candidacy, reached from the Discover tab's list. */
@RunWith(RobolectricTestRunner.class)
public class LockVoteJobsTest {

    /**
     * The address the tests expect for the imported genesis wallet: it is matched in the all-votes
     * list and as the candidate address on the my-application screen.
     */
    private static final String ME = "NS82rzf2kBPfLkjeY7Y8NRooKsfMAUC4Ge";
    /**
     * The address that the first entry of the vote-address popup puts into the voting screen; it
     * is then used to find this wallet's vote row.
     */
    private static final String CANDIDATE = "Nf9GeZsDQBsYSgGnv2ZQz5zyNETBNDhFVB";

    /**
     * Main is built fresh by the Before method for every test; discover and the wallet-tab taps
     * act on it.
     */
    private FragmentActivity main;

    @Before
    public void genesisWalletOnMain() throws Exception {
        // Statics have to be reset before the import, or preferences and the bus from an earlier
        // test in this class would carry over into this one.
        Flow.freshInstall();
        main = main();
    }

    @After
    public void letRequestsEnd() throws InterruptedException {
        // Waits for requests the test left running, so their callbacks don't run during the next
        // test's reset.
        settle();
    }

    /** Opens the Discover tab's entry, as a user taps it. */
    private <A extends Activity> A discover(int entry, Class<A> screen) throws InterruptedException {
        tap(main, R.id.menu_discovery_rb);
        RecyclerView list = main.findViewById(R.id.recommend_lv);
        // The RecyclerView binds only the rows in view, so the entry is scrolled in and the looper
        // idled for layout; otherwise findViewHolderForAdapterPosition can return null.
        list.scrollToPosition(entry);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        tap(list.findViewHolderForAdapterPosition(entry).itemView);
        // follow asserts that Main started exactly this screen before building it, and settle lets
        // the screen's first balance requests finish.
        A screenShown = follow(main, screen);
        settle();
        return screenShown;
    }

    /** Picks an entry of the popup list shown last. */
    private static void pick(int position) {
        // Each popup window is added as its own root view, so the last root name belongs to the
        // popup shown last.
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        String[] names = windows.getViewRootNames();
        View view = windows.getRootView(names[names.length - 1]);
        // Walks down first children until it reaches a ListView; the cast fails if a non-group
        // view comes first.
        while (!(view instanceof ListView)) {
            view = ((ViewGroup) view).getChildAt(0);
        }
        ((ListView) view).performItemClick(null, position, position);
        ShadowLooper.idleMainLooper();
    }

    /** Signs through the prompt shown last; the app then opens the status screen. */
    private static Intent sign(Activity from) throws InterruptedException {
        // Flow.sign returns null when a toast appears instead of a new screen, so a failed signing
        // surfaces here when getComponent is called.
        Intent status = Flow.sign(from);
        assertEquals(BroadcastStatusIntoActivity.class.getName(), status.getComponent().getClassName());
        return status;
    }

    /** Leaves the status screen by its back button, handing its result to the screen that asked for it. */
    private static void back(Intent status, Activity from) throws InterruptedException {
        // The status screen is built from the intent the signing screen started. Its back button
        // sets a result, which is handed to from by hand with status as the request intent.
        Activity shown = open(BroadcastStatusIntoActivity.class, status);
        tap(shown, R.id.back_btn);
        shadowOf(from).receiveResult(status, shadowOf(shown).getResultCode(), shadowOf(shown).getResultIntent());
        settle();
    }

    /** Turns the pager to a page and lets its fragment load. */
    private static void turn(ViewPager2 pages, int page) throws InterruptedException {
        // Without smooth scrolling the page switches at once, so a short idle is enough to create
        // the page's fragment before settle waits on its requests.
        pages.setCurrentItem(page, false);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        settle();
    }

    /** Pulls a list down to refresh, as a user's swipe ends. */
    private static void pull(SwipeRefreshLayout swipe) throws InterruptedException {
        // setRefreshing shows the spinner but doesn't call the listener, so the private listener
        // is read and called directly.
        swipe.setRefreshing(true);
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
        settle();
    }

    private static String shows(Activity screen, int id) {
        // Searching from the decor view also finds views inside fragments and other parts of the
        // window.
        return text(screen.getWindow().getDecorView(), id);
    }

    private static double number(Activity screen, int id) {
        // Strips every character except digits and dots before parsing: "Balance: 1,992.9970 NAC"
        // gives 1992.997. A text with two dots, or with no digits, throws NumberFormatException.
        return Double.parseDouble(shows(screen, id).replaceAll("[^0-9.]", ""));
    }

    /** The row of a list whose view {@code id} reads {@code value}, scrolled into view, or null. */
    private static View row(RecyclerView list, int id, String value) {
        // Scans the adapter positions in order, scrolling each into view so its holder exists. The
        // first match is returned, and null means no row reads value, which callers use to assert
        // that a row is gone.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            TextView view = row.findViewById(id);
            // view is null in rows whose layout has no such id.
            if (view != null && value.equals(view.getText().toString())) {
                return row;
            }
        }
        return null;
    }

    /** Locks {@code amount} NAC with the given unlock period and price entries; returns the status screen's intent. */
    private static Intent lock(Activity lock, String amount, int period, int price) throws InterruptedException {
        type(lock, R.id.locked_amount_et, amount);
        tap(lock, R.id.unlock_period_tv);
        // period and price are positions in the popup lists, not values: entries 1 and 1 show up
        // in the lock row as a 90 unlock period and 30.00 USDT.
        pick(period);
        tap(lock, R.id.unlock_price_tv);
        pick(price);
        tap(lock, R.id.submit_btn);
        // Confirms the summary dialog that submit opens; only then does the password prompt that
        // sign fills in appear.
        tapDialog(R.id.dialog_btn2);
        return sign(lock);
    }

    /** Follows the status screen's record button to the screen it opens. */
    private static <A extends Activity> A record(Intent status, Class<A> screen) throws InterruptedException {
        Activity shown = open(BroadcastStatusIntoActivity.class, status);
        tap(shown, R.id.record_btn);
        A next = follow(shown, screen);
        settle();
        return next;
    }

    @Test
    public void lockIsListedAndCounted() throws Exception {
        // Totals are read before locking, so the final checks compare against whatever locks the
        // server already holds: the count plus 1 and NAC plus 12.5.
        Activity total = open(FreeLockTotalActivity.class, new Intent());
        settle();
        double items = number(total, R.id.record_total_tv), nac = number(total, R.id.nac_total_tv);
        Activity lock = discover(0, LockPositionActivity.class);
        // Submitting with no amount typed must be refused with the amount hint.
        tap(lock, R.id.submit_btn);
        assertEquals(lock.getString(R.string.lock_position_amount_hint), toast());
        // A user types "." as the amount and submits: the app asks for a quantity and stays open.
        type(lock, R.id.locked_amount_et, ".");
        tap(lock, R.id.submit_btn);
        assertEquals(lock.getString(R.string.please_input_quantity_lock), toast());

        Intent status = lock(lock, "12.5", 1, 1);
        // The status intent carries the transaction hash as the "hash" extra, and the new row is
        // found by it.
        Activity list = record(status, LockPositionListActivity.class);
        View row = row(list.findViewById(R.id.lock_position_lv), R.id.lock_position_hash_tv, status.getStringExtra("hash"));
        assertEquals("12.5 NAC", text(row, R.id.lock_position_amount_tv));
        assertEquals(list.getString(R.string.lock_position_txheight, 90), text(row, R.id.unlock_period_tv));
        assertEquals("30.00 USDT", text(row, R.id.unlock_price_tv));
        tap(list, R.id.toolbar_title_sub_tv);
        total = follow(list, FreeLockTotalActivity.class);
        settle();
        // Record counts are whole numbers, hence a tolerance of 0; the NAC total allows 0.01 for
        // display rounding.
        assertEquals(items + 1, number(total, R.id.record_total_tv), 0);
        assertEquals(nac + 12.5, number(total, R.id.nac_total_tv), 0.01);
    }

    @Test
    public void voteShowsInTheListsAndCancellingReturnsIt() throws Exception {
        // Entry 3 of the Discover list is node voting, and the number shown in name_tv is kept as
        // the starting balance.
        Activity voting = discover(3, NodeVotingActivity.class);
        double balance = number(voting, R.id.name_tv);
        type(voting, R.id.voting_quantity_et, "25");
        // Submitting before an address is picked must be refused.
        tap(voting, R.id.submit_btn);
        assertEquals(voting.getString(R.string.please_input_vote_address), toast());
        tap(voting, R.id.voting_address_rl);
        pick(0);
        assertEquals(CANDIDATE, shows(voting, R.id.voting_address_tv));
        // A user votes "1.5": the app asks for a vote count and stays open.
        type(voting, R.id.voting_quantity_et, "1.5");
        tap(voting, R.id.submit_btn);
        assertEquals(voting.getString(R.string.please_input_vote_count), toast());
        type(voting, R.id.voting_quantity_et, "25");
        tap(voting, R.id.submit_btn);
        // Lets the requests that submit started finish and their callbacks run before signing.
        settle();
        VoteListActivity votes = record(sign(voting), VoteListActivity.class);
        RecyclerView mine = votes.findViewById(R.id.my_vote_lv);
        View row = row(mine, R.id.super_node_tv, CANDIDATE);
        assertEquals("25", text(row, R.id.vote_count_tv));
        ViewPager2 pages = votes.findViewById(R.id.view_pager);
        // Page 1 holds the list of all votes; its fragment loads only when the pager turns to it.
        turn(pages, 1);
        RecyclerView all = votes.findViewById(R.id.vote_lv);
        assertEquals("25", text(row(all, R.id.vote_wallet_address_tv, ME), R.id.vote_count_tv));
        // A user pulls the vote list to refresh: each vote still shows once.
        int rows = all.getAdapter().getItemCount();
        // The list's direct parent is its SwipeRefreshLayout; a refresh must not add duplicate
        // rows.
        pull((SwipeRefreshLayout) all.getParent());
        assertEquals(rows, all.getAdapter().getItemCount());
        turn(pages, 2);
        assertEquals("25", shows(votes, R.id.vote_total_tv));
        // Submitting again on the still-open voting screen, for the same address, must be refused
        // with the voted message.
        tap(voting, R.id.submit_btn);
        settle();
        assertEquals(voting.getString(R.string.voted), toast());

        turn(pages, 0);
        // The operate button on this wallet's vote row starts the cancellation, which the dialog
        // then confirms.
        tap(row.findViewById(R.id.operate_tv));
        tapDialog(R.id.dialog_btn2);
        settle();
        back(sign(votes), votes);
        // After cancelling, the my-votes list holds one child that has no vote count view, so no
        // vote row is left.
        assertEquals(1, mine.getChildCount());
        assertNull(mine.getChildAt(0).findViewById(R.id.vote_count_tv));
        // On a reopened voting screen, the balance differs from the start only by 0.002 (vote plus
        // cancellation), so the 25 votes came back.
        assertEquals(balance - 0.002, number(discover(3, NodeVotingActivity.class), R.id.name_tv), 0.01);
    }

    @Test
    public void unlockEndsAReleasableLockOnly() throws Exception {
        Activity lock = discover(0, LockPositionActivity.class);
        double balance = number(lock, R.id.free_lock_balance_tv);
        // Locks 7 NAC with period entry 1 and then 5 NAC with entry 0; only the second lock is
        // expected to be releasable now.
        String early = lock(lock, "7", 1, 1).getStringExtra("hash");
        Intent status = lock(lock, "5", 0, 0);
        Activity list = record(status, LockPositionListActivity.class);
        RecyclerView mine = list.findViewById(R.id.lock_position_lv);
        // Trying to unlock the 7 NAC lock must fail with the apply_unlock_failed toast.
        tap(row(mine, R.id.lock_position_hash_tv, early).findViewById(R.id.operate_tv));
        tapDialog(R.id.dialog_btn2);
        settle();
        assertEquals(list.getString(R.string.apply_unlock_failed), toast());

        String free = status.getStringExtra("hash");
        tap(row(mine, R.id.lock_position_hash_tv, free).findViewById(R.id.operate_tv));
        tapDialog(R.id.dialog_btn2);
        settle();
        settle(); // the unlock status, then the fee
        // The dialog shown after the unlock and fee requests is confirmed before the password
        // prompt.
        tapDialog(R.id.dialog_btn2);
        back(sign(list), list);
        // Only the released lock leaves the list; the early lock stays.
        assertNull(row(mine, R.id.lock_position_hash_tv, free));
        assertNotNull(row(mine, R.id.lock_position_hash_tv, early));
        lock = discover(0, LockPositionActivity.class);
        // The balance drops by the 7 NAC still locked plus 0.003 in fees for two locks and one
        // unlock; the 5 NAC came back.
        assertEquals(balance - 7.003, number(lock, R.id.free_lock_balance_tv), 1e-4);
        // The user sees the balance to its fourth decimal exactly (e.g. 992.9970), not one unit short.
        assertEquals(lock.getString(R.string.freelock_balance) + String.format(Locale.ROOT, ": %.4f NAC", balance - 7.003),
                shows(lock, R.id.free_lock_balance_tv));
    }

    @Test
    public void deployedTokenIsListedAndItsDepositCharged() throws Exception {
        Activity deploy = discover(1, DeployTokenActivity.class);
        double balance = number(deploy, R.id.ac_balance_tv);
        // The deploy cost is the shown payment plus the shown fee; both come from the screen
        // before deploying.
        double cost = number(deploy, R.id.payment_tv) + number(deploy, R.id.fee_tv);
        type(deploy, R.id.token_name_et, "nomc");
        type(deploy, R.id.token_symbol_et, "TSC");
        type(deploy, R.id.token_info_et, "A test coin");
        type(deploy, R.id.token_totalsupply_et, "1000000");
        tap(deploy, R.id.submit_btn);
        // "nomc" must be refused as a token name, so the screen stays open for the next try.
        assertEquals(deploy.getString(R.string.please_input_token_name_invalid), toast());

        type(deploy, R.id.token_name_et, "Test Coin");
        settle(); // the submit button takes one tap a second
        tap(deploy, R.id.submit_btn);
        // Only the status screen needs to open; the balance is then read on a reopened deploy
        // screen.
        open(BroadcastStatusIntoActivity.class, sign(deploy));
        assertEquals(balance - cost, number(discover(1, DeployTokenActivity.class), R.id.ac_balance_tv), 1e-4);
        tap(main, R.id.menu_wallet_rb);
        tap(main, R.id.add_coin_iv);
        Activity tokens = follow(main, AddTokenActivity.class);
        settle();
        // The deployed token shows on the add-token screen with its name and symbol.
        assertEquals("TSC", text(row(tokens.findViewById(R.id.token_lv), R.id.token_name_tv, "Test Coin"), R.id.token_symbol_tv));
    }

    @Test
    public void candidacyShowsInMyApplication() throws Exception {
        Activity voting = discover(3, NodeVotingActivity.class);
        // The apply-candidate link on the voting screen opens the application form.
        tap(voting, R.id.apply_candidate_tv);
        Activity apply = follow(voting, ApplyCandidateActivity.class);
        settle();
        tap(apply, R.id.submit_btn);
        Intent status = sign(apply);
        // Leaving the status screen returns to the application form, whose sub-title opens this
        // wallet's application.
        tap(open(BroadcastStatusIntoActivity.class, status), R.id.back_btn);
        tap(apply, R.id.toolbar_title_sub_tv);
        Activity mine = follow(apply, MyApplyActivity.class);
        settle();
        // The application block must be visible and show this wallet's address, the signed hash
        // and the pledge amount the form displayed.
        assertEquals(View.VISIBLE, mine.findViewById(R.id.my_candidate_ll).getVisibility());
        assertEquals(ME, shows(mine, R.id.candidate_address_tv));
        assertEquals(status.getStringExtra("hash"), shows(mine, R.id.apply_hash_tv));
        assertEquals(shows(apply, R.id.pledge_quantity_tv), shows(mine, R.id.pledge_amount_tv));
    }
}
