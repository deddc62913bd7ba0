package org.cydano.core.chain.transaction;

/**
 * The token a fee is paid in; {@code value} is what a Tx's JSON carries as gasType.
 */
public enum TxGasType {
    NAC(1);

    public final int value;

    TxGasType(int value) {
        this.value = value;
    }
}
