/*
 * Matches a whole string against a regex, returning false for null instead of throwing.
 */
package cn.teltalin.utils;

import java.util.regex.Pattern;

/**
 * 格式校验
 */
public class VerificationUtils {
	/** 手机号码：1开头的11位数字 */
	public static final String MOBILE = "^1\\d{10}$";

	public static boolean isValid(String str, String regex) {
		return str != null && Pattern.matches(regex, str);
	}
}
