package org.cydano.wallet.entity;

/**
 * A wallet group. Only id, groupName and addTime are stored.
 */
public class GroupEntity extends BaseEntity {

  private Long id; // autoincrement; 0 is the unsaved default group
  private String groupName;
  private String addTime; // MM-dd-yyyy HH:mm:ss
  private int walletCount; // not stored: counted for display

  public GroupEntity(Long id, String groupName, String addTime) {
    this.id = id;
    this.groupName = groupName;
    this.addTime = addTime;
  }

  public GroupEntity() {
  }

  public Long getId() {
    return id;
  }

  public void setId(Long id) {
    this.id = id;
  }

  public String getGroupName() {
    return groupName;
  }

  public void setGroupName(String groupName) {
    this.groupName = groupName;
  }

  public String getAddTime() {
    return addTime;
  }

  public void setAddTime(String addTime) {
    this.addTime = addTime;
  }

  public int getWalletCount() {
    return walletCount;
  }

  public void setWalletCount(int walletCount) {
    this.walletCount = walletCount;
  }
}
