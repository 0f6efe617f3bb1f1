/*
 * Shows the pressed arrow on a back icon while a finger is down and restores the normal arrow on
 * up or cancel. The icon is captured at construction, so the owning activity must set backIcon
 * before it creates this listener.
 */
package com.sc.ewash.activity.wash;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.sc.ewash.R;

/**
 * 按下标题返回区时切换返回箭头图片
 */
class TypeTouchListener implements View.OnTouchListener {
	final ImageView backIcon;

	TypeTouchListener(WashTypeMainboardActivity activity) {
		// Reads the activity's backIcon once; a later replacement of that field is not seen.
		this(activity.backIcon);
	}

	TypeTouchListener(ImageView backIcon) {
		this.backIcon = backIcon;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
			backIcon.setImageResource(R.drawable.pressed_left_arrow);
		} else if (event.getActionMasked() == MotionEvent.ACTION_UP
				|| event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
			backIcon.setImageResource(R.drawable.arrow_left);
		}
		// false: the click listener on the same view still runs
		return false;
	}
}
