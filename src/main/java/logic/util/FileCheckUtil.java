/*
 * Computes checksums of a file's bytes from its path: CRC32 as uppercase hex, and MD5 and SHA-1 as
 * lowercase hex through byte2hex. Each method opens its own stream, reads to the end of the file
 * and closes the stream in finally. When the file can't be read, each returns null instead of
 * throwing.
 */
package logic.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.MessageDigest;
import java.util.zip.CRC32;
import java.util.zip.CheckedInputStream;

public class FileCheckUtil {

	/**
	 * Reads one byte at a time; CheckedInputStream feeds each byte into crc32 as it passes, so the
	 * empty loop body is enough. Long.toHexString adds no leading zeros, so a checksum of 0x0ABC
	 * comes back as "ABC", not eight digits.
	 */
	public static String getCRC32(String fileUri) {
		CRC32 crc32 = new CRC32();
		String crc32Str = null;
		FileInputStream fis = null;
		CheckedInputStream checked = null;
		try {
			File file = new File(fileUri);
			fis = new FileInputStream(file);
			checked = new CheckedInputStream(fis, crc32);
			while (checked.read() != -1) {
			}
			crc32Str = Long.toHexString(crc32.getValue()).toUpperCase();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (fis != null) {
				try {
					fis.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (checked != null) {
				try {
					checked.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return crc32Str;
	}

	public static String getMd5(String fileUri) {
		String value = null;
		FileInputStream in = null;
		try {
			File file = new File(fileUri);
			MessageDigest digester = MessageDigest.getInstance("MD5");
			in = new FileInputStream(file);
			byte[] bytes = new byte[1024 * 256];
			int byteCount;
			// Reads in 256 KiB chunks and digests only the byteCount bytes actually filled; any
			// failure, including an unknown algorithm, yields null.
			while ((byteCount = in.read(bytes)) > 0) {
				digester.update(bytes, 0, byteCount);
			}
			value = byte2hex(digester.digest());
		} catch (Exception e) {
			value = null;
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
				}
			}
		}
		return value;
	}

	public static String getSha1(String fileUri) {
		String value = null;
		FileInputStream fis = null;
		try {
			File file = new File(fileUri);
			fis = new FileInputStream(file);
			MessageDigest messagedigest = MessageDigest.getInstance("SHA-1");
			// Uses a 10 MiB buffer but otherwise follows the same read loop and null-on-failure
			// rule as getMd5.
			byte[] buffer = new byte[1024 * 1024 * 10];
			int len;
			while ((len = fis.read(buffer)) > 0) {
				messagedigest.update(buffer, 0, len);
			}
			value = byte2hex(messagedigest.digest());
		} catch (Exception e) {
			value = null;
		} finally {
			if (fis != null) {
				try {
					fis.close();
				} catch (IOException e) {
				}
			}
		}
		return value;
	}

	/**
	 * Writes each byte as two lowercase hex digits, masking with 0xFF so negative bytes read as
	 * unsigned: byte -1 gives "ff", and byte 10 gives "a", which is padded to "0a".
	 */
	public static String byte2hex(byte[] b) {
		StringBuffer hs = new StringBuffer(b.length);
		String stmp = "";
		int len = b.length;
		for (int n = 0; n < len; n++) {
			stmp = Integer.toHexString(b[n] & 0xFF);
			if (stmp.length() == 1)
				hs = hs.append("0").append(stmp);
			else {
				hs = hs.append(stmp);
			}
		}
		return String.valueOf(hs);
	}

	public static void main(String[] args) {
		System.out.println(FileCheckUtil
				.getMd5("/usr/workspace/TastyFood/bin/TastyFood.apk"));
		System.out.println(FileCheckUtil
				.getSha1("/usr/workspace/TastyFood/bin/TastyFood.apk"));
	}
}
