/*
 * Encrypts a string with DES in CBC mode under a fixed IV and returns the ciphertext as one Base64
 * line; the one-argument form uses the class's built-in key.
 */
package com.evrolio.yifeng.utils;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * DES 加密, 用于请求中的key
 */
public class DES {
    private static final String DEFAULT_KEY = "CHANGEME";
    private static final byte[] IV = {1, 2, 3, 4, 5, 6, 7, 8};

    public static String encryptDES(String encryptString) throws Exception {
        return encryptDES(encryptString, DEFAULT_KEY);
    }

    /**
     * DES/CBC/PKCS5Padding, 密钥取前8个字节, 结果Base64编码
     */
    public static String encryptDES(String encryptString, String encryptKey) throws Exception {
        // DESKeySpec throws InvalidKeyException when the UTF-8 key is shorter than 8 bytes.
        DESKeySpec keySpec = new DESKeySpec(encryptKey.getBytes("UTF-8"));
        Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(keySpec),
                new IvParameterSpec(IV));
        byte[] encryptedData = cipher.doFinal(encryptString.getBytes("UTF-8"));
        // NO_WRAP keeps the Base64 text free of line breaks.
        return Base64.encodeToString(encryptedData, Base64.NO_WRAP);
    }
}
