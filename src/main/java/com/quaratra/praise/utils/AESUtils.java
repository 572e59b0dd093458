/*
 * Encrypts request text with a per-request AES key: newRequestKey makes a 16-character key, and
 * encryptData turns the text's UTF-8 bytes into Base64 ciphertext under that key.
 */
package com.quaratra.praise.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES加密 (AES/ECB/PKCS5Padding)，结果Base64(NO_WRAP)
 * 密钥取字符串的UTF-8字节，不足16字节补0，超过16字节截取前16字节
 */
public final class AESUtils {

    private static final String ALGORITHM = "AES/ECB/PKCS5Padding";
    private static final SecureRandom KEY_RANDOM = new SecureRandom();
    private static final String KEY_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    private AESUtils() {
    }

    /**
     * Returns null instead of throwing when the cipher cannot be set up or run, so callers get
     * null data on failure.
     */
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
     * 每个请求新生成的16位密钥, 与 data 一同发出 (key 参数里用公钥加密)
     */
    public static String newRequestKey() {
        StringBuilder sb = new StringBuilder(16);
        // Each of the 16 characters is drawn from 62 ASCII letters and digits. The key is
        // therefore always exactly 16 UTF-8 bytes, and keyBytes neither pads nor cuts it.
        for (int i = 0; i < 16; i++) {
            sb.append(KEY_CHARS.charAt(KEY_RANDOM.nextInt(KEY_CHARS.length())));
        }
        return sb.toString();
    }

    private static byte[] keyBytes(String key) {
        byte[] src = key.getBytes(StandardCharsets.UTF_8);
        byte[] out = new byte[16];
        System.arraycopy(src, 0, out, 0, Math.min(src.length, out.length));
        return out;
    }
}
