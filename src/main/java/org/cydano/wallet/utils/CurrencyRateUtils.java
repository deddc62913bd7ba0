/*
 * Converts amounts into the user's chosen display currency. Each method reads the selected unit
 * code from preferences, defaulting to Constant.CURRENCY_UNIT, looks up its rate or symbol through
 * DaoUtils, and falls back to the unconverted value or a dollar sign when no entity is found or
 * anything throws.
 */
package org.cydano.wallet.utils;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;

import org.cydano.wallet.constant.Constant;
import org.cydano.wallet.entity.CurrencyUnitEntity;

public class CurrencyRateUtils {
    public static String getMoney(String money) {
        try {
            // Null or empty input is returned as given, without any lookup.
            if (!TextUtils.isEmpty(money)) {
                String currentCurrencyUnit = SPUtils.getInstance().getString(Constant.CURRENT_CURRENCY_UNIT, Constant.CURRENCY_UNIT);
                CurrencyUnitEntity entity = DaoUtils.getInstance().getCurrencyUnit(currentCurrencyUnit);
                if (null != entity) {
                    // With a rate of 7.0, "10" becomes 70.0 and then "70.00" through
                    // getPriceFormat's two-decimal truncation; a non-numeric string throws, is
                    // caught and comes back unchanged.
                    money = ConvertUtils.getPriceFormat(Double.parseDouble(money) * entity.getCurrencyRate());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return money;
    }

    public static String getMoneyForOne(String money) {
        try {
            if (!TextUtils.isEmpty(money)) {
                String currentCurrencyUnit = SPUtils.getInstance().getString(Constant.CURRENT_CURRENCY_UNIT, Constant.CURRENCY_UNIT);
                CurrencyUnitEntity entity = DaoUtils.getInstance().getCurrencyUnit(currentCurrencyUnit);
                if (null != entity) {
                    // Like getMoney(String) but formatted to one decimal by getPriceFormatOne,
                    // e.g. "10" at a rate of 0.5 gives "5.0".
                    money = ConvertUtils.getPriceFormatOne(Double.parseDouble(money) * entity.getCurrencyRate());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return money;
    }


    public static String getMoney(double money) {
        try {
            String currentCurrencyUnit = SPUtils.getInstance().getString(Constant.CURRENT_CURRENCY_UNIT, Constant.CURRENCY_UNIT);
            CurrencyUnitEntity entity = DaoUtils.getInstance().getCurrencyUnit(currentCurrencyUnit);
            if (null != entity) {
                return ConvertUtils.getPriceFormat(money * entity.getCurrencyRate());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Without a rate the raw double comes back in String.valueOf form, so 5 gives 5.0 rather
        // than the two-decimal form of the converted path.
        return String.valueOf(money);
    }

    public static String getCurrentCurrencySymbol() {
        try {
            String currentCurrencyUnit = SPUtils.getInstance().getString(Constant.CURRENT_CURRENCY_UNIT, Constant.CURRENCY_UNIT);
            CurrencyUnitEntity entity = DaoUtils.getInstance().getCurrencyUnit(currentCurrencyUnit);
            if (null != entity) {
                return entity.getCurrencySymbol();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Used when no entity matches the stored unit or the lookup throws.
        return "$";
    }


}
