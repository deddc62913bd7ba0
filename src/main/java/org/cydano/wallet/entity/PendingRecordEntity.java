/*
 * Stores a sent transaction together with its hash, wallet, token and instance so it can be shown
 * before the chain settles it. The full constructor loads stored rows, and the empty constructor
 * with setters builds new ones.
 */
package org.cydano.wallet.entity;

/**
 * A broadcast transaction kept until the chain reports its final status.
 */
public class PendingRecordEntity extends BaseEntity {

  private Long id; // autoincrement
  private String hash;
  /**
   * addTime is the display form, and createTime below is the numeric form that sorts and subtracts
   * directly. For example, a record is 60000 ms old when now minus createTime is 60000.
   */
  private String addTime; // MM-dd-yyyy HH:mm:ss
  private long createTime; // millis
  /**
   * Only 0 has a meaning given here, and records built with the empty constructor start at it.
   */
  private int status; // 0 pending
  /**
   * The setter does not reject codes outside 0 to 4.
   */
  private int transactionType; // 0 transfer, 1 cross-instance, 2 deploy token, 3 NFT, 4 web/authorize
  /**
   * instanceId and tokenId are primitives that read 0 when unset, so 0 cannot tell an unset id
   * from a real id 0.
   */
  private long instanceId;
  private String instanceName;
  private String walletAddress;
  private long tokenId;
  private String tokenName;

  public PendingRecordEntity(Long id, String hash, String addTime, long createTime, int status, int transactionType, long instanceId, String instanceName, String walletAddress, long tokenId, String tokenName) {
    this.id = id;
    this.hash = hash;
    this.addTime = addTime;
    this.createTime = createTime;
    this.status = status;
    this.transactionType = transactionType;
    this.instanceId = instanceId;
    this.instanceName = instanceName;
    this.walletAddress = walletAddress;
    this.tokenId = tokenId;
    this.tokenName = tokenName;
  }

  public PendingRecordEntity() {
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

  public String getAddTime() {
    return addTime;
  }

  public void setAddTime(String addTime) {
    this.addTime = addTime;
  }

  public long getCreateTime() {
    return createTime;
  }

  public void setCreateTime(long createTime) {
    this.createTime = createTime;
  }

  public int getStatus() {
    return status;
  }

  public void setStatus(int status) {
    this.status = status;
  }

  public int getTransactionType() {
    return transactionType;
  }

  public void setTransactionType(int transactionType) {
    this.transactionType = transactionType;
  }

  public long getInstanceId() {
    return instanceId;
  }

  public void setInstanceId(long instanceId) {
    this.instanceId = instanceId;
  }

  public String getInstanceName() {
    return instanceName;
  }

  public void setInstanceName(String instanceName) {
    this.instanceName = instanceName;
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

  public String getTokenName() {
    return tokenName;
  }

  public void setTokenName(String tokenName) {
    this.tokenName = tokenName;
  }
}
