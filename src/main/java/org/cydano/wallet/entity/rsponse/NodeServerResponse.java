/*
 * Wraps one page of nodes. Each read-only entry pairs a wallet address with a miner address and
 * lists the instances the node maintains, each by symbol and role.
 */
package org.cydano.wallet.entity.rsponse;

import java.util.List;

/**
 * A page of merged-mining nodes.
 */
public class NodeServerResponse {

  private boolean flag;
  private DataBean data;

  public boolean isFlag() {
    return flag;
  }

  public DataBean getData() {
    return data;
  }

  public static class DataBean {

    private List<ContentBean> content;
    /**
     * Counts pages of nodes, not of maintain entries.
     */
    private int totalPages;

    public List<ContentBean> getContent() {
      return content;
    }

    public int getTotalPages() {
      return totalPages;
    }

    public static class ContentBean {

      private String walletAddress;
      private String minerAddress;
      /**
       * One entry per maintained instance, so a node serving two instances carries two
       * MaintainListBean items.
       */
      private List<MaintainListBean> maintainList;

      public String getWalletAddress() {
        return walletAddress;
      }

      public String getMinerAddress() {
        return minerAddress;
      }

      public List<MaintainListBean> getMaintainList() {
        return maintainList;
      }

      public static class MaintainListBean {

        private String instanceSymbol;
        /**
         * A string, so this class does not limit roles to a fixed set.
         */
        private String nodeRole;

        public String getInstanceSymbol() {
          return instanceSymbol;
        }

        public String getNodeRole() {
          return nodeRole;
        }
      }
    }
  }
}
