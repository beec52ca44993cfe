/*
 * Encrypts a string with DES and returns it as Base64 text, and decrypts such text back. Both
 * directions build the key through keySpec, so one key string works for both. encrypt reports
 * every failure as a checked exception, while decrypt swallows failures and returns null, so
 * callers of decrypt must treat null as failure. main runs one round trip with the class key and
 * prints each step.
 */
package com.food.httpsdk.util;

import it.sauronsoftware.base64.Base64;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class DESUtil {

    private static final String ALGORITHM = "DES";
    /**
     * Inside encrypt and decrypt the parameter named key hides this field, so the field is used
     * only when a caller passes it in, as main does.
     */
    public final static String key = "KEY_HERE";
    public final static String wap_key = "WAP_HERE";

    public static String encrypt(String value, String key) throws InvalidKeyException,
            NoSuchAlgorithmException,
            NoSuchPaddingException, IllegalBlockSizeException, BadPaddingException,
            UnsupportedEncodingException {
        // Only the algorithm is named, so mode and padding are the provider's defaults; the
        // encrypting and decrypting sides must run on providers with the same defaults.
        Cipher cipher = Cipher.getInstance(ALGORITHM);
        SecretKeySpec sk = keySpec(key);
        cipher.init(Cipher.ENCRYPT_MODE, sk);
        byte[] data = cipher.doFinal(value.getBytes("UTF-8"));
        return new String(Base64.encode(data));
    }

    /**
     * DES takes a 64-bit key: the first 8 bytes of the key string (the JDK's provider refuses a
     * longer key, such as the public one).
     */
    private static SecretKeySpec keySpec(String key) {
        byte[] bytes = key.getBytes();
        return new SecretKeySpec(bytes, 0, Math.min(bytes.length, 8), ALGORITHM);
    }

    public static String decrypt(String value, String key) {
        String realV = null;
        try {
            Cipher cipher = Cipher.getInstance(ALGORITHM);
            SecretKeySpec sk = keySpec(key);
            cipher.init(Cipher.DECRYPT_MODE, sk);
            // Any failure ends in the catch below and leaves realV null: a null or non-Base64
            // value, a key the provider rejects, or bad padding from a wrong key.
            byte[] data = cipher.doFinal(Base64.decode(value.getBytes()));
            realV = new String(data, "UTF-8");
        } catch (Exception ex) {
            // 解密失败时返回 null
        }
        return realV;
    }

    public static void main(String args[]) {
        String value;
        {
            try {
                value = "username:122,password:2222";
                System.out.println(key);
                String en_value = DESUtil.encrypt(value, key);
                System.out.println(en_value);
                String ds_value = DESUtil.decrypt(en_value, key);
                System.out.println(ds_value);
            } catch (Exception ex) {
                java.util.logging.Logger.getLogger(DESUtil.class.getName()).log(
                        java.util.logging.Level.SEVERE,
                        null,
                        ex);
            }
        }
    }
}
