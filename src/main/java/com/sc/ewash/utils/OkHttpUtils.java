package com.sc.ewash.utils;

import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class OkHttpUtils {
	
	public static final String TAG="OkHttpUtils";
	
	public static final MediaType JSON  = MediaType.parse("application/json; charset=utf-8");

	/**
	 * One client is shared by every request, and the static block configures it once at class
	 * load.
	 */
	private static final OkHttpClient client = new OkHttpClient();

	static {
		client.setConnectTimeout(20, TimeUnit.SECONDS);
		client.setWriteTimeout(15, TimeUnit.SECONDS);
		client.setReadTimeout(20, TimeUnit.SECONDS);
	}
	
	/**
	 * The setting that points the app at another server: the system property "ewash.server"
	 * (for example http://127.0.0.1:8089) replaces the scheme and host of every request URL
	 * (and of every image download);
	 * unset, URLs stay as written.
	 */
	public static String server(String url) {
		String server = System.getProperty("ewash.server");
		if (server == null || server.isEmpty()) {
			return url;
		}
		int path = url.indexOf('/', url.indexOf("://") + 3);
		return server.replaceAll("/+$", "") + (path < 0 ? "" : url.substring(path));
	}

	public static Response httpGet(String url,String params) throws IOException {
		// Logs the full URL and query.
		LogUtils.i(TAG , url);
		LogUtils.i(TAG , params);
		// params is appended after "?" without encoding, so callers must pass an encoded query.
		// Empty params leave a trailing "?".
		Request request = new Request.Builder().url(server(url+"?"+params)).build();
		// The caller owns the Response and must close its body.
		Response response = client.newCall(request).execute();
		return response;
	}
	
	
	public static Response httpPost(String url,String content) throws IOException {
		LogUtils.i(TAG , url);
		// The request body is logged in full.
		LogUtils.i(TAG , content);
		Request request = new Request.Builder().url(server(url)).post(RequestBody.create(JSON, content)).build();
		Response response = client.newCall(request).execute();
		return response;
	}
}
