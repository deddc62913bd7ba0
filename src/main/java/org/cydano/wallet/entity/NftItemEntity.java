/*
 * Describes one NFT item for a list adapter: its collection, images, token id, symbol, protocol,
 * attribute list, and UI flags for selection and display style. Because it implements
 * MultiItemEntity, the adapter gets its view type from getItemType, which depends only on
 * showType; the separate type field plays no part in that choice. The attribute list is typed as
 * NftItemAttrEntity, and the nested NftItemAttrListBean repeats those same four attribute fields.
 */
package org.cydano.wallet.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * NFT详情
 */
public class NftItemEntity implements Serializable, MultiItemEntity {

  private long instanceId; //实例ID
  private long nftCollId; //NFT合集ID
  private String nftCollName; //NFT合集名称
  private String coverIcon; //NFT封面图标
  private String nftItemImageUrl; //NFT详情图片地址
  private long nftItemId; //NFT详情ID
  private String nftItemName; //NFT详情名称
  private long nftItemTokenId; //NFT详情Token ID
  private String nftItemTokenSymbol; //NFT详情Token符号
  private String nftItemProtocol; //NFT详情协议
  private int showType; //当前显示样式，为1时item类型为1，否则为0
  private int type;  //类型
  private boolean select;  //是否选中
  private List<NftItemAttrEntity> nftItemAttrList; //NFT详情属性

  public long getInstanceId() {
    return instanceId;
  }

  public void setInstanceId(long instanceId) {
    this.instanceId = instanceId;
  }

  public long getNftCollId() {
    return nftCollId;
  }

  /**
   * The int argument is widened into the long field, so ids set through this method lie within the
   * int range.
   */
  public void setNftCollId(int nftCollId) {
    this.nftCollId = nftCollId;
  }

  public String getNftCollName() {
    return nftCollName;
  }

  public void setNftCollName(String nftCollName) {
    this.nftCollName = nftCollName;
  }

  public String getCoverIcon() {
    return coverIcon;
  }

  public void setCoverIcon(String coverIcon) {
    this.coverIcon = coverIcon;
  }

  public String getNftItemImageUrl() {
    return nftItemImageUrl;
  }

  public void setNftItemImageUrl(String nftItemImageUrl) {
    this.nftItemImageUrl = nftItemImageUrl;
  }

  public long getNftItemId() {
    return nftItemId;
  }

  /**
   * As with setNftCollId, the int argument is widened into the long field.
   */
  public void setNftItemId(int nftItemId) {
    this.nftItemId = nftItemId;
  }

  public String getNftItemName() {
    return nftItemName;
  }

  public void setNftItemName(String nftItemName) {
    this.nftItemName = nftItemName;
  }

  public long getNftItemTokenId() {
    return nftItemTokenId;
  }

  public void setNftItemTokenId(long nftItemTokenId) {
    this.nftItemTokenId = nftItemTokenId;
  }

  public String getNftItemTokenSymbol() {
    return nftItemTokenSymbol;
  }

  public void setNftItemTokenSymbol(String nftItemTokenSymbol) {
    this.nftItemTokenSymbol = nftItemTokenSymbol;
  }

  public String getNftItemProtocol() {
    return nftItemProtocol;
  }

  public void setNftItemProtocol(String nftItemProtocol) {
    this.nftItemProtocol = nftItemProtocol;
  }

  public int getShowType() {
    return showType;
  }

  public void setShowType(int showType) {
    this.showType = showType;
  }

  public int getType() {
    return type;
  }

  public void setType(int type) {
    this.type = type;
  }

  public boolean isSelect() {
    return select;
  }

  public void setSelect(boolean select) {
    this.select = select;
  }

  /**
   * Returns the stored list itself, so changes made through it show up in this item. It is null
   * until setNftItemAttrList is called.
   */
  public List<NftItemAttrEntity> getNftItemAttrList() {
    return nftItemAttrList;
  }

  public void setNftItemAttrList(List<NftItemAttrEntity> nftItemAttrList) {
    this.nftItemAttrList = nftItemAttrList;
  }

  /**
   * Maps showType to the adapter view type: showType 1 gives 1, and any other value, for example 0
   * or 2, gives 0.
   */
  @Override
  public int getItemType() {
    if (showType == 1) {
      return 1;
    }
    return 0;
  }

  /**
   * Has the same four fields and accessors as NftItemAttrEntity, as a nested static class. It is
   * not the element type of nftItemAttrList.
   */
  public static class NftItemAttrListBean implements Serializable {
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
}
