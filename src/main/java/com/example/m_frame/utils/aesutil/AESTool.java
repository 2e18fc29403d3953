/*
 * Decrypts Base64 text with AES in ECB mode with PKCS5 padding, deriving the key again from the
 * key string on every call.
 */
package com.example.m_frame.utils.aesutil;

import android.util.Base64;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES 解密工具：AES/ECB/PKCS5Padding，密钥为密钥串的 MD5 摘要，密文为 Base64
 */
public class AESTool {

    private static final String ALGORITHM = "AES";
    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";
    private static final String CHARSET = "UTF-8";

    /**
     * 解密
     * @param data Base64 编码的密文
     * @param key  密钥串
     * @return 明文
     */
    public static String decrypt(String data, String key) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, keySpec(key));
        // Bad Base64, a wrong key or broken padding reach the caller as exceptions.
        byte[] plain = cipher.doFinal(Base64.decode(data, Base64.DEFAULT));
        return new String(plain, CHARSET);
    }

    private static SecretKeySpec keySpec(String key) throws Exception {
        // An MD5 digest is always 16 bytes, so any key string yields a 128-bit AES key.
        byte[] md5 = MessageDigest.getInstance("MD5").digest(key.getBytes(CHARSET));
        return new SecretKeySpec(md5, ALGORITHM);
    }
}
