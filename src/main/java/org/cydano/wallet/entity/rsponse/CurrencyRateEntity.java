package org.cydano.wallet.entity.rsponse;

import org.cydano.wallet.entity.BaseEntity;

/**
 * A fiat rate from the currency-rate service (Gson bean and stored row). The key is the
 * currency name from the JSON, so a refresh replaces the rows it already has.
 */
public class CurrencyRateEntity extends BaseEntity {

  private String currencyName; // key, e.g. "EUR"
  private double currencyRate; // units per USD

  public CurrencyRateEntity(String currencyName, double currencyRate) {
    this.currencyName = currencyName;
    this.currencyRate = currencyRate;
  }

  public CurrencyRateEntity() {
  }

  public String getCurrencyName() {
    return currencyName;
  }

  public void setCurrencyName(String currencyName) {
    this.currencyName = currencyName;
  }

  public double getCurrencyRate() {
    return currencyRate;
  }

  public void setCurrencyRate(double currencyRate) {
    this.currencyRate = currencyRate;
  }
}
