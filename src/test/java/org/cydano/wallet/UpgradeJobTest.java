package org.cydano.wallet;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;

import org.cydano.wallet.constant.Constant;
import org.cydano.wallet.entity.WalletEntity;
import org.cydano.wallet.ui.activity.MainActivity;
import org.cydano.wallet.utils.DaoUtils;
import org.cydano.wallet.widgets.UpgradeDialog;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import static org.cydano.wallet.Flow.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The offered upgrade, against a stand-in server whose genesis offers version 139 (this build is 138); a JVM of its own. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeJobTest {

    @Test
    public void mainSavesRatesAndDownloadsTheOfferedUpgrade() throws Exception {
        Path genesis = Paths.get("target/standin/genesis-139.json");
        // The replace needs the exact text "versionNumber": 138 with one space; any other spacing
        // leaves the version unchanged and the offer stays at 138.
        Files.write(genesis, new String(Files.readAllBytes(Paths.get("stubs/standin/genesis.json")), StandardCharsets.UTF_8)
                .replace("\"versionNumber\": 138", "\"versionNumber\": 139").getBytes(StandardCharsets.UTF_8));
        // The server's output goes to this process's input stream rather than to a log file, so
        // its first line can be read.
        Process server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("standin.classpath"),
                "standin.StandInServer", genesis.toString(), "target/standin/standin.jks", "standin").redirectErrorStream(true).start();
        try {
            // readLine blocks until the server prints its first line, so the test goes on only
            // once the server is listening.
            assertTrue(new BufferedReader(new InputStreamReader(server.getInputStream())).readLine().startsWith("Stand-in server listening"));
            WalletEntity watch = new WalletEntity();
            watch.setName("Watch");
            watch.setAddress("NS82rzf2kBPfLkjeY7Y8NRooKsfMAUC4Ge");
            // A wallet type of 1 makes it a watch wallet, as WalletJobsTest checks too.
            watch.setWalletType(1);
            DaoUtils.getInstance().saveWallet(watch);
            SPUtils.getInstance().put("current_wallet_address", watch.getAddress());
            Activity main = open(MainActivity.class, new Intent());
            settle();
            // Opening Main stores five currency rate rows.
            assertEquals(5, BaseApplication.getInstance().getDaoSession().getCurrencyRateEntityDao().loadAll().size());
            View upgrade = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            assertTrue(ShadowDialog.getLatestDialog() instanceof UpgradeDialog);
            assertEquals("v1.3.9", text(upgrade, R.id.version_tv));
            tap(upgrade.findViewById(R.id.ok_btn));
            settle();
            File apk = new File(Constant.DOWNLOADDIR, "CydanoWallet.apk");
            // The downloaded file must have the same byte count as target/res.apk.
            assertEquals(new File("target/res.apk").length(), apk.length());
            Intent install = shadowOf(main.getApplication()).getNextStartedActivity();
            // The intent Main starts after the download carries the APK MIME type.
            assertEquals("application/vnd.android.package-archive", install.getType());
        } finally {
            server.destroy();
        }
    }
}
