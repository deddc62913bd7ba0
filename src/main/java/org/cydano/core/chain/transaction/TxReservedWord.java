package org.cydano.core.chain.transaction;

/**
 * Reserved to-addresses; INSTANCE addresses the instance itself (an instance call).
 */
public enum TxReservedWord {
    INSTANCE
}
