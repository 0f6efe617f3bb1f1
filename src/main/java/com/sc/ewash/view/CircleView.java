/*
 * Draws small ball bitmaps spaced evenly around a larger circle, starting at the top and going
 * clockwise. The constructor reads sizes and counts from XML attributes and scales both radii by
 * screen height. It takes the circle centre as half of the layout_width and layout_height values,
 * converted by dp2px. onDraw places up to progressCounts points and stops early after
 * currentCounts of them; the count setters and setBigRadius request a redraw.
 */
package com.sc.ewash.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.sc.ewash.R;
import com.sc.ewash.utils.Constants;
import com.sc.ewash.utils.DensityUtils;

/**
 * 等分圆View
 * 在大圆上按等分角依次绘制小圆点，最多绘制到当前个数为止
 */
public class CircleView extends View {
	/**
	 * Needed by dp2px for density conversion; a "-1" layout size casts it to Activity, so the view
	 * must then be built with an Activity context.
	 */
	private Context mContext;

	// 小圆半径
	private int radius;
	// 大圆半径
	private int bigRadius;
	// 小球总个数
	private int counts;
	// 小球当前个数
	private int currentCounts;
	// 小球颜色
	private int pointColor;
	// 等分角
	private float circleAngle;
	private Paint paint;
	// 大圆圆心
	private int xPoint, yPoint;
	// 进度
	private int progressCounts;
	// 中心坐标
	private float cx, cy;

	public CircleView(Context context) {
		this(context, null);
	}

	public CircleView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CircleView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mContext = context;
		// Attributes are read as plain integers. counts must be non-zero: 20 points give 18
		// degrees, 7 points 51.43.
		TypedArray a = context.getTheme().obtainStyledAttributes(attrs,
				R.styleable.washCirclePoint, defStyle, 0);
		// 大圆的半径
		bigRadius = a.getInt(R.styleable.washCirclePoint_radius_big, 100);
		// 小圆点的半径
		radius = a.getInt(R.styleable.washCirclePoint_radius, 5);
		// 小圆点的个数
		counts = a.getInt(R.styleable.washCirclePoint_counts, 20);
		// 当前进度，即应该显示的小圆点的个数
		currentCounts = a.getInt(R.styleable.washCirclePoint_current_counts, 1);
		// 小圆点的颜色
		pointColor = a.getColor(R.styleable.washCirclePoint_point_color,
				Color.WHITE);

		// 得到圆等分的角度
		circleAngle = 360f / counts;

		// 根据手机分辨率适配圆的半径
		radius *= Constants.SCREEN_HEIGHT / 1280f;
		// Both radii are int, so the compound multiply truncates: on a 1920-pixel-high screen the
		// factor is 1.5, bigRadius 100 becomes 150 and radius 5 becomes 7.
		bigRadius *= Constants.SCREEN_HEIGHT / 1280f;

		// 根据布局中的layout_height/layout_width属性取一半得出大圆的圆心(xPoint,yPoint)，
		// 这里用dp2px是为了适配不同分辨率的手机。
		for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
			// Only the raw XML attribute names are checked, so with null attrs, or neither name
			// present, the centre stays at (0, 0).
			if ("layout_width".equals(attrs.getAttributeName(i))) {
				// Width feeds xPoint and height feeds yPoint. Tag 1 selects the screen width for
				// "-1" and tag 2 the height.
				xPoint = dp2px(attrs.getAttributeValue(i), 1) / 2;
			} else if ("layout_height".equals(attrs.getAttributeName(i))) {
				yPoint = dp2px(attrs.getAttributeValue(i), 2) / 2;
			}
		}

		paint = new Paint();
		paint.setAntiAlias(true);// 抗锯齿
		paint.setColor(pointColor);
		progressCounts = counts;
	}

	// 将布局属性值（"-1"即match_parent时取屏幕宽高，否则按dp值）换算为像素
	private int dp2px(String dp, int tag) {
		int result = 0;
		if ("-1".equals(dp)) {
			result = tag == 1 ? DensityUtils.getDisplayMetrics(
					(Activity) mContext).widthPixels : DensityUtils
					.getDisplayMetrics((Activity) mContext).heightPixels;
		} else if (dp.lastIndexOf(".") > 0) {
			// A dimension reads as "200.0dip", which yields 200. A value without a '.', such as
			// "-2" (wrap_content), gives no size, so the centre stays 0.
			dp = dp.substring(0, dp.lastIndexOf("."));
			int dip = Integer.parseInt(dp);
			result = DensityUtils.dip2px(mContext, dip);
		}
		return result;
	}

	public int getCurrentCounts() {
		return currentCounts;
	}

	public float getCx() {
		return cx;
	}

	public float getCy() {
		return cy;
	}

	/**
	 * Each point's angle is circleAngle * i degrees clockwise from the top; the branches turn it
	 * into an offset from (xPoint, yPoint) quadrant by quadrant.
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		float x = 0;
		float y = 0;
		// 小圆点从圆的正上方开始按顺时针方向依次排列
		for (int i = 1; i <= progressCounts; i++) {
			// 按所在象限计算小球坐标
			if (circleAngle * i < 90) {
				// With 20 points the first angle is 18 degrees: x = xPoint + 0.309 * bigRadius and
				// y = yPoint - 0.951 * bigRadius, because screen y grows downward.
				double sin = Math.sin((circleAngle * i * Math.PI / 180.0));
				double cos = Math.cos((circleAngle * i * Math.PI / 180.0));
				x = (float) (xPoint + bigRadius * sin);
				y = (float) (yPoint - bigRadius * cos);
			} else if (90 < circleAngle * i && circleAngle * i < 180) {
				// The angle beyond 90 is measured from the right-hand axis, so 108 degrees gives x
				// = xPoint + 0.951R and y = yPoint + 0.309R.
				double sin = Math
						.sin(((circleAngle * i - 90) * Math.PI / 180.0));
				double cos = Math
						.cos(((circleAngle * i - 90) * Math.PI / 180.0));
				x = (float) (xPoint + bigRadius * cos);
				y = (float) (yPoint + bigRadius * sin);
			} else if (180 < circleAngle * i && circleAngle * i < 270) {
				double sin = Math
						.sin(((circleAngle * i - 180) * Math.PI / 180.0));
				double cos = Math
						.cos(((circleAngle * i - 180) * Math.PI / 180.0));
				x = (float) (xPoint - bigRadius * sin);
				y = (float) (yPoint + bigRadius * cos);
			} else if (270 < circleAngle * i && circleAngle * i < 360) {
				double sin = Math
						.sin(((circleAngle * i - 270) * Math.PI / 180.0));
				double cos = Math
						.cos(((circleAngle * i - 270) * Math.PI / 180.0));
				x = (float) (xPoint - bigRadius * cos);
				y = (float) (yPoint - bigRadius * sin);
			} else if (circleAngle * i == 90) {
				x = xPoint + bigRadius;
				y = yPoint;
			} else if (circleAngle * i == 180) {
				x = xPoint;
				y = yPoint + bigRadius;
			} else if (circleAngle * i == 270) {
				x = xPoint - bigRadius;
				y = yPoint;
			} else if (circleAngle * i == 360) {
				x = xPoint;
				y = yPoint - bigRadius;
			}

			// The bitmap's top-left corner is moved left by w and up by h from the computed point;
			// on a 1080 x 1920 screen both are 15.
			float w = 10f * (Constants.SCREEN_HEIGHT / 1280f);
			float h = 10f * (Constants.SCREEN_WIDTH / 720f);
			BitmapDrawable mBitmapDrawable = (BitmapDrawable) this
					.getResources().getDrawable(R.drawable.logical_rotaryball);
			canvas.drawBitmap(mBitmapDrawable.getBitmap(), x - w, y - h, paint);

			// The loop stops after the currentCounts-th point, so min(currentCounts,
			// progressCounts) points appear; a currentCounts of 0 or less never matches, and all
			// progressCounts points draw.
			if (i == currentCounts)
				break;
		}

	}

	/**
	 * The value is used as pixels directly, without the screen scaling the constructor applies.
	 */
	public void setBigRadius(int bigRadius) {
		this.bigRadius = bigRadius;
		invalidate();
	}

	public void setCurrentCounts(int currentCounts) {
		this.currentCounts = currentCounts;
		invalidate();
	}

	/**
	 * cx and cy are only stored and returned; onDraw never reads them, so no redraw is requested.
	 */
	public void setCx(float cx) {
		this.cx = cx;
	}

	public void setCy(float cy) {
		this.cy = cy;
	}

	public void setProgressCounts(int progressCounts) {
		this.progressCounts = progressCounts;
		invalidate();
	}
}
