/*
 * Links one transaction hash to a wallet address and a token id. The full constructor rebuilds a
 * stored row, and the empty constructor plus setters builds a new one.
 */
package org.cydano.wallet.entity;

/**
 * A transaction of one asset of a wallet, kept locally.
 */
public class AssetTransactionRecordEntity extends BaseEntity {

  /**
   * Boxed Long, so it reads null until the store assigns a value on save.
   */
  private Long id; // autoincrement
  private String hash;
  private String walletAddress;
  /**
   * Primitive, so an entity made with the empty constructor starts at token id 0.
   */
  private long tokenId;

  public AssetTransactionRecordEntity(Long id, String hash, String walletAddress, long tokenId) {
    this.id = id;
    this.hash = hash;
    this.walletAddress = walletAddress;
    this.tokenId = tokenId;
  }

  public AssetTransactionRecordEntity() {
  }

  public Long getId() {
    return id;
  }

  public void setId(Long id) {
    this.id = id;
  }

  public String getHash() {
    return hash;
  }

  public void setHash(String hash) {
    this.hash = hash;
  }

  public String getWalletAddress() {
    return walletAddress;
  }

  public void setWalletAddress(String walletAddress) {
    this.walletAddress = walletAddress;
  }

  public long getTokenId() {
    return tokenId;
  }

  public void setTokenId(long tokenId) {
    this.tokenId = tokenId;
  }
}
