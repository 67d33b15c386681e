/*
 * Hashes a string's UTF-8 bytes with MD5 and returns lowercase hex.
 */
package cn.teltalin.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5加密
 */
public class MD5Encoder {
	/**
	 * 返回小写十六进制的MD5值
	 */
	public static String encodeByMD5(String str) {
		try {
			StringBuilder sb = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(str.getBytes(StandardCharsets.UTF_8))) {
				// %02x formats each byte, negative ones included, as two hex digits, so the 16
				// digest bytes give 32 characters.
				sb.append(String.format("%02x", b));
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
