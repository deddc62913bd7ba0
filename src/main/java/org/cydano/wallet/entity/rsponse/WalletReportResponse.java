/*
 * Holder for a flag and a list of per-token rows. Each row keeps its balance as a String, not a
 * number. Unlike the outer class, rows have setters, so their name and balance can be changed
 * after construction.
 */
package org.cydano.wallet.entity.rsponse;

import java.util.List;

/**
 * Token totals over several addresses.
 */
public class WalletReportResponse {

  private boolean flag;
  private List<DataBean> data;

  public boolean isFlag() {
    return flag;
  }

  public List<DataBean> getData() {
    return data;
  }

  public static class DataBean {

    private String tokenName;
    private String tokenBalance;

    public String getTokenName() {
      return tokenName;
    }

    public void setTokenName(String tokenName) {
      this.tokenName = tokenName;
    }

    public String getTokenBalance() {
      return tokenBalance;
    }

    public void setTokenBalance(String tokenBalance) {
      this.tokenBalance = tokenBalance;
    }
  }
}
