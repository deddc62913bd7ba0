package org.cydano.core.chain.transaction;

import org.cydano.core.chain.transaction.context.TxContext;
import org.cydano.core.crypto.Key;

import java.math.BigInteger;

public final class TxService {

    private TxService() {
    }

    /** A transaction signed by {@code key}; amounts in base units, {@code extra} is kept as given. */
    public static Tx newTx(TxType type, long instanceId, long tokenId, String fromAddress, String toAddress,
                           BigInteger amount, BigInteger fee, int gasType, long nonce, TxContext context,
                           String remark, long extra, Key key) {
        return new Tx(type, instanceId, tokenId, fromAddress, toAddress, amount, fee, gasType, nonce, context,
                remark, extra, key);
    }
}
