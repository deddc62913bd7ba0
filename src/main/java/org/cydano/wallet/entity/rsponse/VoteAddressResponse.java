/*
 * Read-only holder for a flag and a list of candidates, each an amount and an address. getData
 * returns the stored list itself, or null if none was set.
 */
package org.cydano.wallet.entity.rsponse;

import java.util.List;

/**
 * Super-node candidates.
 */
public class VoteAddressResponse {

  private boolean flag;
  private List<DataBean> data;

  public boolean isFlag() {
    return flag;
  }

  public List<DataBean> getData() {
    return data;
  }

  public static class DataBean {

    private long voteAmount; // atomic units
    private String candidateAddress;

    public long getVoteAmount() {
      return voteAmount;
    }

    public String getCandidateAddress() {
      return candidateAddress;
    }
  }
}
