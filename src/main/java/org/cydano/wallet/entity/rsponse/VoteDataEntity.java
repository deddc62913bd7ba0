/*
 * Read-only record of one vote: two hash strings, three address strings and an amount held as a
 * long. With no setters or constructor, fields keep null or 0 unless filled reflectively.
 */
package org.cydano.wallet.entity.rsponse;

/**
 * One vote.
 */
public class VoteDataEntity {

  private String hash;
  private String voteTx;
  private String voteAddress;
  private String beneficiaryAddress;
  private String nominateAddress;
  private long amount; // atomic units

  public String getHash() {
    return hash;
  }

  public String getVoteTx() {
    return voteTx;
  }

  public String getVoteAddress() {
    return voteAddress;
  }

  public String getBeneficiaryAddress() {
    return beneficiaryAddress;
  }

  public String getNominateAddress() {
    return nominateAddress;
  }

  public long getAmount() {
    return amount;
  }
}
