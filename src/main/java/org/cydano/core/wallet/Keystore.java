/*
 * Immutable record of one account, built by WalletUtils through the package-private constructor,
 * whether the account was derived from a mnemonic or imported from a key. getPrivateKey returns a
 * clone, so callers cannot change the bytes held here through the array they receive.
 */
package org.cydano.core.wallet;

/**
 * The keys and addresses of one account; the mnemonic is null for a private-key import.
 */
public class Keystore {

    private final String walletAddress;
    private final String minerAddress;
    private final String mnemonic;
    private final byte[] privateKey;

    Keystore(String walletAddress, String minerAddress, String mnemonic, byte[] privateKey) {
        this.walletAddress = walletAddress;
        this.minerAddress = minerAddress;
        this.mnemonic = mnemonic;
        this.privateKey = privateKey;
    }

    public String getWalletAddress() {
        return walletAddress;
    }

    public String getMinerAddress() {
        return minerAddress;
    }

    public String getMnemonic() {
        return mnemonic;
    }

    public byte[] getPrivateKey() {
        return privateKey.clone();
    }
}
