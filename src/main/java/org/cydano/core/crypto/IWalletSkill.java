/*
 * Makes addresses from a public key or a DApp code hash.
 */
package org.cydano.core.crypto;

public interface IWalletSkill {

    String generateWalletAddress(byte[] pubKey);

    String generateDAppAddress(byte[] codeHash);

    String generateMinerAddress(byte[] pubKey);
}
