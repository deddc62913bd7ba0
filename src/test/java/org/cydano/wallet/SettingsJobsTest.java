/*
 * Drives the settings side of the wallet app through Robolectric: the first-run language choice,
 * the password-free fee payment switch, and the screens reached from Main's Me tab, such as the
 * message centre, invite card, currency and node networks. Each test starts from
 * Flow.freshInstall, and most import the genesis wallet and open Main. It then taps and types and
 * checks both what the screens show and what is stored in SPUtils preferences or the DaoUtils
 * database. settle after each test lets open requests end before the next reset.
 */
package org.cydano.wallet;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.SPUtils;
import com.king.zxing.util.CodeUtils;

import org.cydano.wallet.entity.NodeEntity;
import org.cydano.wallet.entity.WalletEntity;
import org.cydano.wallet.ui.activity.*;
import org.cydano.wallet.utils.DaoUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import static org.cydano.wallet.Flow.*;
import static org.junit.Assert.*;

/** The language choice, password-free payment and the Me tab's screens. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    @Before
    public void freshInstall() throws Exception {
        // No wallet is imported here, so the first-run language test starts with none; the other
        // tests import one themselves.
        Flow.freshInstall();
    }

    @After
    public void letRequestsEnd() throws InterruptedException {
        // Lets requests still open finish before the next test clears the statics they write to.
        settle();
    }

    /** The genesis wallet imported, Main opened on its Me tab. */
    private static Activity mine() throws Exception {
        Activity main = main();
        // The Me tab holds the message, share and setting entries the tests tap next.
        tap(main, R.id.menu_mine_rb);
        return main;
    }

    /** The first view under root showing the text. */
    private static View shown(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // If nothing matches, the assertion message names the missing text.
        assertFalse(text, found.isEmpty());
        return found.get(0);
    }

    @Test
    public void koreanChosenOnFirstRunShowsKorean() {
        // The first run goes from the splash screen to the guide, whose enter button is tapped
        // after turning to page 2, the third.
        Activity guide = follow(open(SplashActivity.class, new Intent()), GuidePageActivity.class);
        ((ViewPager2) guide.findViewById(R.id.guide_vp)).setCurrentItem(2, false);
        ShadowLooper.idleMainLooper();
        tap(guide, R.id.enter_btn);
        Activity language = follow(guide, LanguageSettingActivity.class);
        tap(language, R.id.kor_rb);
        tap(language, R.id.toolbar_title_sub_tv);
        // The chosen locale is stored in the "Utils" preferences, the same file freshInstall
        // clears.
        assertEquals("ko_KR", SPUtils.getInstance("Utils").getString("KEY_LOCALE"));
        Activity chooser = follow(language, CreateOrImportWalletActivity.class);
        assertEquals("지갑 선택", text(chooser.getWindow().getDecorView(), R.id.toolbar_title_tv));
        shown(chooser.getWindow().getDecorView(), "지갑 가져오기");
        // The camera-permission dialog shown over the chooser must also be in Korean.
        shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "QR 코드를 스캔하려면 카메라 권한이 필요합니다");
    }

    @Test
    public void feePaymentWithoutFingerprintStoresNothing() throws Exception {
        // Only the wallet record is needed, so Main is never opened.
        importGenesis("Genesis");
        String address = SPUtils.getInstance().getString("current_wallet_address");
        Activity edit = open(WalletEditActivity.class, new Intent().putExtra("wallet_address", address));
        tap(edit, R.id.free_payment_ll);
        Activity fee = follow(edit, FeePaymentActivity.class);
        CompoundButton toggle = fee.findViewById(R.id.switch_fee);
        // With no biometric support in the test environment, the switch must toast, stay off, and
        // store neither identity data nor the fingerprint flag.
        tap(toggle);
        assertEquals(fee.getString(R.string.biometric_no_support), toast());
        assertFalse(toggle.isChecked());
        WalletEntity wallet = DaoUtils.getInstance().getWalletInfoByAddress(address);
        assertTrue(wallet.getIdentityData() == null || wallet.getIdentityData().isEmpty());
        assertFalse(DaoUtils.getInstance().isOpenFingerprint(address));
    }

    @Test
    public void messageCenterOpensWithItsTwoTabs() throws Exception {
        Activity main = mine();
        tap(main, R.id.msg_rl);
        Activity center = follow(main, MessageCenterActivity.class);
        View root = center.getWindow().getDecorView();
        shown(root, center.getString(R.string.transfer_notification));
        tap(shown(root, center.getString(R.string.system_message)));
        ViewPager2 pager = center.findViewById(R.id.view_pager);
        // Tapping the system-message tab moves the two-page pager to page 1.
        assertEquals(1, pager.getCurrentItem());
        assertEquals(2, pager.getAdapter().getItemCount());
        RecyclerView messages = pager.findViewById(R.id.transaction_lv);
        // A fresh install has no messages.
        assertEquals(0, messages.getAdapter().getItemCount());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void inviteCardHoldsTheInviteLink() throws Exception {
        Activity main = mine();
        tap(main, R.id.share_tv);
        Activity invite = follow(main, InviteFriendActivity.class);
        tap(invite, R.id.save_btn);
        String saved = toast();
        // The toast embeds the saved file's path, so everything from its first slash is taken as
        // the path, and the whole text is then checked against save_qr_success.
        String path = saved.substring(saved.indexOf('/'));
        assertEquals(invite.getString(R.string.save_qr_success, path), saved);
        try (FileInputStream card = new FileInputStream(path)) {
            // The QR code on the saved card must decode to the app's invite link.
            assertEquals("https://www.sample-host.example/app", CodeUtils.parseQRCode(BitmapFactory.decodeStream(card)));
        }
    }

    /** Back on the Wallet tab, which reloads the balances and then their prices. */
    private static void walletTab(Activity main) throws InterruptedException {
        tap(main, R.id.menu_wallet_rb);
        // settle can return once the dispatcher is idle, before the balance callbacks send their
        // price requests; the second call waits for those.
        settle();
        settle();
    }

    @Test
    public void euroTotalIsTheDollarTotalTimesItsRate() throws Exception {
        Activity main = mine();
        walletTab(main);
        // Grouping commas are removed before parsing, e.g. "1,234.56" gives 1234.56.
        double usd = Double.parseDouble(text(main.getWindow().getDecorView(), R.id.total_assets_tv).replace(",", ""));
        assertTrue(usd > 0);
        tap(main, R.id.menu_mine_rb);
        tap(main, R.id.setting_tv);
        Activity setting = follow(main, GeneralSettingActivity.class);
        tap(setting, R.id.currency_unit_tv);
        Activity currency = follow(setting, DenominationCurrencyActivity.class);
        // Row 1 of the currency list is EUR.
        tap(((RecyclerView) currency.findViewById(R.id.node_lv)).getChildAt(1));
        assertEquals("EUR", SPUtils.getInstance().getString("current_currency_unit"));
        walletTab(main);
        assertEquals("€", text(main.getWindow().getDecorView(), R.id.unit_tv));
        double eur = Double.parseDouble(text(main.getWindow().getDecorView(), R.id.total_assets_tv).replace(",", ""));
        // The euro total must equal the dollar total times 0.92, within 0.005: 100.00 USD gives
        // 92.00.
        assertEquals(usd * 0.92, eur, 0.005);
    }

    @Test
    public void networkAddedEditedSwitchedToAndDeleted() throws Exception {
        Activity main = mine();
        tap(main, R.id.setting_tv);
        Activity setting = follow(main, GeneralSettingActivity.class);
        tap(setting, R.id.node_network_tv);
        Activity nodes = follow(setting, NodeSwitchActivity.class);
        RecyclerView list = nodes.findViewById(R.id.node_lv);
        tap(nodes, R.id.toolbar_title_sub_iv);
        // The add screen is only opened here, not followed, because its result is handed back to
        // nodes by Flow.result.
        Intent started = next(nodes, NodeNetWorkAddActivity.class);
        Activity add = open(NodeNetWorkAddActivity.class, started);
        type(add, R.id.networkname_et, "Mainnet");
        type(add, R.id.scanurl_et, "https://scan.local.example/");
        type(add, R.id.nodeurl_et, "https://node.local.example/");
        tap(add, R.id.toolbar_title_sub_tv);
        // A network name that already exists, such as Mainnet, is refused and the screen stays
        // open.
        assertEquals(add.getString(R.string.node_networkname_error, "Mainnet"), toast());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        type(add, R.id.networkname_et, "Local");
        tap(add, R.id.toolbar_title_sub_tv);
        result(nodes, add);
        // Mainnet and Local are both listed after the save.
        assertEquals(2, list.getAdapter().getItemCount());

        tap(list.getChildAt(1).findViewById(R.id.modify_tv));
        started = next(nodes, NodeNetWorkAddActivity.class);
        Activity edit = open(NodeNetWorkAddActivity.class, started);
        // The edit changes only the node URL; the scan URL typed with a trailing slash must be
        // stored without it.
        type(edit, R.id.nodeurl_et, "https://node2.local.example");
        tap(edit, R.id.toolbar_title_sub_tv);
        result(nodes, edit);
        NodeEntity local = DaoUtils.getInstance().getNodeByName("Local");
        assertEquals("https://scan.local.example", local.getScanUrl());
        assertEquals("https://node2.local.example", local.getNodeUrl());

        tap(list.getChildAt(1));
        // Tapping the Local row switches to it: the dialog shows the switch notice and the
        // application now uses Local's URLs.
        assertEquals(nodes.getString(R.string.node_select_tips2), text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.content_tv));
        assertEquals("https://scan.local.example", BaseApplication.getInstance().getScanURL());
        assertEquals("https://node2.local.example", BaseApplication.getInstance().getNodeURL());

        tap(list.getChildAt(1).findViewById(R.id.modify_tv));
        started = next(nodes, NodeNetWorkAddActivity.class);
        Activity delete = open(NodeNetWorkAddActivity.class, started);
        tap(delete, R.id.delete_btn);
        tapDialog(R.id.dialog_btn2);
        // After Local is deleted only Mainnet is left, and the current network falls back to it.
        result(nodes, delete);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Mainnet", SPUtils.getInstance().getString("current_node_network"));
        assertNull(DaoUtils.getInstance().getNodeByName("Local"));
    }
}
