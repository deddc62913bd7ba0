/*
 * Holds a user-defined node entry: an id, a network name, a scan link, a node link, and a
 * selection marker kept as a String. The four-argument constructor sets everything except
 * selectNode, which stays null until setSelectNode is called.
 */
package org.cydano.wallet.entity;

/**
 * NodeEntity,自定义node
 */
public class NodeEntity extends BaseEntity{

  /**
   * Boxed Long, so it can be null until an id is assigned.
   */
  private Long id; //id，自动增加
  private String networkName; //节点名称
  private String scanUrl; // 扫描链接
  private String nodeUrl;  //节点链接
  private String selectNode; //是否选择节点名称

  public NodeEntity(Long id, String networkName, String scanUrl, String nodeUrl) {
    this.id = id;
    this.networkName = networkName;
    this.scanUrl = scanUrl;
    this.nodeUrl = nodeUrl;
  }

  public NodeEntity() {
  }

  public Long getId() {
    return id;
  }

  public void setId(Long id) {
    this.id = id;
  }

  public String getNetworkName() {
    return networkName;
  }

  public void setNetworkName(String networkName) {
    this.networkName = networkName;
  }

  public String getScanUrl() {
    return scanUrl;
  }

  public void setScanUrl(String scanUrl) {
    this.scanUrl = scanUrl;
  }

  public String getNodeUrl() {
    return nodeUrl;
  }

  public void setNodeUrl(String nodeUrl) {
    this.nodeUrl = nodeUrl;
  }

  public String getSelectNode() {
    return selectNode;
  }

  public void setSelectNode(String selectNode) {
    this.selectNode = selectNode;
  }

}
