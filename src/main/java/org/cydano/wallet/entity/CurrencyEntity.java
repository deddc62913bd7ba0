/*
 * Pairs a coin name with an icon resource id for one exchange entry, both set through setters.
 */
package org.cydano.wallet.entity;

/**
 * A coin offered for exchange.
 */
public class CurrencyEntity {

  private String coinName;
  /**
   * Reads 0 when never set, which is not a valid resource id.
   */
  private int coinIcon; // drawable resource id

  public String getCoinName() {
    return coinName;
  }

  public void setCoinName(String coinName) {
    this.coinName = coinName;
  }

  public int getCoinIcon() {
    return coinIcon;
  }

  public void setCoinIcon(int coinIcon) {
    this.coinIcon = coinIcon;
  }
}
