/*
 * Stores a fiat unit's name, symbol and rate, with a full constructor for loaded rows and an empty
 * one for setters. A selection flag rides along in memory for a picker.
 */
package org.cydano.wallet.entity;

/**
 * A fiat unit for showing prices: its rate is units per USD.
 */
public class CurrencyUnitEntity extends BaseEntity {

  private Long id; // autoincrement; names may repeat
  private String currencyName;
  private String currencySymbol;
  /**
   * Converting from USD multiplies by this rate: at a rate of 0.9, 10 USD shows as 9 units.
   */
  private double currencyRate;
  /**
   * Left out of the constructor, so every loaded row starts unselected and the choice has to be
   * set again after each load.
   */
  private boolean select; // not stored: set in memory only

  public CurrencyUnitEntity(Long id, String currencyName, String currencySymbol, double currencyRate) {
    this.id = id;
    this.currencyName = currencyName;
    this.currencySymbol = currencySymbol;
    this.currencyRate = currencyRate;
  }

  public CurrencyUnitEntity() {
  }

  public Long getId() {
    return id;
  }

  public void setId(Long id) {
    this.id = id;
  }

  public String getCurrencyName() {
    return currencyName;
  }

  public void setCurrencyName(String currencyName) {
    this.currencyName = currencyName;
  }

  public String getCurrencySymbol() {
    return currencySymbol;
  }

  public void setCurrencySymbol(String currencySymbol) {
    this.currencySymbol = currencySymbol;
  }

  public double getCurrencyRate() {
    return currencyRate;
  }

  public void setCurrencyRate(double currencyRate) {
    this.currencyRate = currencyRate;
  }

  public boolean isSelect() {
    return select;
  }

  public void setSelect(boolean select) {
    this.select = select;
  }
}
