/*
 * Kinds of transaction; Gson writes the constant's name as txType.
 */
package org.cydano.core.chain.transaction;

public enum TxType {
    TRANSFER,
    CROSS_OUT,
    INSTALL_TOKEN
}
