/*
 * Implements RC4 in two forms. crypt keeps the permutation and both indexes in fields, so
 * successive calls continue one keystream and must run on the same instance, in the same order, to
 * decrypt. rc4Process builds a fresh table for each call and returns a new array. generateKey
 * derives a 20-byte key from a text key mixed with time and SecureRandom output, and isValidKey
 * checks a key's length and bytes before rc4Process runs.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.security.SecureRandom;

/**
 * RC4加密解密编码器实现类
 */
public final class Rc4Cipher {
	/**
	 * 状态表大小
	 */
	private static final int STATE_LENGTH = 256;

	/**
	 * 状态表 S
	 */
	private byte[] state;

	// PRGA 的两个索引，在多次调用之间保持
	private int i;
	private int j;

	/**
	 * 构造方法
	 */
	public Rc4Cipher() {

	}

	/**
	 * 重置
	 */
	private void reset() {
		state = null;
	}

	/**
	 * 加密,解密，都用这个方法 必须是同一个实例进行调用
	 * 
	 * @param xorBuffer
	 *            要加密/解密的数据
	 * @param key
	 *            密钥
	 */
	private void crypt(ByteBuffer xorBuffer, byte[] key) {
		int theByte;
		int index;
		// The key is used only while state is null, which means on the first call or after reset.
		// Later calls ignore the key argument.
		if (state == null) {// Key-Scheduling Algorithm (KSA)
			state = new byte[STATE_LENGTH];

			for (int x = 0; x < state.length; x++) {
				state[x] = (byte) x;
			}

			int y = 0;
			for (int x = 0; x < state.length; x++) {
				y = (y + (state[x] & 0xFF) + (key[x % key.length] & 0xFF)) % STATE_LENGTH;
				swapBytes(state, x, y);
			}
		}

		// Pseudo-Random Generation Algorithm (PRGA)
		int limit = xorBuffer.limit();

		// Works in place on the backing array from position up to limit, so the buffer must be
		// array-backed or array() throws.
		byte[] cData = xorBuffer.array();

		for (index = xorBuffer.position(); index < limit; ++index) {
			// Addition binds tighter than &, so the sum is masked to a non-negative value, and the
			// modulo then keeps it in 0 to 255.
			i = (i + 1 & 0x7FFFFFFF) % STATE_LENGTH;

			j = (j + (state[i] & 0xFF) & 0x7FFFFFFF) % STATE_LENGTH;

			swapBytes(state, i, j);
			theByte = state[((state[i] & 0xFF) + (state[j] & 0xFF)) % STATE_LENGTH];

			cData[index] = (byte) ((theByte & 0xFF) ^ cData[index]);
		}
	}

	/**
	 * 初始化
	 * 
	 * @param key
	 *            key
	 */
	private void initKey(byte[] key) {
		state = new byte[STATE_LENGTH];
		for (int x = 0; x < state.length; x++) {
			state[x] = (byte) x;
		}

		int y = 0;
		for (int x = 0; x < state.length; x++) {
			y = (y + (state[x] & 0xFF) + (key[x % key.length] & 0xFF)) % STATE_LENGTH;
			swapBytes(state, x, y);
		}
	}

	/**
	 * 交换位置
	 * 
	 * @param bytes
	 *            bytes
	 * @param i
	 *            start position
	 * @param j
	 *            end position
	 */
	private static void swapBytes(byte[] bytes, int i, int j) {
		byte temp = bytes[i];
		bytes[i] = bytes[j];
		bytes[j] = temp;
	}

	private static void swapInts(int[] bytes, int i, int j) {
		int temp = bytes[i];
		bytes[i] = bytes[j];
		bytes[j] = temp;
	}

	/**
	 * 产生随机密钥
	 * 
	 * @param agreedKey
	 *            agreedKey
	 * @return byte[]
	 */
	private byte[] generateKey(String agreedKey) {
		// 时间异或
		final long mark = System.currentTimeMillis() ^ (long) hashCode() << 31;
		SecureRandom random = new SecureRandom();

		// Null, empty or all-blank text falls back to a fixed default key string.
		boolean isInvalidKey = agreedKey == null || "".equals(agreedKey.trim());
		if (isInvalidKey) {
			agreedKey = "YOUR_RC4_DEFAULT_KEY";
		}
		byte[] keyData = agreedKey.getBytes();

		int keySize = 20;

		byte[] key = new byte[keySize];

		// Each of the 20 key bytes is XORed once per text byte, with the shift j cycling from 1 to
		// 40 across the whole run. A 3-byte text gives 60 XORs; j is 40 on the 40th XOR and then
		// wraps to 1. The compound ^= keeps only the low 8 bits.
		for (int i = 0, j = 1; i < key.length; i++) {
			for (byte b : keyData) {
				long l1 = System.currentTimeMillis() ^ mark ^ random.nextLong()
						^ (long) b;
				key[i] ^= l1 >> j;
				j = j + 1 > 40 ? 1 : j + 1;
			}
		}

		return key;
	}

	/**
	 * 数据加密
	 * 
	 * @param data
	 *            要加密的数据
	 * @param rc4Key
	 *            rc4Key
	 * @return byte[]
	 */
	private static byte[] encrypt(byte[] data, byte[] rc4Key) {
		return rc4Process(data, rc4Key);
	}

	/**
	 * 验证key
	 * 
	 * @param rc4Key
	 *            rc4Key
	 * @return boolean
	 */
	private static boolean isValidKey(byte[] rc4Key) {
		int keySize = rc4Key.length;

		// Accepts 1 to 256 bytes with at most three bytes equal to 0x0E. A fourth such byte
		// rejects the key.
		if (keySize <= 0 || keySize > STATE_LENGTH) {
			return false;
		}

		int numOfSpecialKey = 0;
		int specialKey = 0xE;

		for (int i = 0; i < keySize; i++) {
			if ((rc4Key[i] & 0xFF) == specialKey) {
				++numOfSpecialKey;
				if (numOfSpecialKey > 3) {
					return false;
				}
			}
		}

		return true;
	}

	/**
	 * 数据解密
	 * 
	 * @param data
	 *            data
	 * @param rc4Key
	 *            rc4Key
	 * @return byte[]
	 */
	private static byte[] decrypt(byte[] data, byte[] rc4Key) {
		// Works exactly like encrypt, because XOR with the same keystream undoes itself: 0x41 ^ k
		// ^ k gives 0x41.
		return rc4Process(data, rc4Key);
	}

	/**
	 * RC4 加解密处理过程
	 * 
	 * @param data
	 *            data
	 * @param rc4Key
	 *            rc4Key
	 * @return byte[]
	 */
	private static byte[] rc4Process(byte[] data, byte[] rc4Key) {
		if (!isValidKey(rc4Key)) {
			throw new IllegalArgumentException("key is fail!");
		}

		// Empty data is rejected rather than returning an empty array.
		if (data.length <= 0) {
			throw new IllegalArgumentException("data is fail!");
		}

		int[] s = new int[STATE_LENGTH];
		for (int i = 0; i < s.length; i++) {
			s[i] = i;
		}

		// KSA
		for (int i = 0, j = 0; i < s.length; i++) {
			j = (j + s[i] + (rc4Key[i % rc4Key.length] & 0xFF)) % STATE_LENGTH;
			swapInts(s, i, j);
		}

		byte[] cr4Data = new byte[data.length];

		// PRGA
		for (int i2 = 0, x = 0, y = 0; i2 < cr4Data.length; i2++) {
			x += 1;
			x %= STATE_LENGTH;

			y = (y + s[x]) % STATE_LENGTH;

			swapInts(s, x, y);

			cr4Data[i2] = (byte) (s[(s[x] + s[y]) % STATE_LENGTH] ^ data[i2]);
		}
		return cr4Data;
	}

}
