/*
 * Stores one visited page with the path of its saved icon and a display timestamp. The full
 * constructor loads rows, and the empty one with setters builds new ones.
 */
package org.cydano.wallet.entity;

/**
 * A web page visited from the browser, with its saved icon.
 */
public class SearchHistoryEntity extends BaseEntity {

  /**
   * Null until the row is saved.
   */
  private Long id; // autoincrement
  private String url;
  /**
   * Only the path is stored here; the PNG itself lives on disk.
   */
  private String iconPath; // PNG file under Constant.TEMPDIR
  /**
   * A string in month-first order, so text order is not time order across years: "01-05-2025"
   * sorts before "12-01-2024".
   */
  private String createTime; // MM-dd-yyyy HH:mm:ss

  public SearchHistoryEntity(Long id, String url, String iconPath, String createTime) {
    this.id = id;
    this.url = url;
    this.iconPath = iconPath;
    this.createTime = createTime;
  }

  public SearchHistoryEntity() {
  }

  public Long getId() {
    return id;
  }

  public void setId(Long id) {
    this.id = id;
  }

  public String getUrl() {
    return url;
  }

  public void setUrl(String url) {
    this.url = url;
  }

  public String getIconPath() {
    return iconPath;
  }

  public void setIconPath(String iconPath) {
    this.iconPath = iconPath;
  }

  public String getCreateTime() {
    return createTime;
  }

  public void setCreateTime(String createTime) {
    this.createTime = createTime;
  }
}
