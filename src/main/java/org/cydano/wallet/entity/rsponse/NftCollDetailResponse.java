/*
 * Describes one NFT collection: its name, contract, symbols, description, supply and holder
 * counts, and a nested block of cover icon and social links. Both nested types are Serializable,
 * so the data part can be serialized on its own while the outer wrapper with flag and message
 * cannot.
 */
package org.cydano.wallet.entity.rsponse;

import java.io.Serializable;

/**
 * An NFT collection.
 */
public class NftCollDetailResponse {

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

  /**
   * Serializable, as is NftCollDetail below. A field whose type were not Serializable would make
   * serialization fail at run time with NotSerializableException.
   */
  public static class DataBean implements Serializable {

    private String nftCollName;
    private String nftCollProtocol;
    private String nftCollContractAddress;
    /**
     * Kept as a string, so a price such as "0.05" keeps its digits and is parsed only where it is
     * used.
     */
    private String nftCollFloorPrice;
    private String nftCollTokenSymbol;
    private String mintTokenSymbol;
    private String nftCollAbout;
    /**
     * Ints that read 0 when unset, so an empty collection and a missing count look the same.
     */
    private int nftCollTotalSupply;
    private int nftCollHolderTotal;
    /**
     * Null when the reply has no cover block, so check it before reading the icon or links.
     * NftCollResponse reuses this type for each collection it lists.
     */
    private NftCollDetail nftCollCover;

    public String getNftCollName() {
      return nftCollName;
    }

    public String getNftCollProtocol() {
      return nftCollProtocol;
    }

    public String getNftCollContractAddress() {
      return nftCollContractAddress;
    }

    public String getNftCollFloorPrice() {
      return nftCollFloorPrice;
    }

    public String getNftCollTokenSymbol() {
      return nftCollTokenSymbol;
    }

    public String getMintTokenSymbol() {
      return mintTokenSymbol;
    }

    public String getNftCollAbout() {
      return nftCollAbout;
    }

    public int getNftCollTotalSupply() {
      return nftCollTotalSupply;
    }

    public int getNftCollHolderTotal() {
      return nftCollHolderTotal;
    }

    public NftCollDetail getNftCollCover() {
      return nftCollCover;
    }

    /**
     * Every field is a plain string with no checks, so any of them may be null or empty.
     */
    public static class NftCollDetail implements Serializable {

      private String coverIcon;
      private String websiteUrl;
      private String emailUrl;
      private String twitterUrl;
      private String telegramUrl;
      private String facebookUrl;
      private String mediumUrl;
      private String linkinUrl;
      private String instagramUrl;

      public String getCoverIcon() {
        return coverIcon;
      }

      public String getWebsiteUrl() {
        return websiteUrl;
      }

      public String getEmailUrl() {
        return emailUrl;
      }

      public String getTwitterUrl() {
        return twitterUrl;
      }

      public String getTelegramUrl() {
        return telegramUrl;
      }

      public String getFacebookUrl() {
        return facebookUrl;
      }

      public String getMediumUrl() {
        return mediumUrl;
      }

      public String getLinkinUrl() {
        return linkinUrl;
      }

      public String getInstagramUrl() {
        return instagramUrl;
      }
    }
  }
}
