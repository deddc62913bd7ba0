/*
 * Read-only holder for a boolean flag plus a DataBean with an int version number, an int
 * force-update marker, version text and an app URL. Fields stay at their defaults unless filled
 * reflectively.
 */
package org.cydano.wallet.entity.rsponse;

/**
 * The newest app version.
 */
public class VersionInfoResponse {

  private boolean flag;
  private DataBean data;

  public boolean isFlag() {
    return flag;
  }

  public DataBean getData() {
    return data;
  }

  public static class DataBean {

    private int versionNumber; // 138 is v1.3.8
    private int forceUpdate; // 1 forces the update
    private String versionInfo;
    private String appUrl;

    public int getVersionNumber() {
      return versionNumber;
    }

    public int getForceUpdate() {
      return forceUpdate;
    }

    public String getVersionInfo() {
      return versionInfo;
    }

    public String getAppUrl() {
      return appUrl;
    }
  }
}
