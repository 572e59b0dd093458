/*
 * Formats a card number as space-separated groups of four and passes string stripping on to Apache
 * Commons Lang.
 */
package com.quaratra.praise.utils;

public class StringUtils {

    private StringUtils() {
    }

    /**
     * 银行卡号每4位用空格分隔
     */
    public static String formatBankNum(String bankNum) {
        if (bankNum == null) {
            return "";
        }
        // Existing spaces are removed first, so formatting an already formatted number gives the
        // same result: "12345678901" becomes "1234 5678 901".
        String num = bankNum.replace(" ", "");
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < num.length(); i++) {
            if (i > 0 && i % 4 == 0) {
                sb.append(' ');
            }
            sb.append(num.charAt(i));
        }
        return sb.toString();
    }

    /**
     * Removes any of the given characters from both ends; a null stripChars strips whitespace
     * instead.
     */
    public static String strip(String str, String stripChars) {
        return org.apache.commons.lang3.StringUtils.strip(str, stripChars);
    }
}
