/*
 * Hashes a string's UTF-8 bytes with MD5 and turns the 16-byte digest into 32 uppercase hex
 * characters through bytesToHexString.
 */
package com.food.httpsdk.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5加密算法
 */
public class MD5 {

    public final static String hashKey = "HASH_KEY_HERE";
    private static String mHexStr = "0123456789ABCDEF";

    public static String md5(String value) throws NoSuchAlgorithmException, UnsupportedEncodingException {
        MessageDigest md = MessageDigest.getInstance("MD5");
        byte[] digest = md.digest(value.getBytes("UTF-8"));
        return bytesToHexString(digest);
    }

    private static String bytesToHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0, size = bytes.length; i < size; i++) {
            // The high nibble is written first. Masking after promotion to int keeps negative
            // bytes in range: byte -1 gives 0xF0 >> 4 = 15 here and 0xF = 15 below, so it prints
            // "FF".
            sb.append(String.valueOf(mHexStr.charAt((bytes[i] & 0xF0) >> 4)));
            sb.append(String.valueOf(mHexStr.charAt(bytes[i] & 0xF)));
        }
        return sb.toString();
    }
}
