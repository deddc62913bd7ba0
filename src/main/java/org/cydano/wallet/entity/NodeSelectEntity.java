/*
 * Pairs a node name with a selected flag for one picker entry; they start null and false.
 */
package org.cydano.wallet.entity;

/**
 * A node choice in a picker.
 */
public class NodeSelectEntity {

  private String nodeName;
  private boolean select;

  public String getNodeName() {
    return nodeName;
  }

  public void setNodeName(String nodeName) {
    this.nodeName = nodeName;
  }

  public boolean isSelect() {
    return select;
  }

  public void setSelect(boolean select) {
    this.select = select;
  }
}
