/*
 * Computes the MD5 digest of a string and returns it as 32 lowercase hex characters, or null if
 * hashing throws.
 */
package com.quaratra.praise.utils;

import java.security.MessageDigest;

public class MD5Utils {

    private MD5Utils() {
    }

    static char hexDigits[] = {'0', '1', '2', '3', '4',
            '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E',
            'F'};

    public static String MD5(String origin) {
        try {
            // getBytes uses the platform default charset, so non-ASCII text is hashed from those
            // bytes.
            byte[] bb = origin.getBytes();
            MessageDigest ma = MessageDigest.getInstance("MD5");
            ma.update(bb);
            byte[] bs = ma.digest();
            int j = bs.length;
            char str[] = new char[j * 2];
            int k = 0;
            for (int i = 0; i < j; i++) {
                byte byte0 = bs[i];
                // The shift binds before the mask, so a negative byte's sign bits are dropped,
                // e.g. byte 0xAB gives table indexes 10 and 11.
                str[k++] = hexDigits[byte0 >>> 4 & 0xf];
                str[k++] = hexDigits[byte0 & 0xf];
            }
            // The table holds uppercase letters, so lowercasing is what makes the output
            // lowercase.
            return new String(str).toLowerCase();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
