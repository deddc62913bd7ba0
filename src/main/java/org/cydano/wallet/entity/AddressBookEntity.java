/*
 * A plain data holder for an address-book row. Every field has a getter and a setter. The two
 * constructors give either a fully filled row or an empty one to be filled through the setters.
 * Times are kept as strings, not parsed dates.
 */
package org.cydano.wallet.entity;

/**
 * An address-book row: a named address the user can pick as a payee.
 */
public class AddressBookEntity extends BaseEntity {

  /**
   * Boxed so it can stay null until a value is assigned; the no-argument constructor leaves it
   * null.
   */
  private Long id; // autoincrement
  private String name;
  private String address;
  private String remark;
  private String addTime; // MM/dd/yyyy HH:mm:ss
  /**
   * No setter touches updateTime; callers must set it themselves when they change a row.
   */
  private String updateTime;

  public AddressBookEntity(Long id, String name, String address, String remark, String addTime, String updateTime) {
    this.id = id;
    this.name = name;
    this.address = address;
    this.remark = remark;
    this.addTime = addTime;
    this.updateTime = updateTime;
  }

  public AddressBookEntity() {
  }

  public Long getId() {
    return id;
  }

  public void setId(Long id) {
    this.id = id;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getAddress() {
    return address;
  }

  public void setAddress(String address) {
    this.address = address;
  }

  public String getRemark() {
    return remark;
  }

  public void setRemark(String remark) {
    this.remark = remark;
  }

  public String getAddTime() {
    return addTime;
  }

  public void setAddTime(String addTime) {
    this.addTime = addTime;
  }

  public String getUpdateTime() {
    return updateTime;
  }

  public void setUpdateTime(String updateTime) {
    this.updateTime = updateTime;
  }
}
