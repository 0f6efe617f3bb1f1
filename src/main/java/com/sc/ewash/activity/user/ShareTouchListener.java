/*
 * Shows the pressed back image on touch down and the normal one on touch up. It returns false, so
 * the view's own click handling still runs.
 */
package com.sc.ewash.activity.user;

import android.view.MotionEvent;
import android.view.View;

import com.sc.ewash.R;

/**
 * 按下返回区时换返回箭头的图片
 */
class ShareTouchListener implements View.OnTouchListener {
	final ShareActivity activity;

	ShareTouchListener(ShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getActionMasked() == MotionEvent.ACTION_UP) {
			activity.backIcon.setBackgroundResource(R.drawable.back);
		} else if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
			activity.backIcon.setBackgroundResource(R.drawable.back_press);
		}
		return false;
	}
}
