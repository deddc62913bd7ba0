/*
 * Nests the instance list one level down under data, reusing InstanceEntity so each item already
 * carries a selection flag.
 */
package org.cydano.wallet.entity.rsponse;

import org.cydano.wallet.entity.InstanceEntity;

import java.util.List;

/**
 * The chain instances.
 */
public class InstanceResponse {

  private boolean flag;
  private DataBean data;

  public boolean isFlag() {
    return flag;
  }

  public DataBean getData() {
    return data;
  }

  public static class DataBean {

    /**
     * Stays null unless filled, so check it before iterating.
     */
    private List<InstanceEntity> instanceList;

    public List<InstanceEntity> getInstanceList() {
      return instanceList;
    }
  }
}
