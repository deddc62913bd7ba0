/*
 * Lists every token with id, name and symbol; name is read-only, while id and symbol can be
 * changed after parsing.
 */
package org.cydano.wallet.entity.rsponse;

import java.util.List;

/**
 * All tokens.
 */
public class TokenListResponse {

  private boolean flag;
  private List<DataBean> data;

  public boolean isFlag() {
    return flag;
  }

  public List<DataBean> getData() {
    return data;
  }

  public static class DataBean {

    /**
     * A long here, while TokenBalanceResponse keeps tokenId as a string, so matching the two needs
     * a conversion, as with 7 and "7".
     */
    private long id;
    private String name;
    private String symbol;

    public long getId() {
      return id;
    }

    public void setId(long id) {
      this.id = id;
    }

    public String getName() {
      return name;
    }

    public String getSymbol() {
      return symbol;
    }

    public void setSymbol(String symbol) {
      this.symbol = symbol;
    }
  }
}
