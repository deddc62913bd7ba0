/*
 * Describes one chain instance by id, app name and symbol, plus a selection flag kept only in
 * memory.
 */
package org.cydano.wallet.entity;

/**
 * A chain instance (Gson-filled from the instance list).
 */
public class InstanceEntity {

  private long id;
  private String appName;
  private String symbol;
  /**
   * Starts false for every parsed instance, so a screen has to set it to mark the current choice.
   */
  private boolean select; // not in the JSON

  public long getId() {
    return id;
  }

  public void setId(long id) {
    this.id = id;
  }

  public String getAppName() {
    return appName;
  }

  public void setAppName(String appName) {
    this.appName = appName;
  }

  public String getSymbol() {
    return symbol;
  }

  public void setSymbol(String symbol) {
    this.symbol = symbol;
  }

  public boolean isSelect() {
    return select;
  }

  public void setSelect(boolean select) {
    this.select = select;
  }
}
