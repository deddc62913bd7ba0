/*
 * Wraps one page of an address's transactions for one token. Each entry comes from the reply
 * except two fields the client fills, which let an entry mark itself as pending and point to a
 * local id. Entries are Serializable, so a single transaction can be handed on whole.
 */
package org.cydano.wallet.entity.rsponse;

import java.io.Serializable;
import java.util.List;

/**
 * A page of an address's transactions of one token.
 */
public class TransactionFlowResponse {

  private boolean flag;
  private String message;
  private DataBean data;

  public boolean isFlag() {
    return flag;
  }

  public String getMessage() {
    return message;
  }

  public DataBean getData() {
    return data;
  }

  public static class DataBean {

    private List<ContentBean> content;
    /**
     * Counts pages of this token's transactions as the reply gives them; entries flagged pending
     * on the client do not change it.
     */
    private int totalPages;

    public List<ContentBean> getContent() {
      return content;
    }

    public int getTotalPages() {
      return totalPages;
    }

    public static class ContentBean implements Serializable {

      private String hash;
      private String txTime;
      private String fromAddress;
      private String toAddress;
      private String tokenSymbol;
      private String remark; // non-empty when failed
      /**
       * amount and fee are doubles, so 0.1 + 0.2 comes out as 0.30000000000000004 unless
       * formatted.
       */
      private double amount;
      private double fee;
      /**
       * An int with no meanings defined in this class.
       */
      private int status;
      /**
       * A parsed row reads as not pending with pendingId 0 until a caller sets them.
       */
      private boolean pending; // client-side
      private long pendingId; // client-side

      public String getHash() {
        return hash;
      }

      /**
       * Only hash, txTime and fromAddress have setters, so those are the fields a client-side
       * entry can fill by hand; toAddress, amount and the rest cannot be set.
       */
      public void setHash(String hash) {
        this.hash = hash;
      }

      public String getTxTime() {
        return txTime;
      }

      public void setTxTime(String txTime) {
        this.txTime = txTime;
      }

      public String getFromAddress() {
        return fromAddress;
      }

      public void setFromAddress(String fromAddress) {
        this.fromAddress = fromAddress;
      }

      public String getToAddress() {
        return toAddress;
      }

      public String getTokenSymbol() {
        return tokenSymbol;
      }

      public String getRemark() {
        return remark;
      }

      public double getAmount() {
        return amount;
      }

      public double getFee() {
        return fee;
      }

      public int getStatus() {
        return status;
      }

      public boolean isPending() {
        return pending;
      }

      public void setPending(boolean pending) {
        this.pending = pending;
      }

      public long getPendingId() {
        return pendingId;
      }

      public void setPendingId(long pendingId) {
        this.pendingId = pendingId;
      }
    }
  }
}
