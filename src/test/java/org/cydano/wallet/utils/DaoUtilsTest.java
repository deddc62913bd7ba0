/*
 * Checks that BaseApplication's node and scan URLs come from a saved node row only when
 * current_node_network names that row, and otherwise stay the BuildConfig values.
 */
package org.cydano.wallet.utils;

import com.blankj.utilcode.util.SPUtils;

import org.cydano.wallet.BaseApplication;
import org.cydano.wallet.BuildConfig;
import org.cydano.wallet.entity.NodeEntity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The node lookup by name behind BaseApplication.getScanURL/getNodeURL. */
@RunWith(RobolectricTestRunner.class)
public class DaoUtilsTest {

    @Before
    public void freshInstall() {
        // utilcode keeps its preferences objects across the tests of one run.
        SPUtils.getInstance().clear();
        // The default file and the one named Utils are both emptied, so a network name left by
        // another test cannot select a row.
        SPUtils.getInstance("Utils").clear();
    }

    @Test
    public void withoutMatchingNodeTheBuildUrlsStay() {
        // No row is named Mainnet, so both URLs are expected to stay the BuildConfig ones.
        assertNull(DaoUtils.getInstance().getNodeByName("Mainnet"));
        assertEquals(BuildConfig.NODE_URL, BaseApplication.getInstance().getNodeURL());
        assertEquals(BuildConfig.SCAN_URL, BaseApplication.getInstance().getScanURL());
    }

    @Test
    public void theCurrentNetworkRowGivesTheUrls() {
        NodeEntity testnet = new NodeEntity();
        testnet.setNetworkName("Testnet");
        testnet.setNodeUrl("http://127.0.0.1:8081");
        testnet.setScanUrl("http://127.0.0.1:8082");
        DaoUtils.getInstance().saveNodeNetWork(testnet);
        // Saving the row alone changes nothing; only the preference set on the next line selects
        // it.
        assertEquals(BuildConfig.NODE_URL, BaseApplication.getInstance().getNodeURL());

        SPUtils.getInstance().put("current_node_network", "Testnet");
        assertEquals("http://127.0.0.1:8081", BaseApplication.getInstance().getNodeURL());
        assertEquals("http://127.0.0.1:8082", BaseApplication.getInstance().getScanURL());
    }
}
