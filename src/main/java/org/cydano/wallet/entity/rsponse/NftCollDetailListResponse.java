/*
 * Wraps one page of NFTs from a collection. content holds this page's items, while totalElements
 * and totalPages describe the whole result set.
 */
package org.cydano.wallet.entity.rsponse;

import org.cydano.wallet.entity.NftItemEntity;

import java.util.List;

/**
 * A page of the NFTs of a collection.
 */
public class NftCollDetailListResponse {

  private boolean flag;
  private String message;
  private DataBean data;

  public boolean isFlag() {
    return flag;
  }

  public String getMessage() {
    return message;
  }

  public DataBean getData() {
    return data;
  }

  public static class DataBean {

    private List<NftItemEntity> content;
    private int totalElements;
    /**
     * With 45 items at 20 per page, totalElements is 45 and totalPages is 3.
     */
    private int totalPages;

    public List<NftItemEntity> getContent() {
      return content;
    }

    public int getTotalElements() {
      return totalElements;
    }

    public int getTotalPages() {
      return totalPages;
    }
  }
}
