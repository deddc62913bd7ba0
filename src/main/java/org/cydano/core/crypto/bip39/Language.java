package org.cydano.core.crypto.bip39;

/**
 * BIP39 word-list languages; ENGLISH uses web3j's list.
 */
public enum Language {
    ENGLISH
}
