/*
 * Draws a ring with a light track around the full circle and a coloured arc over progress/max of
 * it, starting at the top and running clockwise. The setters are synchronized and use
 * postInvalidate, so they can be called off the UI thread.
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
 * 洗衣进度圆环：灰色圆环上按 进度/最大值 画出已完成的弧
 */
public class RoundProgressView extends View {
	private int max;
	private int progress;
	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private RectF oval = new RectF();

	public RoundProgressView(Context context) {
		super(context);
	}

	public RoundProgressView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public synchronized void setMax(int max) {
		this.max = max;
		postInvalidate();
	}

	public synchronized void setProgress(int progress) {
		this.progress = progress;
		postInvalidate();
	}

	public synchronized int getProgress() {
		return progress;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The stroke is a tenth of the width, and the radius is pulled in by a whole stroke. For
		// example, a 200×200 view gives stroke 20 and radius 80, so the ring covers 70 to 90 from
		// the centre.
		float stroke = getWidth() / 10f;
		float radius = Math.min(getWidth(), getHeight()) / 2f - stroke;
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(stroke);
		paint.setColor(Color.rgb(0xDD, 0xDD, 0xDD));
		canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
		// With max 0 or below only the track is drawn, which also keeps the division from running.
		if (max > 0) {
			oval.set(getWidth() / 2f - radius, getHeight() / 2f - radius, getWidth() / 2f + radius, getHeight() / 2f + radius);
			paint.setColor(Color.rgb(0xF0, 0x5A, 0x8C));
			// -90 degrees is the top. For example, progress 30 of max 120 sweeps 90 degrees, a
			// quarter of the ring.
			canvas.drawArc(oval, -90, 360f * progress / max, false, paint);
		}
	}
}
