/*
 * Stores a message-center row and tells a multi-type list adapter which layout to use. getItemType
 * returns msgType as is, so the message type and the view type are the same number.
 */
package org.cydano.wallet.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A message-center row: a transfer notification (msgType 0) or a system message (1).
 */
public class MessageCenterEntity extends BaseEntity implements MultiItemEntity {

  private Long id; // autoincrement
  private String title;
  private String content;
  private String addTime;
  private int msgType;
  /**
   * An int, not a boolean, so callers compare with 0 and 1; the setter rejects no other value.
   */
  private int isRead; // 0 unread, 1 read

  public MessageCenterEntity(Long id, String title, String content, String addTime, int msgType, int isRead) {
    this.id = id;
    this.title = title;
    this.content = content;
    this.addTime = addTime;
    this.msgType = msgType;
    this.isRead = isRead;
  }

  public MessageCenterEntity() {
  }

  public Long getId() {
    return id;
  }

  public void setId(Long id) {
    this.id = id;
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

  public String getAddTime() {
    return addTime;
  }

  public void setAddTime(String addTime) {
    this.addTime = addTime;
  }

  public int getMsgType() {
    return msgType;
  }

  public void setMsgType(int msgType) {
    this.msgType = msgType;
  }

  public int getIsRead() {
    return isRead;
  }

  public void setIsRead(int isRead) {
    this.isRead = isRead;
  }

  /**
   * Type 0 gives the transfer layout and 1 the system layout. Any other msgType is passed on
   * unchanged as the view type.
   */
  @Override
  public int getItemType() {
    return msgType;
  }
}
