/*
 * Holds a contact's name and address, with getters only.
 */
package org.cydano.wallet.entity;

/**
 * A contact row.
 */
public class ContactsEntity {

  private String name;
  private String address;

  public String getName() {
    return name;
  }

  public String getAddress() {
    return address;
  }
}
