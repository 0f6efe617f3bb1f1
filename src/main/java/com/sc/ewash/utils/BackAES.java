/*
 * Derives the key again on every call and keeps no state, so the same key text always gives the
 * same key. encrypt wraps any failure, including a missing algorithm, in an unchecked
 * IllegalStateException. decrypt declares Exception and lets key, padding or Base64 errors reach
 * the caller.
 */
package com.sc.ewash.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The request/response encryption of the eWash protocol: AES (ECB, PKCS5 padding) with a 128-bit
 * key taken from the MD5 digest of the given key text, Base64 text on the wire.
 */
public class BackAES {

	private static SecretKeySpec key(String key) throws NoSuchAlgorithmException {
		// MD5 always gives 16 bytes, so key text of any length becomes an AES-128 key.
		byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
		return new SecretKeySpec(digest, "AES");
	}

	public static String encrypt(String plain, String key) {
		try {
			Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			cipher.init(Cipher.ENCRYPT_MODE, key(key));
			byte[] out = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
			return Base64.getEncoder().encodeToString(out);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/** Throws on text that is not this class's ciphertext (for example plain JSON). */
	public static String decrypt(String cipherText, String key) throws Exception {
		Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		cipher.init(Cipher.DECRYPT_MODE, key(key));
		// trim drops surrounding whitespace and newlines, which the basic Base64 decoder would
		// reject.
		byte[] out = cipher.doFinal(Base64.getDecoder().decode(cipherText.trim()));
		return new String(out, StandardCharsets.UTF_8);
	}
}
