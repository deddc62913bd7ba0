/*
 * Read-only holder for one page: a flag and a DataBean with that page's VoteDataEntity list and an
 * int page total. Either stays null or 0 when absent.
 */
package org.cydano.wallet.entity.rsponse;

import java.util.List;

/**
 * A page of votes.
 */
public class VoteListResponse {

  private boolean flag;
  private DataBean data;

  public boolean isFlag() {
    return flag;
  }

  public DataBean getData() {
    return data;
  }

  public static class DataBean {

    private List<VoteDataEntity> dataList;
    private int pageTotal;

    public List<VoteDataEntity> getDataList() {
      return dataList;
    }

    public int getPageTotal() {
      return pageTotal;
    }
  }
}
