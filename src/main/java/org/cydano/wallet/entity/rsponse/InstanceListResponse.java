/*
 * Wraps a list of chain instances. appName has a setter but no getter, so it can be written but
 * not read back through this class.
 */
package org.cydano.wallet.entity.rsponse;

import java.util.List;

/**
 * The chain instances for cross-instance transfers.
 */
public class InstanceListResponse {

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
     * Primitive, so it reads 0 when missing from the input.
     */
    private long id;
    private String appName;
    private String symbol;

    public long getId() {
      return id;
    }

    public void setId(long id) {
      this.id = id;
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
  }
}
