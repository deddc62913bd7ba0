package org.cydano.wallet.utils;

import com.blankj.utilcode.util.SPUtils;

import org.cydano.wallet.StandIn;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The balance (ResultCallback) then fee (StringCallback) check, through the app's unchanged URLs. */
@RunWith(RobolectricTestRunner.class)
public class CheckUtilsTest {

    /** Funded in stubs/standin/genesis.json with 1000 NAC on the NAC instance. */
    static final String FUNDED = "NS82rzf2kBPfLkjeY7Y8NRooKsfMAUC4Ge";

    @BeforeClass
    public static void server() throws Exception {
        StandIn.start();
    }

    @Test
    public void aFundedWalletCanPayWhatItHoldsAndNoMore() throws Exception {
        SPUtils.getInstance().put("current_wallet_address", FUNDED);
        assertTrue(check(1.0));
        assertFalse(check(1000.0));
    }

    static boolean check(double quantity) throws Exception {
        Boolean[] result = new Boolean[1];
        CheckUtils.getInstance().checkValidity(quantity, ok -> result[0] = ok);
        // Polls up to 300 times at 50 ms, about 15 seconds, idling the main looper so the callback
        // can run.
        for (int i = 0; i < 300 && result[0] == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        // If the callback never came, result[0] is null and unboxing it throws a
        // NullPointerException.
        return result[0];
    }
}
