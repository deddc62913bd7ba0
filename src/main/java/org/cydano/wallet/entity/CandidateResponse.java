/*
 * Read-only holder for a candidate reply: fields have getters but no setters, so this class never
 * changes them after creation.
 */
package org.cydano.wallet.entity;

/**
 * The wallet's super-node candidate application; data is null when there is none.
 */
public class CandidateResponse {

  private boolean flag;
  /**
   * Check for null before reading any DataBean field.
   */
  private DataBean data;

  public boolean isFlag() {
    return flag;
  }

  public DataBean getData() {
    return data;
  }

  public static class DataBean {

    private String candidateAddress;
    private String fromTx;
    /**
     * A long, so a missing value reads as 0, not null.
     */
    private long pledgeAmount; // atomic units
    private boolean submitPrivateKey;

    public String getCandidateAddress() {
      return candidateAddress;
    }

    public String getFromTx() {
      return fromTx;
    }

    public long getPledgeAmount() {
      return pledgeAmount;
    }

    public boolean isSubmitPrivateKey() {
      return submitPrivateKey;
    }
  }
}
