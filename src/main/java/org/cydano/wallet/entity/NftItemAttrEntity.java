/*
 * Serializable holder for one NFT attribute: the token id it belongs to, a key and value pair, and
 * a share kept as text rather than a number.
 */
package org.cydano.wallet.entity;

import java.io.Serializable;

/**
 * NFT详情属性
 */
public class NftItemAttrEntity implements Serializable {
  /**
   * Declared as int, while NftItemEntity keeps its token id as a long, so only values within the
   * int range can be carried here.
   */
  private int nftItemTokenId;  //nftItemTokenId
  private String nftItemAttrKey;//NFT详情属性key
  private String nftItemAttrValue;//NFT详情属性value
  private String nftItemAttrPercent;//NFT详情属性占比

  public int getNftItemTokenId() {
    return nftItemTokenId;
  }

  public void setNftItemTokenId(int nftItemTokenId) {
    this.nftItemTokenId = nftItemTokenId;
  }

  public String getNftItemAttrKey() {
    return nftItemAttrKey;
  }

  public void setNftItemAttrKey(String nftItemAttrKey) {
    this.nftItemAttrKey = nftItemAttrKey;
  }

  public String getNftItemAttrValue() {
    return nftItemAttrValue;
  }

  public void setNftItemAttrValue(String nftItemAttrValue) {
    this.nftItemAttrValue = nftItemAttrValue;
  }

  public String getNftItemAttrPercent() {
    return nftItemAttrPercent;
  }

  public void setNftItemAttrPercent(String nftItemAttrPercent) {
    this.nftItemAttrPercent = nftItemAttrPercent;
  }
}
