/*
 * Implements the wallet skill by handing each public key or code hash straight to the matching
 * WalletUtils static method and returning that method's string unchanged.
 */
package org.cydano.core.wallet.walletskill;

import org.cydano.core.crypto.IWalletSkill;
import org.cydano.core.wallet.WalletUtils;

public class NirvanaWalletSkill implements IWalletSkill {
	
	@Override
	public String generateWalletAddress(byte[] pubKey) {
		return WalletUtils.generateWalletAddress(pubKey);
	}

	@Override
	public String generateDAppAddress(byte[] codeHash) {
		return WalletUtils.generateDAppAddress(codeHash);
	}

	@Override
	public String generateMinerAddress(byte[] pubKey) {
		return WalletUtils.generateMinerAddress(pubKey);
	}
}
