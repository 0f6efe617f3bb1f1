package com.sc.ewash.listener;

import android.app.Activity;
import android.content.Context;

/**
 * 滑动监听
 * 
 */
public class EGestureListener extends GestureListener {
	Activity activity;
	public OnSlippingCallbackListener tc;

	public EGestureListener(Context context) {
		super(context);
		activity = (Activity) context;
	}

	public EGestureListener(Context context, OnSlippingCallbackListener listener) {
		super(context);
		activity = (Activity) context;
		this.tc = listener;
	}

	@Override
	public boolean right() {
		if (tc != null) {
			tc.rightSlipping();
		} else {
			activity.finish();
		}
		return super.right();
	}
	
	public void setOnSlippingCallbackListener(OnSlippingCallbackListener callbackListener){
		this.tc = callbackListener;
	}

	public interface OnSlippingCallbackListener {
		/**
		 * (功能说明)向右滑动回调接口
		 */
		public void rightSlipping();
	}
}
