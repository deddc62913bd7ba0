/*
 * Lists coin quotes, each with an icon string, name, price and change. The outer and nested
 * classes are both Serializable, so the whole reply can be cached.
 */
package org.cydano.wallet.entity.rsponse;

import java.io.Serializable;
import java.util.List;

/**
 * Coin prices; Serializable because OkGo caches it.
 */
public class QuoteResponse implements Serializable {

  private List<DataBean> data;

  public List<DataBean> getData() {
    return data;
  }

  public static class DataBean implements Serializable {

    private String coinIcon;
    private String coinName;
    /**
     * A double, so price times quantity gives the value directly: 2.5 × 4 = 10.
     */
    private double coinPrice;
    /**
     * A string such as "-2.35", so its sign and decimals are parsed only when shown.
     */
    private String coinRate; // percent change

    public String getCoinIcon() {
      return coinIcon;
    }

    public String getCoinName() {
      return coinName;
    }

    public double getCoinPrice() {
      return coinPrice;
    }

    public String getCoinRate() {
      return coinRate;
    }
  }
}
