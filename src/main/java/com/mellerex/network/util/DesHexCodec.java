/*
 * Hex and Triple-DES helpers. bytesToHex and hexToBytes convert in both directions between bytes
 * and unseparated uppercase hex, and bytesToColonHex gives a colon-separated form that hexToBytes
 * does not read. buildDesKey derives a 24-byte DESede key from a string through MD5, which
 * encrypt3Des and decrypt3Des then use. Both cipher methods return null on any failure instead of
 * throwing.
 */
package com.mellerex.network.util;

import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

/**
 * 解决 hex编解码 3des密钥生成、加密解密问题
 */
public final class DesHexCodec {
    /**
     * 解析数组转换成字符串
     * 
     * @param bytes
     *            需要转换的字节码
     * @return 转换成的字符串
     */
    public static String bytesToColonHex(byte[] bytes) {
        // Example: {0x0A, (byte)0xFF} builds "0a", ":", "ff" and returns "0A:FF"; an empty array
        // returns "".
        String temp = "";
        int len = bytes.length;
        // The & 0xff turns a negative byte into 0..255, for example -1 into 255, which prints as
        // "ff".
        for (int i = 0; i < len; i++) {
            // 将一个Bye进制的数转换成十六进制字符串形式
            // （负数--nnnnnnnn----正数---000nnnnn，只记录括号内的数）
            String single = Integer.toHexString(bytes[i] & 0xff);
            {
                // 不足两个字符时补0
                if (single.length() == 1) {
                    temp += ("0" + single);
                } else {
                    temp += single;
                }
            }
            // 每个之间加入":"，结尾不加
            if (i < len - 1) {
                temp += ":";
            }
        }
        return temp.toUpperCase();
    }

    /**
     * 生成适合于3-DES加密算法的密钥
     * 
     * @param key
     *            秘词字符
     * @return byte[] 加密密钥
     * @throws Exception
     */
    public static byte[] buildDesKey(String key) throws Exception {
        // Null and empty keys are rejected before hashing.
        if (key == null || key.length() <= 0) {
            throw new Exception("key is null or empty!");
        }

        MessageDigest d = MessageDigest.getInstance("MD5");
        // getBytes() uses the platform default charset, so a non-ASCII key can hash differently on
        // platforms with different defaults.
        d.update(key.getBytes());

        // 生成MD5值,MD5 is 16 byte
        byte[] b = d.digest();
        // MD5 gives 16 bytes, so desKey is the 16 digest bytes followed by digest bytes 0..7. The
        // third 8-byte DES key therefore equals the first.
        int len = b.length;
        final int KEY_SIZE = 24; // 3des密钥长度为24byte
        byte[] desKey = new byte[KEY_SIZE];

        // 不足24字节的部分用MD5值开头补足
        for (int i = 0; i < len; i++) {
            desKey[i] = b[i];
        }
        for (int j = len; j < KEY_SIZE; j++) {
            // The index j - len runs from 0 to 7, which stays inside the 16-byte digest.
            desKey[j] = b[j - len];
        }
        return desKey;
    }

    /**
     * 用密钥对字节码进行加密
     * 
     * @param keybyte
     *            根据密钥符串生成Key字节码
     * @param data_foreign_country
     *            待加密的数据字节码
     * @return 加密后的字节码，失败时为null
     */
    public static byte[] encrypt3Des(byte[] keybyte, byte[] data_foreign_country) {
        try {
            // "DESede" with no mode or padding uses the provider's default transformation, so both
            // sides must use the same provider defaults.
            SecretKeySpec deskey = new SecretKeySpec(keybyte, "DESede");
            Cipher c = Cipher.getInstance("DESede");
            c.init(Cipher.ENCRYPT_MODE, deskey);

            return c.doFinal(data_foreign_country);
        } catch (NoSuchAlgorithmException e1) {
            e1.printStackTrace();
        } catch (NoSuchPaddingException e2) {
            e2.printStackTrace();
        } catch (Exception e3) {
            e3.printStackTrace();
        }
        // Reached after any failure, such as a key that is not 24 bytes, so callers must check for
        // null.
        return null;
    }

    /**
     * Uppercase digits, used by bytesToHex for output and by hexToBytes for lookup.
     */
    private static String HEX_DIGITS = "0123456789ABCDEF";

    /**
     * 根据Byte转换成字符形式String 便于传输
     * 
     * @param b
     * @return
     */
    public static String bytesToHex(byte[] b) {
        // Two characters per byte.
        StringBuilder hex = new StringBuilder(b.length << 1);
        for (int i = 0; i < b.length; i++)
        {
            // x is sign-extended, but the masks keep only the byte's two nibbles; for example,
            // byte -1 gives 15 and 15, which print as "FF".
            int x = b[i];
            hex.append(HEX_DIGITS.charAt((x & 0xf0) >> 4));
            hex.append(HEX_DIGITS.charAt(x & 0xf));
        }
        return hex.toString();
    }

    /**
     * 将hex字符转换为字节
     * 
     * @param hex
     * @return
     */
    public static byte[] hexToBytes(String hex) {
        // Reads two characters per byte; for example, "0AFF" gives 0x0A and 0xFF. Only uppercase
        // digits are matched by indexOf, an odd-length string makes charAt(i + 1) throw, and write
        // keeps only the low 8 bits.
        ByteArrayOutputStream bos = new ByteArrayOutputStream(hex.length() / 2);
        for (int i = 0; i < hex.length(); i += 2) {
            bos.write(HEX_DIGITS.indexOf(hex.charAt(i)) << 4 | HEX_DIGITS.indexOf(hex.charAt(i + 1)));
        }
        return bos.toByteArray();
    }

    /**
     * 使用密钥对数据进行解密
     * 
     * @param keybyte
     *            根据密钥符串生成Key字节码
     * @param data_foreign_country
     *            要解密的数据的字节码
     * @return 解密后的字节，要得到字符串时，使用new String(b)转成字符串就可以了
     */
    public static byte[] decrypt3Des(byte[] keybyte, byte[] data_foreign_country) {
        try {
            SecretKeySpec deskey = new SecretKeySpec(keybyte, "DESede");
            Cipher c = Cipher.getInstance("DESede");
            c.init(Cipher.DECRYPT_MODE, deskey);

            // A wrong key or corrupt data usually fails the padding check and is caught below, so
            // null comes back instead of an exception.
            return c.doFinal(data_foreign_country);
        } catch (NoSuchAlgorithmException e1) {
            e1.printStackTrace();
        } catch (NoSuchPaddingException e2) {
            e2.printStackTrace();
        } catch (Exception e3) {
            e3.printStackTrace();
        }
        return null;
    }

}
