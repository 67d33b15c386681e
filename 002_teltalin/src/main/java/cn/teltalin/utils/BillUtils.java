/*
 * Builds bill numbers from a prefix, a millisecond timestamp and a counter.
 */
package cn.teltalin.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 单据编号工具
 */
public class BillUtils {
	private static final AtomicInteger SEQUENCE = new AtomicInteger();

	/**
	 * 单据编号：前缀 + 时间(精确到毫秒) + 3位序号
	 */
	public static String getSequenceNumber(String prefix) {
		// The atomic counter modulo 1000 is zero-padded to three digits, e.g. counter 1234 gives
		// 234 and counter 7 gives 007.
		return prefix + new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date())
				+ String.format("%03d", SEQUENCE.getAndIncrement() % 1000);
	}
}
