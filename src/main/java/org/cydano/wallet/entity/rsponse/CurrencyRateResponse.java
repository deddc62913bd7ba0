package org.cydano.wallet.entity.rsponse;

import java.util.List;

/**
 * Fiat rates, stored as they come.
 */
public class CurrencyRateResponse {

  private boolean flag;
  private List<CurrencyRateEntity> data;

  public boolean isFlag() {
    return flag;
  }

  public List<CurrencyRateEntity> getData() {
    return data;
  }
}
