/*
 * A GridView that measures itself tall enough to hold every row, so it shows all its items without
 * scrolling on its own, for example inside a list row.
 */
package com.sc.ewash.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 列表项中使用的网格：不滚动，按全部内容的高度展开
 */
public class XGridView extends GridView {

	public XGridView(Context context) {
		super(context);
	}

	public XGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public XGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// 高度不受限，网格显示所有行
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		// AT_MOST with Integer.MAX_VALUE >> 2 keeps the size within the 30 bits a MeasureSpec has
		// for it, since the top two bits hold the mode. GridView then reports the height of all
		// its rows.
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
}
