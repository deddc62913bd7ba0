/*
 * Wraps a balance lookup reply: flag and message report the outcome, and each data entry names an
 * address and a token. Setters let callers adjust id, name and balance after parsing, while the
 * address and NFT marker stay read-only.
 */
package org.cydano.wallet.entity.rsponse;

import java.util.List;

/**
 * Token balances of one or more addresses.
 */
public class AccountBalanceResponse {

  private boolean flag;
  private String message;
  private List<DataBean> data;

  public boolean isFlag() {
    return flag;
  }

  public String getMessage() {
    return message;
  }

  public List<DataBean> getData() {
    return data;
  }

  public static class DataBean {

    private String address;
    private String tokenId;
    private String tokenName;
    /**
     * A string, not a number, so callers parse it before any arithmetic, and an unparsable value
     * fails there, not here.
     */
    private String tokenBalance;
    /**
     * Lets callers tell NFT holdings apart from fungible balances in the same list.
     */
    private boolean nftToken;

    public String getAddress() {
      return address;
    }

    public String getTokenId() {
      return tokenId;
    }

    public void setTokenId(String tokenId) {
      this.tokenId = tokenId;
    }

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

    public boolean isNftToken() {
      return nftToken;
    }
  }
}
