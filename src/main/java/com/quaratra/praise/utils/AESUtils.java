/*
 * Encrypts a string with AES using a key taken from another string and returns the ciphertext as
 * single-line Base64. Any failure, including a null key or data, prints the stack trace and
 * returns null, so callers must check for null. Output grows in 16-byte blocks: a 16-byte input
 * pads to 32 bytes, which becomes 44 Base64 characters.
 */
package com.quaratra.praise.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES加密 (AES/ECB/PKCS5Padding)，结果Base64(NO_WRAP)
 * 密钥取字符串的UTF-8字节，不足16字节补0，超过16字节截取前16字节
 */
public final class AESUtils {

    private static final String ALGORITHM = "AES/ECB/PKCS5Padding";

    private AESUtils() {
    }

    public static String encryptData(String key, String data) {
        try {
            Cipher cipher = Cipher.getInstance(ALGORITHM);
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyBytes(key), "AES"));
            byte[] encrypted = cipher.doFinal(data.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Always returns exactly 16 bytes, selecting AES-128. For example, "abc" gives 3 bytes plus 13
     * zero bytes, and a 20-byte key keeps its first 16. Because bytes are counted in UTF-8, a
     * multi-byte character can be cut at the limit.
     */
    private static byte[] keyBytes(String key) {
        byte[] src = key.getBytes(StandardCharsets.UTF_8);
        byte[] out = new byte[16];
        System.arraycopy(src, 0, out, 0, Math.min(src.length, out.length));
        return out;
    }
}
