/*
 * Formats amounts to two decimals, rounding half up, with "0.00" for anything that cannot be
 * parsed.
 */
package com.talbenor.deal.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 金额保留两位小数
 */
public class PriceFormatter {

    public static String format(String price) {
        try {
            // " 1.005 " gives "1.01". Null or non-numeric text throws a RuntimeException, which is
            // caught below and gives "0.00".
            return new BigDecimal(price.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (RuntimeException e) {
            return "0.00";
        }
    }

    public static String format(float price) {
        // The float is converted through String.valueOf first, so rounding works on its printed
        // decimal form.
        return format(String.valueOf(price));
    }

    public static String formatMoney(String price) {
        return format(price);
    }
}
