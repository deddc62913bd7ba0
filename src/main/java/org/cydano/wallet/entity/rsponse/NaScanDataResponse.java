/*
 * Carries chain-wide totals as read-only longs, with the gas fee kept as a string.
 */
package org.cydano.wallet.entity.rsponse;

/**
 * Chain totals.
 */
public class NaScanDataResponse {

  private boolean flag;
  private DataBean data;

  public boolean isFlag() {
    return flag;
  }

  public DataBean getData() {
    return data;
  }

  public static class DataBean {

    /**
     * Longs, so counts above the int limit of 2147483647 still fit.
     */
    private long accountTotal;
    private long blockTotal;
    private long txTotal;
    /**
     * Unlike the counts, a string, so it keeps whatever format arrives and must be parsed before
     * any arithmetic.
     */
    private String gasFee;
    private long tokenTotal;
    private long instanceTotal;

    public long getAccountTotal() {
      return accountTotal;
    }

    public long getBlockTotal() {
      return blockTotal;
    }

    public long getTxTotal() {
      return txTotal;
    }

    public String getGasFee() {
      return gasFee;
    }

    public long getTokenTotal() {
      return tokenTotal;
    }

    public long getInstanceTotal() {
      return instanceTotal;
    }
  }
}
