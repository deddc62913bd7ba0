/*
 * Holds a currency unit's name together with a selection flag that callers set and read.
 */
package org.cydano.wallet.entity;

/**
 * 货币单位
 */

public class DenominationCurrencytEntity {

    private String coinName;
    /**
     * Defaults to false until setSelect is called.
     */
    private boolean isSelect;

    public String getCoinName() {
        return coinName;
    }

    public void setCoinName(String coinName) {
        this.coinName = coinName;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
