/*
 * Checks that signed transactions survive JSON round trips, and that verification ties the
 * signature to the from address and to fields such as the nonce. It also checks that hashes follow
 * content. Each case builds a fresh keystore from newly generated English words and signs with its
 * private key. Some cases edit the serialized JSON text before parsing it back with Tx.fromJson.
 * The mail cases wrap a transaction's JSON as mail content and read it back out.
 */
package org.cydano.core.chain.transaction;

import com.google.gson.Gson;

import org.cydano.core.base.Amount;
import org.cydano.core.base.Unit;
import org.cydano.core.chain.transaction.context.TxContext;
import org.cydano.core.chain.transaction.context.TxContextService;
import org.cydano.core.crypto.Key;
import org.cydano.core.crypto.bip39.Language;
import org.cydano.core.mailbox.Mail;
import org.cydano.core.mailbox.MailService;
import org.cydano.core.mailbox.MailType;
import org.cydano.core.token.Token;
import org.cydano.core.token.TokenService;
import org.cydano.core.wallet.Keystore;
import org.cydano.core.wallet.WalletUtils;
import org.junit.Test;

import java.math.BigInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

public class TxTest {

    /**
     * Builds a signed TRANSFER from the keystore's wallet address. Only the nonce varies between
     * calls, so two calls with the same key and nonce get equal input.
     */
    private static Tx transfer(Keystore k, long nonce) {
        // The context is parsed from literal JSON whose amount has 30 digits, more than a long can
        // hold.
        TxContext ctx = new Gson().fromJson("{\"instanceType\":\"Core\",\"eventType\":\"DAO_FREELOCK\",\"referrerInstance\":18,"
                + "\"data\":{\"amount\":123456789012345678901234567890},\"txMark\":{\"clientName\":\"\"}}", TxContext.class);
        return TxService.newTx(TxType.TRANSFER, 1, 1, k.getWalletAddress(), "INSTANCE", BigInteger.TEN, BigInteger.ONE,
                TxGasType.NAC.value, nonce, ctx, "", 0, new Key(k.getPrivateKey()));
    }

    private static Keystore keystore() throws Exception {
        return WalletUtils.generate(Language.ENGLISH, WalletUtils.generateWords(Language.ENGLISH), "");
    }

    @Test
    public void signatureChecksOutAgainstFromAddress() throws Exception {
        Tx tx = Tx.fromJson(transfer(keystore(), 5).toJson());
        assertTrue(tx.verify());
        String other = keystore().getWalletAddress();
        // The regex swaps the from field's value for another keystore's address and leaves the
        // signature as it was, so verification must fail.
        assertFalse(Tx.fromJson(tx.toJson().replaceAll("\"from\":\"\\w+\"", "\"from\":\"" + other + "\"")).verify());
    }

    @Test
    public void hashFollowsContent() throws Exception {
        Keystore k = keystore();
        assertEquals(transfer(k, 5).getHash(), transfer(k, 5).getHash());
        // Changing only the nonce from 5 to 6 gives a different hash.
        assertNotEquals(transfer(k, 5).getHash(), transfer(k, 6).getHash());
        // Rewriting the nonce inside the JSON without signing again leaves a signature that no
        // longer matches, so verify returns false.
        assertFalse(Tx.fromJson(transfer(k, 5).toJson().replace("\"nonce\":5", "\"nonce\":6")).verify());
    }

    @Test
    public void mailCarriesTheTransaction() throws Exception {
        Keystore k = keystore();
        Tx tx = TxCrossService.newCrossOutTx(1, 2, 1, k.getWalletAddress(), BigInteger.TEN, BigInteger.ONE,
                TxGasType.NAC.value, 1, TxContextService.newTransferContext(1), new Key(k.getPrivateKey()));
        // The mail itself is serialized and parsed again, so the transaction makes two JSON trips
        // before its hash is compared.
        Mail mail = Mail.fromJson(Mail.newMail(MailType.MSG_SEND_TX, tx.toJson()).toJson());
        assertEquals(tx.getHash(), Tx.fromJson(mail.getContent()).getHash());
    }

    @Test
    public void installTokenMailCarriesSignedTokenTx() throws Exception {
        Keystore k = keystore();
        Token token = TokenService.newNormalToken("Coin", "CN", "info", Amount.of(1000, Unit.NAC), k.getWalletAddress());
        Mail mail = MailService.newInstallTokenMail(token, k.getWalletAddress(), BigInteger.TEN, BigInteger.ONE, 1,
                new Key(k.getPrivateKey()));
        String content = Mail.fromJson(mail.toJson()).getContent();
        assertTrue(Tx.fromJson(content).verify());
        // The install transaction's JSON text carries the token's hash.
        assertTrue(content.contains(token.getHash()));
    }
}
