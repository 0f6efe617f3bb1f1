/*
 * Base type for per-request callbacks. It holds the URL, method and JSON body that
 * HttpAsyncTaskManager reads, and it receives the response through parseResult followed by
 * onSuccess, or through onNetError. Subclasses turn the response text into T and forward it to the
 * OnNetSuccessListener given to setListener. The default onFail and onNetError only show a short
 * toast.
 */
package com.sc.ewash.net;

import android.content.Context;
import android.widget.Toast;

import com.sc.ewash.R;

public abstract class TaskHandler<T> {
	private String jsonParams;

	private String method;

	private String url;

	protected Context mContext;

	/**
	 * This stays null until setListener is called; subclasses that use it without a check need it
	 * set before the request runs.
	 */
	protected OnNetSuccessListener successListener;

	public TaskHandler(Context context) {
		this.mContext = context;
	}

	public String getJsonParams() {
		return jsonParams;
	}

	public String getMethod() {
		return method;
	}

	public String getUrl() {
		return url;
	}

	public void onFail() {
		Toast.makeText(mContext,
				mContext.getResources().getString(R.string.isFailure),
				Toast.LENGTH_SHORT).show();
	}

	public void onNetError() {
		Toast.makeText(mContext,
				mContext.getResources().getString(R.string.netError),
				Toast.LENGTH_SHORT).show();
	}

	/**
	 * 数据回调
	 */
	public abstract void onSuccess(T result);

	/**
	 * Receives the decrypted body on the UI thread; its return value goes straight to onSuccess.
	 */
	public abstract T parseResult(String result);

	public void setJsonParams(String jsonParams) {
		this.jsonParams = jsonParams;
	}

	public void setListener(OnNetSuccessListener listener) {
		this.successListener = listener;
	}

	public void setMethod(String method) {
		this.method = method;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	/**
	 * isNetSuccess is used when the server reports success and isErrorSuccess otherwise. What the
	 * argument holds differs by subclass: the whole response, its head, the error message, or
	 * null.
	 */
	public interface OnNetSuccessListener {

		void isErrorSuccess(Object obj);

		void isNetSuccess(Object obj);
	}
}
