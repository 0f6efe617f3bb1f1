/*
 * Gesture listener whose right swipe either forwards to an optional callback or, when none is set,
 * finishes the activity it was built from. The context must therefore be an Activity, or both
 * constructors throw ClassCastException.
 */
package com.sc.ewash.listener;

import android.app.Activity;
import android.content.Context;

/**
 * 滑动监听
 * 
 */
public class EGestureListener extends GestureListener {
	Activity activity;
	public OnSlippingCallbackListener callbackListener;

	public EGestureListener(Context context) {
		super(context);
		activity = (Activity) context;
	}

	public EGestureListener(Context context, OnSlippingCallbackListener listener) {
		super(context);
		activity = (Activity) context;
		this.callbackListener = listener;
	}

	@Override
	public boolean right() {
		if (callbackListener != null) {
			callbackListener.rightSlipping();
		} else {
			activity.finish();
		}
		// The superclass result is returned in both branches.
		return super.right();
	}
	
	public void setOnSlippingCallbackListener(OnSlippingCallbackListener callbackListener){
		this.callbackListener = callbackListener;
	}

	public interface OnSlippingCallbackListener {
		/**
		 * (功能说明)向右滑动回调接口
		 */
		public void rightSlipping();
	}
}
