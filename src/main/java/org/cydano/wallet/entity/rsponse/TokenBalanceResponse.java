/*
 * Wraps an address's token balances and reuses each entry to carry a transfer. The reply fills id,
 * name and balance, and callers then set price, addresses, amount, instance, remark and fee before
 * passing the object on. Only DataBean is Serializable; the outer response is not.
 */
package org.cydano.wallet.entity.rsponse;

import java.io.Serializable;
import java.util.List;

/**
 * Token balances of an address. DataBean also carries a transfer through the screens.
 */
public class TokenBalanceResponse {

  private boolean flag;
  private List<DataBean> data;

  public boolean isFlag() {
    return flag;
  }

  public List<DataBean> getData() {
    return data;
  }

  public static class DataBean implements Serializable {

    private String tokenId;
    private String tokenName;
    /**
     * A string like the other reply fields, so "3.2" has to become 3.2 before it can be compared
     * with a quantity of 5.0.
     */
    private String tokenBalance;
    /**
     * price, quantity and the two fee doubles are floating point, so their products are
     * approximate.
     */
    private double price; // client-side from here on
    private String fromAddress;
    private String toAddress;
    private double quantity;
    private long instanceId;
    private String instanceName;
    /**
     * The class holds this text as is and never parses it.
     */
    private String remark; // JSON of a TxContext
    /**
     * The fee appears both as doubles here and as an atomic-unit long below. The class does not
     * derive one from the other, so each has to be set on its own.
     */
    private double feeQuantity;
    private double feePrice;
    /**
     * A long, so the amount is exact and cannot hold a fraction of an atomic unit.
     */
    private long fee; // atomic units

    public String getTokenId() {
      return tokenId;
    }

    public void setTokenId(String tokenId) {
      this.tokenId = tokenId;
    }

    public String getTokenName() {
      return tokenName;
    }

    public void setTokenName(String tokenName) {
      this.tokenName = tokenName;
    }

    public String getTokenBalance() {
      return tokenBalance;
    }

    public void setTokenBalance(String tokenBalance) {
      this.tokenBalance = tokenBalance;
    }

    public double getPrice() {
      return price;
    }

    public void setPrice(double price) {
      this.price = price;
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

    public void setToAddress(String toAddress) {
      this.toAddress = toAddress;
    }

    public double getQuantity() {
      return quantity;
    }

    public void setQuantity(double quantity) {
      this.quantity = quantity;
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

    public String getRemark() {
      return remark;
    }

    public void setRemark(String remark) {
      this.remark = remark;
    }

    public double getFeeQuantity() {
      return feeQuantity;
    }

    public void setFeeQuantity(double feeQuantity) {
      this.feeQuantity = feeQuantity;
    }

    public double getFeePrice() {
      return feePrice;
    }

    public void setFeePrice(double feePrice) {
      this.feePrice = feePrice;
    }

    public long getFee() {
      return fee;
    }

    public void setFee(long fee) {
      this.fee = fee;
    }
  }
}
