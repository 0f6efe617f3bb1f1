/*
 * Gives SearchWashDetailActivity's backIcon the same pressed-arrow effect as TypeTouchListener.
 */
package com.sc.ewash.activity.wash;

/**
 * 洗衣机详情标题返回区的按下效果
 */
class WashDetailLayoutTouchListener extends TypeTouchListener {

	WashDetailLayoutTouchListener(SearchWashDetailActivity activity) {
		super(activity.backIcon);
	}
}
