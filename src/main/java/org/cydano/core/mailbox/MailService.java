/*
 * Assembles a token-install request from start to finish. It fixes the instance to APPCHAIN, the
 * token and fee token to NAC and the recipient to the reserved INSTANCE word. It then builds the
 * matching context, has TxService sign the transaction and wraps the transaction's JSON in a
 * MSG_SEND_TX mail.
 */
package org.cydano.core.mailbox;

import org.cydano.core.chain.structure.instance.CoreInstanceEnum;
import org.cydano.core.chain.transaction.TxGasType;
import org.cydano.core.chain.transaction.TxReservedWord;
import org.cydano.core.chain.transaction.TxService;
import org.cydano.core.chain.transaction.TxType;
import org.cydano.core.chain.transaction.context.TxContextService;
import org.cydano.core.crypto.Key;
import org.cydano.core.token.CoreTokenEnum;
import org.cydano.core.token.Token;

import java.math.BigInteger;

public final class MailService {

    private MailService() {
    }

    /**
     * An INSTALL_TOKEN transaction on APPCHAIN paying the NAC deposit to INSTANCE, with the token in its
     * context's data, in a MSG_SEND_TX mail.
     */
    public static Mail newInstallTokenMail(Token token, String fromAddress, BigInteger deposit, BigInteger gasFee,
                                           long nonce, Key key) {
        // The same id is used as the transaction's instance and passed to the context, which
        // stores it as both the referrer and the cross-to instance.
        long instance = CoreInstanceEnum.APPCHAIN.id;
        return Mail.newMail(MailType.MSG_SEND_TX, TxService.newTx(TxType.INSTALL_TOKEN, instance,
                CoreTokenEnum.NAC.id, fromAddress, TxReservedWord.INSTANCE.toString(), deposit, gasFee,
                TxGasType.NAC.value, nonce, TxContextService.newInstallTokenContext(token, instance), "", 0, key)
                .toJson());
    }
}
