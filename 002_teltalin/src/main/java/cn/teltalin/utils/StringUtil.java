/*
 * Treats null, empty and whitespace-only strings as empty; isNotEmpty is the exact negation.
 */
package cn.teltalin.utils;

/**
 * 字符串工具
 */
public class StringUtil {
	public static boolean isEmpty(String str) {
		return str == null || str.trim().isEmpty();
	}

	public static boolean isNotEmpty(String str) {
		return !isEmpty(str);
	}
}
