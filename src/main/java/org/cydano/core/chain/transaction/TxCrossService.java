package org.cydano.core.chain.transaction;

import org.cydano.core.chain.transaction.context.TxContext;
import org.cydano.core.crypto.Key;

import java.math.BigInteger;

public final class TxCrossService {

    private TxCrossService() {
    }

    /**
     * A CROSS_OUT transaction on the from-instance; the same address receives the amount on the
     * instance named by the context's crossToInstance (set to {@code toInstanceId} here).
     */
    public static Tx newCrossOutTx(long fromInstanceId, long toInstanceId, long fromTokenId, String fromAddress,
                                   BigInteger amount, BigInteger fee, int gasType, long nonce, TxContext context,
                                   Key key) {
        context.setCrossToInstance(toInstanceId);
        return new Tx(TxType.CROSS_OUT, fromInstanceId, fromTokenId, fromAddress, fromAddress, amount, fee,
                gasType, nonce, context, "", 0, key);
    }
}
