/*
 * Checks phone-number strings against a fixed pattern; null returns false and does not throw.
 */
package com.quaratra.praise.utils;

import java.util.regex.Pattern;

public class MatchUtils {

    /** 大陆手机号：1开头的11位数字 */
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");

    private MatchUtils() {
    }

    /**
     * A 12-digit string, or one that starts with a digit other than 1, fails.
     */
    public static boolean isValidPhoneNumber(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }
}
