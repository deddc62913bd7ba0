/*
 * Carries the name, address and mnemonic of one batch-made wallet. It is Serializable so it can be
 * passed whole, and every field is null until set.
 */
package org.cydano.wallet.entity;

import java.io.Serializable;

/**
 * One wallet made by batch creation, shown once with its mnemonic.
 */
public class BatchWalletInfoEntity implements Serializable {

  private String walletName;
  private String walletAddress;
  /**
   * Kept as a plain String for as long as the object lives.
   */
  private String mnemonic;

  public String getWalletName() {
    return walletName;
  }

  public void setWalletName(String walletName) {
    this.walletName = walletName;
  }

  public String getWalletAddress() {
    return walletAddress;
  }

  public void setWalletAddress(String walletAddress) {
    this.walletAddress = walletAddress;
  }

  public String getMnemonic() {
    return mnemonic;
  }

  public void setMnemonic(String mnemonic) {
    this.mnemonic = mnemonic;
  }
}
