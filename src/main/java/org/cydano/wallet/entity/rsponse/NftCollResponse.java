/*
 * Wraps one page of the collections an address holds. Each entry carries the collection's cover
 * and name, a count of its items the address owns, and those items. The cover type comes from
 * NftCollDetailResponse, so one set of link getters serves both replies.
 */
package org.cydano.wallet.entity.rsponse;

import org.cydano.wallet.entity.NftItemEntity;

import java.util.List;

/**
 * A page of the NFT collections an address holds.
 */
public class NftCollResponse {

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

    private List<ContentBean> content;
    /**
     * Counts pages of collections, not of items inside them.
     */
    private int totalPages;

    public List<ContentBean> getContent() {
      return content;
    }

    public int getTotalPages() {
      return totalPages;
    }

    public static class ContentBean {

      private NftCollDetailResponse.DataBean.NftCollDetail nftCollCover;
      private String nftCollName;
      /**
       * Held apart from nftItemList, and the class does not keep the two in step.
       */
      private int accountNftItemTotal;
      private List<NftItemEntity> nftItemList;

      public NftCollDetailResponse.DataBean.NftCollDetail getNftCollCover() {
        return nftCollCover;
      }

      public String getNftCollName() {
        return nftCollName;
      }

      public int getAccountNftItemTotal() {
        return accountNftItemTotal;
      }

      public List<NftItemEntity> getNftItemList() {
        return nftItemList;
      }
    }
  }
}
