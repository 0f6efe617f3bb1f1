/*
 * Draws a horizontal bar with round ends: a light full-width track, then a coloured bar from the
 * left whose width is currentCount/maxCount of the view. The setters call invalidate, so they
 * belong on the UI thread.
 */
package com.sc.ewash.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 洗衣机使用量进度条：灰色底条上按 当前个数/总个数 画出使用部分
 */
public class SpringProgressView extends View {
	private float maxCount;
	private float currentCount;
	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private RectF rect = new RectF();

	public SpringProgressView(Context context) {
		super(context);
	}

	public SpringProgressView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setMaxCount(float maxCount) {
		this.maxCount = maxCount;
		invalidate();
	}

	public void setCurrentCount(float currentCount) {
		this.currentCount = currentCount;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// A corner radius of half the height makes both ends semicircles.
		float round = getHeight() / 2f;
		rect.set(0, 0, getWidth(), getHeight());
		paint.setColor(Color.rgb(0xDD, 0xDD, 0xDD));
		canvas.drawRoundRect(rect, round, round, paint);
		// Only the track is drawn when either count is zero or below, so a zero max never reaches
		// the division.
		if (maxCount > 0 && currentCount > 0) {
			// The count is capped at max, so the bar never runs past the track. For example, width
			// 300 with 3 of 12 gives 75 px, and 15 of 12 gives the full 300.
			rect.right = getWidth() * Math.min(currentCount, maxCount) / maxCount;
			paint.setColor(Color.rgb(0xF0, 0x5A, 0x8C));
			canvas.drawRoundRect(rect, round, round, paint);
		}
	}
}
