/*
 * Computes MD5, SHA-1 and CRC32 checksums of a file given by path and returns them as hex strings.
 * The digest methods stream the file through a fixed buffer, and toHex turns the digest bytes into
 * two-digit lowercase hex. Each returns null if any step fails, and only fileMd5 is public.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.MessageDigest;
import java.util.zip.CRC32;
import java.util.zip.CheckedInputStream;

/**
 * 计算文件哈希值
 */
public final class FileHashUtil {

	public static String fileMd5(final String name) {
		String r = null;
		try {
			File file = new File(name);
			MessageDigest md = MessageDigest.getInstance("MD5");
			FileInputStream fis = new FileInputStream(file);
			try {
				byte[] buffered = new byte[0x40000];
				int size;
				// Reads 256 KB (0x40000 bytes) at a time until read returns -1 at end of file.
				while ((size = fis.read(buffered)) > 0) {
					md.update(buffered, 0, size);
				}
			} finally {
				fis.close();
			}
			byte[] shaBase64 = md.digest();
			r = toHex(shaBase64);
		} catch (Exception ex) {
		}
		// Null when the file is missing or unreadable or MD5 is unavailable, because the empty
		// catch swallows the exception.
		return r;
	}

	private static String toHex(final byte[] data) {
		StringBuffer buffer = new StringBuffer(data.length);
		for (byte aData : data) {
			StringBuilder el = new StringBuilder(8);
			int intVal = aData & 0xFF;	// 转为无符号整形
			el = el.append(Integer.toHexString(intVal));

			// Pads single digits, e.g. byte 0x0A gives "a" and becomes "0a", so every byte yields
			// exactly two characters.
			if (el.length() == 1) {
				buffer = buffer.append("0").append(el);
			} else {
				buffer = buffer.append(el);
			}
		}
		return buffer.toString();
	}

	/**
	 * Prints the MD5 and SHA-1 of a fixed local path to standard output.
	 */
	private static void printHashes(String[] args) {
		String filePath = "/usr/workspace/TastyFood/bin/"
				+ "TastyFood.apk";
		System.out.println(fileMd5(filePath));
		System.out.println(sha1Hex(filePath));
	}

	private static String crc32Hex(final String name) {
		String r = null;
		CheckedInputStream cis = null;
		FileInputStream fis = null;
		try {
			CRC32 crc32 = new CRC32();
			fis = new FileInputStream(new File(name));
			cis = new CheckedInputStream(fis, crc32);
			// Reads byte by byte only so that CheckedInputStream updates crc32 on every read.
			while ((cis.read()) != -1) {

			}
			// Unpadded uppercase hex, e.g. a CRC of 0x0ABC gives "ABC", unlike the padded
			// lowercase output of toHex.
			r = Long.toHexString(crc32.getValue()).toUpperCase();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (fis != null) {
					fis.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			try {
				if (cis != null) {
					cis.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return r;
	}

	private static String sha1Hex(final String name) {
		String r = null;
		try {
			File file = new File(name);
			FileInputStream fis = new FileInputStream(file);
			MessageDigest md = MessageDigest.getInstance("SHA-1");
			try {
				// A 10 MB buffer (0xa00000 = 10485760 bytes) is allocated on each call.
				byte[] buffered = new byte[0xa00000];
				int size;
				while ((size = fis.read(buffered)) > 0) {
					md.update(buffered, 0, size);
				}
			} finally {
				fis.close();
			}
			byte[] shaBase64 = md.digest();
			r = toHex(shaBase64);
		} catch (Exception ex) {
		}
		return r;
	}
}
