/*
 * Every address method in this wallet skill returns null for any key or hash it receives, so
 * callers using it get no address string back.
 */
package org.cydano.core.wallet.walletskill;

import org.cydano.core.crypto.IWalletSkill;

public class BitcoinWalletSkill implements IWalletSkill {

	@Override
	public String generateWalletAddress(byte[] pubKey) {
		return null;
	}

	@Override
	public String generateDAppAddress(byte[] codeHash) {
		return null;
	}

	@Override
	public String generateMinerAddress(byte[] pubKey) {
		return null;
	}
}
