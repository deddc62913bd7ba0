/*
 * Wraps a single NFT in data alongside a flag and a message; data stays null if nothing fills it.
 */
package org.cydano.wallet.entity.rsponse;

import org.cydano.wallet.entity.NftItemEntity;

/**
 * One NFT.
 */
public class NtfItemResponse {

  private boolean flag;
  private String message;
  private NftItemEntity data;

  public boolean isFlag() {
    return flag;
  }

  public String getMessage() {
    return message;
  }

  public NftItemEntity getData() {
    return data;
  }
}
