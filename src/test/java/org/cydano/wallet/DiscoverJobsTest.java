/*
 * Drives the NFT pages, market quotes, Discover entries, the DApp bridge, browser history, node
 * server tabs and chain figures in Robolectric. Each case starts from Flow.freshInstall with
 * storage write permission granted, and ends by settling requests. Helpers find fragments, lay out
 * a list so an adapter position has a row, and read an adapter's full data size. Others poll with
 * short sleeps while idling the main looper, until an image bitmap or a javascript: reply URL
 * lands. Bridge cases call the app's messageHandlers object by reflection and read its reply from
 * the last loaded URL.
 */
package org.cydano.wallet;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;

import org.cydano.wallet.constant.Constant;
import org.cydano.wallet.ui.activity.*;
import org.cydano.wallet.ui.fragment.*;
import org.cydano.wallet.utils.DaoUtils;
import org.cydano.wallet.utils.Urls;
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
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import static org.cydano.wallet.Flow.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** NFTs, quotes, the Discover tab, the DApp browser and its history, node servers, chain figures. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverJobsTest {

    /**
     * The genesis wallet's address: sender in the bridge cases and first node in the node list.
     */
    private static final String GENESIS_ADDRESS = "NS82rzf2kBPfLkjeY7Y8NRooKsfMAUC4Ge";
    /**
     * The receiving address for bridge sends; its NAC balance on instance 1 is compared before and
     * after.
     */
    private static final String OTHER = "NcArudPMVVqMZ28sCiFNmDVKWWWGsrE7hq";

    @Before
    public void freshInstall() throws Exception {
        Flow.freshInstall();
        // Write permission is granted here so the image save paths run.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void letRequestsEnd() throws InterruptedException {
        settle();
    }

    private static Fragment fragment(FragmentActivity activity, Class<? extends Fragment> type) {
        // Idling first lets pending fragment transactions commit. The search covers the activity's
        // fragments and one level of their children, returns the first of the type, and fails the
        // case when none is found.
        ShadowLooper.idleMainLooper();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f;
            for (Fragment child : f.getChildFragmentManager().getFragments()) {
                if (type.isInstance(child)) return child;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Lets a pager lay out the page it turned to, and that page's requests end. */
    private static void frame() throws InterruptedException {
        // Advances the main looper by 100 ms so delayed posts, such as a pager's page change, run
        // before requests are settled.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        settle();
    }

    /** The row shown at an adapter position, scrolled into view. */
    private static View row(View root, int list, int position) {
        RecyclerView lv = root.findViewById(list);
        // Scrolling first brings the position into range. The exact 1080 by 1920 specs then give
        // the list a real size, so findViewHolderForAdapterPosition finds the holder instead of
        // null.
        lv.scrollToPosition(position);
        int exactly = View.MeasureSpec.EXACTLY;
        lv.measure(View.MeasureSpec.makeMeasureSpec(1080, exactly), View.MeasureSpec.makeMeasureSpec(1920, exactly));
        lv.layout(0, 0, 1080, 1920);
        return lv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int count(View root, int list) {
        // Counts the adapter's data list, not the laid-out children, so rows off screen still
        // count.
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) root.findViewById(list)).getAdapter()).getData().size();
    }

    /** Main's Discover tab, with one of its entries tapped. */
    private static FragmentActivity discover(FragmentActivity main, int entry) {
        // Switches main to the Discover tab, then taps the recommend row at adapter position
        // entry.
        tap(main, R.id.menu_discovery_rb);
        tap(row(fragment(main, DiscoveryFragment.class).getView(), R.id.recommend_lv, entry));
        return main;
    }

    /** Plays the page: calls the app's messageHandlers object, as the page's JavaScript would. */
    private static void call(WebView view, String method, String json) throws Exception {
        // The object is the one registered under the name messageHandlers; the method is looked up
        // by name with a single String parameter.
        Object handlers = shadowOf(view).getJavascriptInterface("messageHandlers");
        Method m = handlers.getClass().getMethod(method, String.class);
        // setAccessible lets the call go through even when the handler's class is not public.
        m.setAccessible(true);
        m.invoke(handlers, json);
    }

    /** The JSON the app hands to the page's function fn, once it comes. */
    private static String answer(WebView view, String fn) throws InterruptedException {
        String prefix = "javascript:" + fn + "('";
        // Polls up to 200 rounds of 50 ms, about ten seconds, for a loadUrl of the form
        // javascript:fn('...').
        for (int i = 0; i < 200 && !shadowOf(view).getLastLoadedUrl().startsWith(prefix); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        String url = shadowOf(view).getLastLoadedUrl();
        assertTrue(url, url.startsWith(prefix));
        // Strips the prefix and the closing two characters "')":
        // javascript:_validateWallet('{"flag":true}') gives {"flag":true}.
        return url.substring(prefix.length(), url.length() - 2);
    }

    private static JsonObject get(String url, String... params) throws Exception {
        GetRequest<String> request = OkGo.get(url);
        // params come in name and value pairs, each added as one query parameter.
        for (int i = 0; i < params.length; i += 2) {
            request.params(params[i], params[i + 1]);
        }
        // The request runs synchronously, and its body must parse as a JSON object.
        return JsonParser.parseString(request.execute().body().string()).getAsJsonObject();
    }

    /** Waits for Glide to put the stand-in's image into the view. */
    private static Bitmap loaded(ImageView view) throws InterruptedException {
        // Polls up to 200 rounds of 50 ms. Any drawable that is not a BitmapDrawable, or none at
        // all, keeps the loop going.
        for (int i = 0; i < 200 && !(view.getDrawable() instanceof BitmapDrawable); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue("image not loaded", view.getDrawable() instanceof BitmapDrawable);
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    @Test
    public void nftPageCollectionItemAndSelectAll() throws Exception {
        FragmentActivity main = main();
        Fragment walletTab = fragment(main, WalletFragment.class);
        ((ViewPager2) walletTab.getView().findViewById(R.id.view_pager)).setCurrentItem(1, false);
        // After the wallet pager turns to page 1, frame lets the NFT fragment appear before it is
        // looked up.
        frame();
        View nfts = fragment(main, NFTFragment.class).getView();
        // Two collections: Pixel Cats holding 2 items and Moon Lands holding 1.
        assertEquals(2, count(nfts, R.id.collection_lv));
        View cats = row(nfts, R.id.collection_lv, 0);
        assertEquals("Pixel Cats", text(cats, R.id.coin_name_tv));
        assertEquals("2", text(cats, R.id.coin_quantity_tv));
        assertEquals("Moon Lands", text(row(nfts, R.id.collection_lv, 1), R.id.coin_name_tv));
        assertEquals("1", text(row(nfts, R.id.collection_lv, 1), R.id.coin_quantity_tv));

        // The inner row is the second NFT inside the first collection's own nft_lv list.
        tap(row(row(nfts, R.id.collection_lv, 0), R.id.nft_lv, 1));
        Activity item = follow(main, NftDetailActivity.class);
        settle();
        assertEquals("Cat #2", text(item.getWindow().getDecorView(), R.id.coin_name_tv));
        assertEquals("Pixel Cats", text(item.getWindow().getDecorView(), R.id.nft_coll_name_tv));
        View fur = row(item.getWindow().getDecorView(), R.id.attributes_lv, 0);
        // The attribute row joins name, value and share into one string for a single comparison.
        assertEquals("fur white 33%", text(fur, R.id.ntf_name_tv) + " " + text(fur, R.id.ntf_color_tv) + " " + text(fur, R.id.ntf_percent_tv));
        assertEquals(96, loaded(item.findViewById(R.id.nft_img_iv)).getWidth());

        // Tapping the collection header rather than an item opens the collection detail screen.
        tap(row(nfts, R.id.collection_lv, 0).findViewById(R.id.nft_coll_rl));
        NftCollDetailActivity coll = follow(main, NftCollDetailActivity.class);
        settle();
        assertEquals("DMnWjdjqayje7AtKfnEXs5uGGRiiLWM75E", text(coll.getWindow().getDecorView(), R.id.contract_address_tv));
        // The collection page lists both Pixel Cats items. Page 1 of its pager holds the
        // introduction, with a supply of 3 and 2 holders.
        assertEquals(2, count(fragment(coll, CollectionFragment.class).getView(), R.id.collection_lv));
        ((ViewPager2) coll.findViewById(R.id.view_pager)).setCurrentItem(1, false);
        frame();
        View intro = fragment(coll, IntroduceFragment.class).getView();
        assertEquals("Small cats drawn in pixels.", text(intro, R.id.about_tv));
        assertEquals("3", text(intro, R.id.nftCollTotalSupply_tv));
        assertEquals("2", text(intro, R.id.nftCollHolderTotal_tv));

        tap(coll, R.id.bulk_send_tv);
        Activity choose = follow(coll, ChooseTransferNFTActivity.class);
        settle();
        // The sub-title toggles select-all. The first tap selects both items and the button counts
        // 2; the second tap clears the selection to 0.
        tap(choose, R.id.toolbar_title_sub_tv);
        assertEquals(choose.getString(R.string.transfer) + "(2)", text(choose.getWindow().getDecorView(), R.id.transfer_btn));
        tap(choose, R.id.toolbar_title_sub_tv);
        assertEquals(choose.getString(R.string.transfer) + "(0)", text(choose.getWindow().getDecorView(), R.id.transfer_btn));

        tap(row(choose.getWindow().getDecorView(), R.id.nft_lv, 0));
        // ViewImageActivity is built through a controller so it can later be paused, stopped and
        // destroyed, as leaving the screen would do.
        ActivityController<ViewImageActivity> shown = Robolectric.buildActivity(ViewImageActivity.class, next(choose, ViewImageActivity.class)).setup();
        Activity view = shown.get();
        ImageView image = view.findViewById(R.id.img_iv);
        loaded(image);
        File dcim = new File(Constant.IMAGESDIR); // DCIM, as the first test of this JVM found it
        File[] saved = {};
        for (int i = 0; i < 50 && saved.length == 0; i++) { // the save works once the screen's own copy has come
            // Each round long-presses the image, picks the first menu button, then lists the
            // folder. listFiles gives null while the folder does not exist, so the empty array is
            // kept.
            image.performLongClick();
            tapDialog(R.id.menu1_btn);
            Thread.sleep(50);
            saved = Objects.requireNonNullElse(dcim.listFiles(), saved);
        }
        assertEquals(1, saved.length);
        byte[] jpeg = Files.readAllBytes(saved[0].toPath());
        // A saved file must start with the JPEG start-of-image bytes 0xFF 0xD8.
        assertEquals((byte) 0xFF, jpeg[0]);
        assertEquals((byte) 0xD8, jpeg[1]);

        // A user leaves the image, opens it again and saves it: a second JPEG is saved.
        shown.pause().stop().destroy();
        tap(row(choose.getWindow().getDecorView(), R.id.nft_lv, 0));
        image = follow(choose, ViewImageActivity.class).findViewById(R.id.img_iv);
        loaded(image);
        for (int i = 0; i < 50 && saved.length == 1; i++) {
            image.performLongClick();
            tapDialog(R.id.menu1_btn);
            Thread.sleep(50);
            // The folder exists after the first save, so listFiles is used directly here.
            saved = dcim.listFiles();
        }
        assertEquals(2, saved.length);
        // Sorting by path makes the same file the one checked on every run.
        Arrays.sort(saved);
        jpeg = Files.readAllBytes(saved[1].toPath());
        assertEquals((byte) 0xFF, jpeg[0]);
        assertEquals((byte) 0xD8, jpeg[1]);
    }

    @Test
    public void marketTabListsTheStandInsCoins() throws Exception {
        FragmentActivity main = main();
        tap(main, R.id.menu_market_rb);
        settle();
        View quotes = fragment(main, QuoteFragment.class).getView();
        assertEquals(3, count(quotes, R.id.coin_lv));
        View nac = row(quotes, R.id.coin_lv, 0), nomc = row(quotes, R.id.coin_lv, 1);
        assertEquals("NAC", text(nac, R.id.coin_name_tv));
        assertEquals("$24.50", text(nac, R.id.price_tv));
        // Changes carry an explicit sign and two decimals.
        assertEquals("+2.15%", text(nac, R.id.change_tv));
        assertEquals("NOMC", text(nomc, R.id.coin_name_tv));
        assertEquals("-1.30%", text(nomc, R.id.change_tv));
        // Waiting for the icon fails the case if NAC's icon never loads.
        loaded(nac.findViewById(R.id.coin_icon_iv));
    }

    @Test
    public void discoverEntriesOpenTheirScreens() throws Exception {
        FragmentActivity main = main();
        List<Class<? extends Activity>> screens = Arrays.asList(LockPositionActivity.class, DeployTokenActivity.class,
                CrossInstanceTransferActivity.class, NodeVotingActivity.class, NodeServerActivity.class, NaScanDataActivity.class);
        // Discover entries 0 to 5 open their screens in list order, and each round goes back
        // through the Discover tab first.
        for (int i = 0; i < screens.size(); i++) {
            follow(discover(main, i), screens.get(i));
        }
        // Entries 6 and 7 open nothing and only show the coming-soon toast.
        for (int i = 6; i < 8; i++) {
            discover(main, i);
            assertEquals(main.getString(R.string.coming_soon), toast());
        }
    }

    @Test
    public void dappBridgeValidatesThePasswordAndSendsNac() throws Exception {
        // Imports the genesis wallet as Genesis, so the bridge has a wallet to check passwords
        // against and to send from.
        importGenesis("Genesis");
        Activity web = open(WebActivity.class, new Intent().putExtra("url", Urls.WEBSITE_PAGE_APP));
        WebView view = web.findViewById(R.id.web_view);
        // onPageStarted tells the web client which page is showing. As checked below, the bridge
        // answers password checks for the app's page but not for another site.
        shadowOf(view).getWebViewClient().onPageStarted(view, Urls.WEBSITE_PAGE_APP, null);
        // The page asks to send without an instance: the progress dialog goes and the page hears of the failure.
        call(view, "callSendBridge", "{\"walletAddress\":\"" + GENESIS_ADDRESS + "\",\"toAddress\":\"" + OTHER + "\",\"amount\":1.5}");
        assertFalse(JsonParser.parseString(answer(view, "_callSendBridge")).getAsJsonObject().get("flag").getAsBoolean());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        call(view, "validateWallet", "{\"walletAddress\":\"" + GENESIS_ADDRESS + "\",\"password\":\"" + PWD + "\"}");
        // The reply is a JSON object with flag, message and data. A correct password gives flag
        // and data true with an empty message.
        assertEquals("{\"flag\":true,\"message\":\"\",\"data\":true}", answer(view, "_validateWallet"));
        call(view, "validateWallet", "{\"walletAddress\":\"" + GENESIS_ADDRESS + "\",\"password\":\"Wrong123\"}");
        assertEquals("{\"flag\":false,\"message\":\"" + web.getString(R.string.password_error) + "\",\"data\":false}", answer(view, "_validateWallet"));
        // A page of another site gets no answer to a password check.
        String last = shadowOf(view).getLastLoadedUrl();
        shadowOf(view).getWebViewClient().onPageStarted(view, "https://scan.example", null);
        call(view, "validateWallet", "{\"walletAddress\":\"" + GENESIS_ADDRESS + "\",\"password\":\"" + PWD + "\"}");
        // With another site's page started, no new javascript: URL is loaded, so the last loaded
        // URL stays as it was.
        assertEquals(last, shadowOf(view).getLastLoadedUrl());

        BigDecimal before = nac(1, OTHER);
        // txContext is a JSON string nested inside the request JSON, hence the escaped quotes.
        call(view, "callSendBridge", "{\"walletAddress\":\"" + GENESIS_ADDRESS + "\",\"toAddress\":\"" + OTHER + "\",\"amount\":1.5,"
                + "\"instanceId\":1,\"instanceName\":\"NAC\",\"tokenId\":1,\"tokenName\":\"NAC\",\"txContext\":\"{\\\"instanceType\\\":\\\"DApp\\\"}\"}");
        settle();
        // The first dialog_btn2 confirms the send. The dialog that follows takes the password in
        // content_et, and its own dialog_btn2 submits it.
        tapDialog(R.id.dialog_btn2);
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.content_et)).setText(PWD);
        tapDialog(R.id.dialog_btn2);
        JsonObject sent = JsonParser.parseString(answer(view, "_callSendBridge")).getAsJsonObject();
        assertTrue(sent.toString(), sent.get("flag").getAsBoolean());
        // The reply carries a 66-character transaction hash.
        assertEquals(66, sent.get("txHash").getAsString().length());
        // compareTo ignores scale, so a balance of 11.50 after 10 counts as equal to 10 + 1.5.
        assertEquals(0, before.add(new BigDecimal("1.5")).compareTo(nac(1, OTHER)));
    }

    @Test
    public void searchOpensTheBrowserAndKeepsItsHistory() throws Exception {
        Activity search = open(SearchWebActivity.class, new Intent());
        type(search, R.id.search_et, "scan.example");
        tap(search, R.id.search_tv);
        WebView view = follow(search, WebActivity.class).findViewById(R.id.web_view);
        assertEquals("http://scan.example", shadowOf(view).getLastLoadedUrl());
        // The page's icon is reported to the chrome client, as a loaded page's would be, before
        // the history is opened again.
        shadowOf(view).getWebChromeClient().onReceivedIcon(view, Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888));

        // A second search screen reads the saved history afresh.
        View history = open(SearchWebActivity.class, new Intent()).getWindow().getDecorView();
        assertEquals(1, count(history, R.id.search_history_lv));
        // The single history entry sits at adapter position 1 while the data holds one item, so
        // the adapter places one row ahead of the data.
        View entry = row(history, R.id.search_history_lv, 1);
        assertEquals("http://scan.example", text(entry, R.id.url_tv));
        tap(entry.findViewById(R.id.delete_iv));
        // Deleting removes the entry from the list and from the stored history.
        assertEquals(0, count(history, R.id.search_history_lv));
        assertTrue(DaoUtils.getInstance().getSearchHistoryList().isEmpty());
    }

    /**
     * Tab titles of the node server screen, in pager order.
     */
    private static final int[] TABS = {R.string.node_server_tab1, R.string.node_server_tab2, R.string.node_server_tab3, R.string.node_server_tab4};

    @Test
    public void nodeServerTabsListTheStandInsNodes() throws Exception {
        FragmentActivity nodes = follow(discover(main(), 4), NodeServerActivity.class);
        // Expected node counts per tab, in the same order as TABS.
        int[] counts = {2, 2, 0, 1};
        // Tabs are visited from last to first. Each one is found by its title text and tapped.
        for (int tab = TABS.length - 1; tab >= 0; tab--) {
            ArrayList<View> title = new ArrayList<>();
            nodes.findViewById(R.id.tab_indicator).findViewsWithText(title, nodes.getString(TABS[tab]), View.FIND_VIEWS_WITH_TEXT);
            tap(title.get(0));
            frame();
            // ViewPager2's FragmentStateAdapter tags each page fragment "f" plus its item id,
            // which here is the page position.
            View page = nodes.getSupportFragmentManager().findFragmentByTag("f" + tab).getView();
            // The tab title is the failure message, so a wrong count names its tab.
            assertEquals(nodes.getString(TABS[tab]), counts[tab], count(page, R.id.node_lv));
        }
        View first = row(nodes.getSupportFragmentManager().findFragmentByTag("f0").getView(), R.id.node_lv, 0);
        assertEquals(GENESIS_ADDRESS, text(first, R.id.wallet_address_tv));
        assertEquals("ME7DufmAce12tTKPTrYAv3zSSMtX1wYgtP", text(first, R.id.miner_address_tv));
        // The first node of tab 0 is the genesis wallet with its miner address, keeping NAC as a
        // full node.
        assertEquals("NAC (FullNode)", text(first, R.id.maintain_instances_tv));
    }

    @Test
    public void naScanShowsTheChainFigures() throws Exception {
        Activity scan = follow(discover(main(), 5), NaScanDataActivity.class);
        settle();
        // Figures that change on the server are fetched here from the same basic-data endpoint and
        // compared. Account, token and instance totals are fixed at 3, 5 and 4.
        JsonObject data = get(Urls.GET_BASIC_DATA).getAsJsonObject("data");
        View v = scan.getWindow().getDecorView();
        assertEquals("3", text(v, R.id.account_total_tv));
        assertEquals(data.get("blockTotal").getAsString(), text(v, R.id.block_total_tv));
        assertEquals(data.get("txTotal").getAsString(), text(v, R.id.transaction_total_tv));
        // The gas fee is shown as the server's value, a space and the unit NAC.
        assertEquals(data.get("gasFee").getAsString() + " NAC", text(v, R.id.gas_fee_tv));
        assertEquals("5", text(v, R.id.token_total_tv));
        assertEquals("4", text(v, R.id.instance_total_tv));
        tap(scan, R.id.nascan_website_btn);
        // The website button opens the browser at Urls.Scan_URL.
        assertEquals(Urls.Scan_URL, next(scan, WebActivity.class).getStringExtra("url"));
    }
}
