/*
 * Holds a system message and picks its list layout from whether an image URL is present. There is
 * no getter for the URL, so only the item type reveals it.
 */
package org.cydano.wallet.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A system message; with an image url it uses the image layout (item type 1).
 */
public class SystemMsgEntity implements MultiItemEntity {

  private String title;
  private String content;
  private String time;
  private String imageUrl;

  /**
   * Null and empty both give 0, the text layout. Any other string, even a single space, gives 1.
   */
  @Override
  public int getItemType() {
    return imageUrl == null || imageUrl.isEmpty() ? 0 : 1;
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public String getContent() {
    return content;
  }

  public void setContent(String content) {
    this.content = content;
  }

  public String getTime() {
    return time;
  }

  public void setTime(String time) {
    this.time = time;
  }

  public void setImageUrl(String imageUrl) {
    this.imageUrl = imageUrl;
  }
}
