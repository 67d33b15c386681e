/*
 * Parses strings into Dates, defaulting to a second-precision pattern; a new SimpleDateFormat per
 * call avoids sharing that non-thread-safe class, and a ParseException becomes an
 * IllegalArgumentException naming the input.
 */
package cn.teltalin.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期工具
 */
public class DateUtil {
	/**
	 * 按 yyyy-MM-dd HH:mm:ss 解析
	 */
	public static Date format(String dateStr) {
		return format(dateStr, "yyyy-MM-dd HH:mm:ss");
	}

	/**
	 * 按指定格式解析
	 */
	public static Date format(String dateStr, String pattern) {
		try {
			return new SimpleDateFormat(pattern).parse(dateStr);
		} catch (ParseException e) {
			throw new IllegalArgumentException("日期格式错误：" + dateStr, e);
		}
	}
}
