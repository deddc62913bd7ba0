/*
 * Lists lock positions as read-only entries that tie an address and amount to a lock period and
 * the block height at which it ends.
 */
package org.cydano.wallet.entity.rsponse;

import java.util.List;

/**
 * Lock positions.
 */
public class LockPositionResponse {

  private boolean flag;
  private List<DataBean> data;

  public boolean isFlag() {
    return flag;
  }

  public List<DataBean> getData() {
    return data;
  }

  public static class DataBean {

    private String hash;
    private String lockTx;
    private String address;
    /**
     * Amount and price are doubles, so values such as 0.1 are approximate and sums can show
     * 0.30000000000000004.
     */
    private double amountDouble;
    private int lockDay;
    /**
     * A block height, not a time; lockDay gives the length in days.
     */
    private long unlockNacBlockHeight;
    private double lockNacPrice;

    public String getHash() {
      return hash;
    }

    public String getLockTx() {
      return lockTx;
    }

    public String getAddress() {
      return address;
    }

    public double getAmountDouble() {
      return amountDouble;
    }

    public int getLockDay() {
      return lockDay;
    }

    public long getUnlockNacBlockHeight() {
      return unlockNacBlockHeight;
    }

    public double getLockNacPrice() {
      return lockNacPrice;
    }
  }
}
