/*
 * Values a token amount with prices held in OkGo's cache and formats doubles as strings with fixed
 * decimal places. Most formatters truncate toward zero with ROUND_DOWN and then pad with zeros;
 * getPriceFormatOne instead lets DecimalFormat round.
 */
package org.cydano.wallet.utils;

import com.lzy.okgo.cache.CacheEntity;
import com.lzy.okgo.db.CacheManager;

import java.math.BigDecimal;
import java.text.DecimalFormat;

import org.cydano.wallet.entity.rsponse.QuoteResponse;

public class ConvertUtils {

    public static double getPrice(String defineCode, double balance) {

        // Only reads a quote response already cached under this fixed URL key; no request is made,
        // so with nothing cached the price stays 0.0.
        CacheEntity cacheEntity = CacheManager.getInstance().get("https://service.assets.example/api/v1/getPrice");

        double price = 0.0d;

        if (null != cacheEntity) {
            QuoteResponse response = (QuoteResponse) cacheEntity.getData();
            for (int i = 0; i < response.getData().size(); i++) {
                QuoteResponse.DataBean dataBean = response.getData().get(i);
                // Matches on coin name; e.g. a balance of 2.0 with a coin price of 3.5 gives 7.0,
                // and no match leaves 0.0.
                if (defineCode.equals(dataBean.getCoinName())) {
                    price = balance * (dataBean.getCoinPrice());
                    break;
                }
            }

        }
        // USDN always returns the balance itself, overriding any cached quote.
        if ("USDN".equals(defineCode)) {
            price = balance;
        }
        return price;
    }

    public static String getPriceFormat(double price) {
        try {
            String str = String.valueOf(price);
            int index = str.indexOf(".");
            String substring = str.substring(index + 1);
            // A value whose string already has exactly two decimals, e.g. 12.34, comes back as is;
            // 12.5 or 12.345 fall through and become 12.50 and 12.34, and scientific forms such as
            // 1.0E-5 never match and become 0.00.
            if (substring.length() == 2) {
                return String.valueOf(price);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        BigDecimal bigDecimal = BigDecimal.valueOf(price);
        // ROUND_DOWN truncates toward zero, so -1.239 becomes -1.23, not -1.24.
        BigDecimal decimal = bigDecimal.setScale(2, BigDecimal.ROUND_DOWN);

        DecimalFormat df = new DecimalFormat("#0.00");
        return df.format(decimal);
    }

    public static String getPriceFormatOne(double price) {
        // DecimalFormat rounds half-even here, so 0.25 gives 0.2 and 0.75 gives 0.8, unlike
        // getPriceFormatOneDecimal, which truncates 0.79 to 0.7.
        DecimalFormat df = new DecimalFormat("#0.0");
        return df.format(price);
    }


    public static String getPriceFormatOneDecimal(double value) {
        BigDecimal bigDecimal = BigDecimal.valueOf(value);
        BigDecimal decimal = bigDecimal.setScale(1, BigDecimal.ROUND_DOWN);

        DecimalFormat df = new DecimalFormat("#0.0");
        return df.format(decimal);

    }

    public static String getEightFormat(double value) {
        BigDecimal bigDecimal = BigDecimal.valueOf(value);
        // Truncates to eight places and pads, so 0.5 becomes 0.50000000.
        BigDecimal decimal = bigDecimal.setScale(8, BigDecimal.ROUND_DOWN);
        DecimalFormat df = new DecimalFormat("#0.00000000");
        return df.format(decimal);
    }

    public static String getFourFormat(double value) {
        try {
            String str = String.valueOf(value);
            int index = str.indexOf(".");
            String substring = str.substring(index + 1);
            // Same shortcut as getPriceFormat at four decimals: 1.2345 comes back unchanged, while
            // 1.23456 is truncated to 1.2345.
            if (substring.length() == 4) {
                return String.valueOf(value);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        BigDecimal bigDecimal = BigDecimal.valueOf(value);
        BigDecimal decimal = bigDecimal.setScale(4, BigDecimal.ROUND_DOWN);
        DecimalFormat df = new DecimalFormat("#0.0000");
        return df.format(decimal);
    }


}
