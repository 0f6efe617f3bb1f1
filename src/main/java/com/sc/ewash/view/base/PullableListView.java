/*
 * A ListView that tells PullToRefreshLayout whether a pull may start, based on its scroll position
 * and three flags set by the caller.
 */
package com.sc.ewash.view.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

/**
 * 可下拉刷新、上拉加载的ListView，放在PullToRefreshLayout中。下拉须列表在顶部且未禁用刷新；
 * 上拉须列表在底部、未禁用加载，且最后的结果数是一整页的倍数（可能还有下一页）。
 */
public class PullableListView extends ListView {

	/** 每页条数 */
	public static final int PAGE_SIZE = 10;

	/**
	 * Both pulls are allowed until a caller turns them off.
	 */
	private boolean refresh = true;

	private boolean loading = true;

	/**
	 * Its starting value of zero blocks pull-up until a caller reports a result size.
	 */
	private int resultSize;

	public PullableListView(Context context) {
		super(context);
	}

	public PullableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PullableListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/** false：禁用下拉刷新 */
	public void setRefresh(boolean refresh) {
		this.refresh = refresh;
	}

	/** false：禁用上拉加载 */
	public void setLoading(boolean loading) {
		this.loading = loading;
	}

	/** 已加载的条数（或最后一页的条数） */
	public void setResultSize(int resultSize) {
		this.resultSize = resultSize;
	}

	public boolean canPullDown() {
		if (!refresh) {
			return false;
		}
		// An empty list counts as being at its top, so the user can still pull to refresh it.
		if (getCount() == 0) {
			return true;
		}
		View first = getChildAt(0);
		// At the top means the first adapter item is on screen and its top has not scrolled above
		// the top padding.
		return getFirstVisiblePosition() == 0 && first != null && first.getTop() >= getPaddingTop();
	}

	public boolean canPullUp() {
		// Pull-up is offered only after a full page of results. For example, 20 allows it, while
		// 15 or 0 does not.
		if (!loading || resultSize <= 0 || resultSize % PAGE_SIZE != 0 || getCount() == 0) {
			return false;
		}
		// Child views are counted from the first visible item, so this index gives the view of the
		// last visible item.
		View last = getChildAt(getLastVisiblePosition() - getFirstVisiblePosition());
		// The adapter's last item must be visible, with its bottom inside the bottom padding.
		return getLastVisiblePosition() == getCount() - 1 && last != null
				&& last.getBottom() <= getHeight() - getPaddingBottom();
	}
}
