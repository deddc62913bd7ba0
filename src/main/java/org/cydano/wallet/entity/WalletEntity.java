/*
 * Carries one wallet's record plus a few values that exist only in memory. The fifteen-argument
 * constructor sets every field from id through groupId, while totalAsset, totalPrice and isSelect
 * start at 0, 0 and false and are filled later through setters. The key material fields
 * originalData, identityData, ivData and keySalt are only stored and returned as Strings; no
 * encryption or decoding happens in this class.
 */
package org.cydano.wallet.entity;

public class WalletEntity extends BaseEntity {
  /**
   * Boxed Long, so it can be null until an id is assigned.
   */
  private Long id; //id，自动增加
  private String name; // 钱包名
  private String address;  // 钱包地址
  private String remark;// 钱包别名
  /**
   * Both timestamps are Strings, so their format is whatever the caller writes; this class does no
   * parsing or ordering.
   */
  private String addTime;// 创建时间
  private String updateTime;// 修改时间
  private String originalData;// 原始数据:privateKey等(keystore)/私钥/助记词(根据钱包类型存储不同的数据)
  private String identityData;// 用固定的key加密originalData之后的数据
  private String ivData; // 生成私钥时使用的参数，用于生成originalData的AES加密向量(Hex)；
  /**
   * isMainWallet and IsByKey are int flags rather than booleans, and this class gives no meaning
   * to particular values.
   */
  private int isMainWallet; //是否是主链钱包
  private int IsByKey; //是否是用Key创建
  private String minerAddress; //矿工地址
  private String keySalt; //加密私钥的salt值,(MPC加密私钥时使用的salt值,用来与keystore中的nonce值一起构成aes加密的key)
  private int walletType; //钱包类型(0:助记词钱包(默认);1:私钥钱包;2:MPC钱包(跟keyStore钱包一样))
  private long groupId; //所属钱包分组id
  /**
   * totalAsset and totalPrice are not constructor arguments, so they read 0.0 until setTotalAsset
   * and setTotalPrice are called.
   */
  private double totalAsset; //钱包总资产
  private double totalPrice; //钱包总资产价格
  private boolean isSelect; //钱包是否选中

  /**
   * Constructor to create WalletEntity
   */
  public WalletEntity(Long id, String name, String address, String remark, String addTime, String updateTime, String originalData,
                      String identityData, String ivData, int isMainWallet, int IsByKey, String minerAddress, String keySalt, int walletType, long groupId) {
    this.id = id;
    this.name = name;
    this.address = address;
    this.remark = remark;
    this.addTime = addTime;
    this.updateTime = updateTime;
    this.originalData = originalData;
    this.identityData = identityData;
    this.ivData = ivData;
    this.isMainWallet = isMainWallet;
    this.IsByKey = IsByKey;
    this.minerAddress = minerAddress;
    this.keySalt = keySalt;
    this.walletType = walletType;
    this.groupId = groupId;
  }

  /**
   * Leaves every field at its default: null for id and the Strings, 0 for the numbers, and false
   * for isSelect.
   */
  public WalletEntity() {
  }

  public Long getId() {
    return this.id;
  }

  public void setId(Long id) {
    this.id = id;
  }

  public String getName() {
    return this.name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getAddress() {
    return this.address;
  }

  public void setAddress(String address) {
    this.address = address;
  }

  public String getRemark() {
    return this.remark;
  }

  public void setRemark(String remark) {
    this.remark = remark;
  }

  public String getAddTime() {
    return this.addTime;
  }

  public void setAddTime(String addTime) {
    this.addTime = addTime;
  }

  public String getUpdateTime() {
    return this.updateTime;
  }

  public void setUpdateTime(String updateTime) {
    this.updateTime = updateTime;
  }

  public String getOriginalData() {
    return this.originalData;
  }

  public void setOriginalData(String originalData) {
    this.originalData = originalData;
  }

  public String getIdentityData() {
    return this.identityData;
  }

  public void setIdentityData(String identityData) {
    this.identityData = identityData;
  }

  public String getIvData() {
    return this.ivData;
  }

  public void setIvData(String ivData) {
    this.ivData = ivData;
  }

  public int getIsMainWallet() {
    return this.isMainWallet;
  }

  public void setIsMainWallet(int isMainWallet) {
    this.isMainWallet = isMainWallet;
  }

  public int getIsByKey() {
    return this.IsByKey;
  }

  public void setIsByKey(int IsByKey) {
    this.IsByKey = IsByKey;
  }

  public String getMinerAddress() {
    return this.minerAddress;
  }

  public void setMinerAddress(String minerAddress) {
    this.minerAddress = minerAddress;
  }

  public String getKeySalt() {
    return this.keySalt;
  }

  public void setKeySalt(String keySalt) {
    this.keySalt = keySalt;
  }

  public int getWalletType() {
    return this.walletType;
  }

  public void setWalletType(int walletType) {
    this.walletType = walletType;
  }

  public long getGroupId() {
    return this.groupId;
  }

  public void setGroupId(long groupId) {
    this.groupId = groupId;
  }

  public double getTotalAsset() {
    return this.totalAsset;
  }

  public void setTotalAsset(double totalAsset) {
    this.totalAsset = totalAsset;
  }

  public double getTotalPrice() {
    return this.totalPrice;
  }

  public void setTotalPrice(double totalPrice) {
    this.totalPrice = totalPrice;
  }

  public boolean isSelect() {
    return isSelect;
  }

  /**
   * Only changes the in-memory selection flag; nothing else in this class reacts to it.
   */
  public void setSelect(boolean select) {
    isSelect = select;
  }
}
