/*
 * A single object serves as both the GestureDetector callback and the view's OnTouchListener.
 * onTouch feeds each event to the detector, the detector calls onFling back, and onFling calls
 * right() for a rightward fling, which subclasses override.
 */
package com.sc.ewash.listener;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * 手势监听：向右滑动（快速滑过）时调用right()，其余触摸留给控件自己处理
 */
public class GestureListener extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener {

	private final GestureDetector gestureDetector;

	// 向右滑动的最小水平距离（像素）
	private final float minDistance;

	public GestureListener(Context context) {
		gestureDetector = new GestureDetector(context, this);
		// 60 density-independent pixels; for example, 180 px at density 3.0.
		minDistance = 60 * context.getResources().getDisplayMetrics().density;
	}

	/**
	 * 向右滑动时调用，子类覆盖
	 */
	public boolean right() {
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		// The detector may give a null first event; such a fling is ignored.
		if (e1 == null) {
			return false;
		}
		float dx = e2.getX() - e1.getX();
		float dy = e2.getY() - e1.getY();
		// dx 200 with dy -50 passes; dx 200 with dy 250 does not, and neither does any leftward
		// fling.
		if (dx > minDistance && Math.abs(dx) > Math.abs(dy)) {
			return right();
		}
		return false;
	}

	/**
	 * A view that takes no touch itself (a plain layout) is kept as the target of the gesture by
	 * taking only its ACTION_DOWN, so that the fling can arrive; clickable views and lists get
	 * every event as before.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		gestureDetector.onTouchEvent(event);
		return event.getActionMasked() == MotionEvent.ACTION_DOWN && !v.isClickable() && !v.isLongClickable();
	}
}
