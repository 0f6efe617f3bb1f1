/*
 * Converts between objects and JSON with Gson; outgoing objects are serialized and then encrypted
 * via BackAES, while the parsing methods expect plain JSON, so objectToJson output can't be fed
 * back into them.
 */
package com.sc.ewash.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class GsonUtils {

	/**
	 * 把对象转换为json字符串
	 * @param obj
	 * @return
	 * @throws IllegalBlockSizeException 
	 * @throws BadPaddingException 
	 * @throws NoSuchAlgorithmException 
	 * @throws InvalidKeyException 
	 * @throws UnsupportedEncodingException 
	 */
	public static String objectToJson(Object obj) throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
		Gson g = new Gson();
		String jsonString = g.toJson(obj);
		// The result is whatever BackAES.encrypt returns rather than JSON; the checked exceptions
		// in the signature come from this call.
		String result = BackAES.encrypt(jsonString, "AES_KEY_PLACEHOLDER");
		return result;
	}

	/**
	 * 把json字符串转换为对象
	 * @param json
	 * @param prototype
	 * @return
	 */
	public static <T> T jsonToObject(String json,Class<T> prototype){
		Gson g = new Gson();
		return g.fromJson(json,prototype);
	}
	
	/**
	 * 把json字符串转换为List<Object>
	 * @param json
	 * @return
	 */
	public static List<Object> jsonToLists(String json){
		Gson g = new Gson();
		// The anonymous TypeToken keeps the generic list type; JSON objects inside the array come
		// back as maps.
		List<Object> list = g.fromJson(json,new TypeToken<List<Object>>(){}.getType());
		return list;
	}
}
