/*
 * Formats numbers as two-decimal text. The first method groups thousands with commas, the second
 * does not, and the third parses a string, groups thousands and drops trailing zero decimals.
 * Results depend on the default locale's separators.
 */
package com.quaratra.praise.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class PicSeparaUtils {

    private static final String TAG = "pic";

    public static String formatToSeparas(BigDecimal nums) {
        // The sign test uses floatValue, so a positive value too small for a float becomes 0 and
        // returns "0.00". The pattern keeps exactly two decimals, e.g. 1234.5 becomes 1,234.50
        // with comma grouping and a period decimal.
        if (nums.floatValue() > 0) {
            DecimalFormat df = new DecimalFormat("#,##0.00");
            if (!df.format(nums.doubleValue()).contains(".0")) {
                if (!df.format(nums.doubleValue()).contains(".")) {
                    return df.format(nums.doubleValue()) + ".00";
                } else {
                    return df.format(nums.doubleValue());
                }
            } else {
                return df.format(nums.doubleValue());
            }
        } else if (nums.floatValue() == 0.00f) {
            return "0.00";
        }
        // Negative values reach this point and use a pattern without grouping, e.g. -1234.5
        // becomes -1234.50.
        DecimalFormat df = new DecimalFormat("0.00");
        return String.valueOf(df.format(nums));
    }

    public static String formatSeparas(BigDecimal nums) {
        // Follows the same branches as formatToSeparas without thousands grouping, e.g. 1234.5
        // becomes 1234.50.
        if (nums.floatValue() > 0) {
            DecimalFormat df = new DecimalFormat("#0.00");
            if (!df.format(nums.doubleValue()).contains(".0")) {
                if (!df.format(nums.doubleValue()).contains(".")) {
                    return df.format(nums.doubleValue()) + ".00";
                } else {
                    return df.format(nums.doubleValue());
                }
            } else {
                return df.format(nums.doubleValue());
            }
        } else if (nums.floatValue() == 0.00f) {
            return "0.00";
        }
        DecimalFormat df = new DecimalFormat("0.00");
        return String.valueOf(df.format(nums));
    }

    /**
     * @Method formatToSepara 数字转千分位
     */
    public static String formatToSepara(String key) {
        String value = key;
        try {
            double d = Double.parseDouble(value);
            // Prints at most two decimals and drops trailing zeros, e.g. "1234.50" becomes
            // "1,234.5" and "1000" becomes "1,000".
            DecimalFormat df = new DecimalFormat("#,###.##");
            String result = df.format(d);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Input that is not a number, including null (parseDouble throws), is returned unchanged.
        return value;
    }
}
