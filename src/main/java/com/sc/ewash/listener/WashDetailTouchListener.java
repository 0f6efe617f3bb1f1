/*
 * Adds nothing to EGestureListener; it only passes the activity to that constructor.
 */
package com.sc.ewash.listener;

import android.app.Activity;

/**
 * 洗衣机详情列表：向右滑动关闭页面
 */
public class WashDetailTouchListener extends EGestureListener {

	public WashDetailTouchListener(Activity activity) {
		super(activity);
	}
}
