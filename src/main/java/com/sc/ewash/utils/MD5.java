/*
 * Computes MD5 digests and renders them as 32 lower-case hex characters. The private constructor
 * leaves only the static methods usable.
 */
package com.sc.ewash.utils;

import java.security.MessageDigest;

/**
 * MD5摘要工具类
 *
 */
public class MD5 {

	private MD5() {

	}

	public static final String getMessageDigest(byte[] buffer) {
		char hexDigits[] = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
				'a', 'b', 'c', 'd', 'e', 'f' };
		try {
			MessageDigest mdTemp = MessageDigest.getInstance("MD5");
			mdTemp.update(buffer);
			byte[] md = mdTemp.digest();
			int j = md.length;
			char str[] = new char[j * 2];
			int k = 0;
			for (int i = 0; i < j; i++) {
				byte byte0 = md[i];
				// byte0 is sign-extended to an int, so the mask keeps just the high nibble. For
				// example, byte 0xA7 yields 'a' and then '7'.
				str[k++] = hexDigits[byte0 >>> 4 & 0xf];
				str[k++] = hexDigits[byte0 & 0xf];
			}
			return new String(str);

		} catch (Exception e) {
		}
		// Any exception, such as MD5 being unavailable, is swallowed and null is returned.
		return null;
	}

	/** Lower-case hex MD5 of the text's UTF-8 bytes, as the server keeps passwords. */
	public static String StrMD5(String text) {
		return getMessageDigest(text.getBytes(java.nio.charset.StandardCharsets.UTF_8));
	}
}
