/*
 * Covers wallet creation from a mnemonic and from a private key. It checks generated phrases, the
 * refusal of bad words and bad checksums, a pinned key for a fixed phrase, address index 0 as the
 * default, and the N/M address format. Keystores built from the same private key must give the
 * same addresses, whichever way they were made.
 */
package org.cydano.core.wallet;

import org.cydano.core.crypto.bip39.Language;
import org.cydano.core.util.Hex;
import org.junit.Test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class WalletUtilsTest {

    /**
     * Eleven "abandon" words followed by "about" form an accepted phrase. The refusal cases below
     * change only its last word.
     */
    private static final String PHRASE = "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about";

    @Test
    public void generatedMnemonicRoundTrips() throws Exception {
        String words = WalletUtils.generateWords(Language.ENGLISH);
        // A generated phrase has 12 words.
        assertEquals(12, words.split(" ").length);
        // Leading spaces, upper case and runs of three spaces are all accepted. getMnemonic gives
        // back the phrase exactly as generateWords returned it.
        assertEquals(words, WalletUtils.generate(Language.ENGLISH, "  " + words.toUpperCase().replace(" ", "   "), "").getMnemonic());
    }

    @Test(expected = IllegalArgumentException.class)
    public void wrongWordIsRefused() throws Exception {
        // "aboutx" is not in the English word list.
        WalletUtils.generate(Language.ENGLISH, PHRASE.replace("about", "aboutx"), "");
    }

    @Test(expected = IllegalArgumentException.class)
    public void wrongChecksumIsRefused() throws Exception {
        // "abandon" is a listed word, but twelve of them fail the checksum carried by the last
        // word.
        WalletUtils.generate(Language.ENGLISH, PHRASE.replace("about", "abandon"), "");
    }

    @Test
    public void derivesStandardBip44Key() throws Exception {
        // Pins the private key derived from the fixed phrase with an empty passphrase, written as
        // 0x-prefixed hex.
        assertEquals("0x1ab42cc412b618bdea3a599e3c9bae199ebf030895b039e9db1e30dafb12b727",
                Hex.encode0x(WalletUtils.generate(Language.ENGLISH, PHRASE, "").getPrivateKey()));
    }

    @Test
    public void threeArgumentsEqualIndexZero() throws Exception {
        Keystore a = WalletUtils.generate(Language.ENGLISH, PHRASE, "salt");
        // The fourth argument is the index. Leaving it out must give the same key and wallet
        // address as index 0.
        Keystore b = WalletUtils.generate(Language.ENGLISH, PHRASE, "salt", 0);
        assertArrayEquals(a.getPrivateKey(), b.getPrivateKey());
        assertEquals(a.getWalletAddress(), b.getWalletAddress());
    }

    @Test
    public void privateKeyImportGivesSameAddresses() throws Exception {
        Keystore m = WalletUtils.generate(Language.ENGLISH, PHRASE, "");
        // The key goes through 0x hex and back before import, so the hex encoding is exercised
        // along the way.
        Keystore k = WalletUtils.generate(Hex.decode0x(Hex.encode0x(m.getPrivateKey())));
        assertEquals(m.getWalletAddress(), k.getWalletAddress());
        assertEquals(m.getMinerAddress(), k.getMinerAddress());
    }

    @Test
    public void addressesHaveAppFormat() throws Exception {
        Keystore k = WalletUtils.generate(Language.ENGLISH, WalletUtils.generateWords(Language.ENGLISH), "");
        assertTrue(k.getWalletAddress().matches("N[1-9A-HJ-NP-Za-km-z]{33}"));
        assertTrue(k.getMinerAddress().matches("M[1-9A-HJ-NP-Za-km-z]{33}"));
    }

    @Test(expected = IllegalArgumentException.class)
    public void keyOutsideCurveIsRefused() {
        WalletUtils.generate(new byte[32]);
    }

    @Test(expected = IllegalArgumentException.class)
    public void nonHexIsRefused() {
        // "zz" are not hex digits, so decoding refuses the string.
        Hex.decode0x("0x12zz");
    }
}
