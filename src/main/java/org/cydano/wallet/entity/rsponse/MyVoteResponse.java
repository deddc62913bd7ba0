package org.cydano.wallet.entity.rsponse;

/**
 * The wallet's vote, or null data.
 */
public class MyVoteResponse {

  private boolean flag;
  private VoteDataEntity data;

  public boolean isFlag() {
    return flag;
  }

  public VoteDataEntity getData() {
    return data;
  }
}
