/*
 * Encrypts a string with a built-in RSA public key and returns the ciphertext as single-line
 * Base64.
 */
package com.quaratra.praise.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA公钥加密 (RSA/ECB/PKCS1Padding)，结果Base64(NO_WRAP)
 */
public final class RSAUtils {

    /** 服务端公钥 (X.509 DER, Base64) */
    private static final String PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDcf114j+ji7P5EC+T571xqWsrjUzKTt15Ednxqb0sE2MuWNjh4c2uXhQztimr7coTYue+gBpc+u0QhDCxlghWirULtevdx7PdpgWKiNgvl50ZOlRYIvdVOpqciv9P5+4qepSWh7LK4yADE6q/Tb9o0TgdI0mPg40dJo2OjoJNzNwIDAQAB";

    private RSAUtils() {
    }

    /**
     * The key is decoded and rebuilt from the constant on every call. PKCS#1 padding adds random
     * bytes, so the same input gives different output each time. Any exception, such as null data
     * or input longer than the key allows, prints the stack trace and returns null.
     */
    public static String encryptByPublicKey(String data) {
        try {
            byte[] keyBytes = Base64.decode(PUBLIC_KEY, Base64.NO_WRAP);
            PublicKey publicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            byte[] encrypted = cipher.doFinal(data.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
