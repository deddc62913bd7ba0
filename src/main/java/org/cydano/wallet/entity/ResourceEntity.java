/*
 * Pairs a banner image resource id with its link URL. Both are set at construction and can be
 * replaced through the setters.
 */
package org.cydano.wallet.entity;

/**
 * Banner资源
 * 1.resIconId为图片资源id
 * 2.url为banner链接
 */
public class ResourceEntity {

  private int resIconId;
  private String url;

  public ResourceEntity(int resIconId, String url) {
    this.resIconId = resIconId;
    this.url = url;
  }

  public int getResIconId() {
    return resIconId;
  }

  public void setResIconId(int resIconId) {
    this.resIconId = resIconId;
  }

  public String getUrl() {
    return url;
  }

  public void setUrl(String url) {
    this.url = url;
  }

}
