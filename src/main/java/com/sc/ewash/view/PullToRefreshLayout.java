/*
 * A ViewGroup that stacks an inflated header, the single content child and an inflated footer, and
 * moves all three together by pullDownY + pullUpY in onLayout. dispatchTouchEvent turns vertical
 * drags into these offsets when the list allows a pull, and drives a small state machine whose
 * prompts changeState writes into the header and footer texts. When the finger lifts, release()
 * holds the header or footer open and calls the listener. refreshFinish or loadmoreFinish later
 * marks DONE and, after HIDE_DELAY, returns everything to INIT.
 */
package com.sc.ewash.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sc.ewash.R;
import com.sc.ewash.view.base.PullableListView;

/**
 * 下拉刷新、上拉加载布局。布局文件中只放一个子控件（PullableListView），头部（pull_refresh_head）和
 * 底部（pull_load_more）由本控件自己加入。下拉超过头部高度松手调用onRefresh，在底部上拉超过底部高度
 * 松手调用onLoadMore；调用者完成后调用refreshFinish/loadmoreFinish（0 成功，1 失败）。
 */
public class PullToRefreshLayout extends ViewGroup {

	/**
	 * Any value other than SUCCEED counts as a failure in both finish methods.
	 */
	public static final int SUCCEED = 0;

	public static final int FAIL = 1;

	/**
	 * States shared by both ends. Only one end can work at a time, because a pull in one direction
	 * cannot start while the other end is out or working.
	 */
	private static final int INIT = 0;
	private static final int RELEASE_TO_REFRESH = 1;
	private static final int REFRESHING = 2;
	private static final int RELEASE_TO_LOAD = 3;
	private static final int LOADING = 4;
	private static final int DONE = 5;

	// 手指移动距离与布局移动距离之比
	private static final float RATIO = 2;

	// 显示结果后收起的延时（毫秒）
	private static final long HIDE_DELAY = 500;

	private int state = INIT;

	private OnRefreshListener mListener;

	private View headView;

	private View pullableView;

	private View loadmoreView;

	private TextView stateTextView;

	private TextView loadStateTextView;

	// 头部下移的距离（>=0）与底部上移的距离（<=0）
	private float pullDownY;

	private float pullUpY;

	/**
	 * Y of the previous touch event. Each move uses only the change since then, so the offsets
	 * build up step by step.
	 */
	private float lastY;

	/**
	 * Set once a move in the current gesture has shifted the layout. It decides whether the list
	 * gets its one cancel and whether release() runs when the finger lifts.
	 */
	private boolean pulling;

	public PullToRefreshLayout(Context context) {
		super(context);
	}

	public PullToRefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PullToRefreshLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setOnRefreshListener(OnRefreshListener listener) {
		mListener = listener;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		LayoutInflater inflater = LayoutInflater.from(getContext());
		// The child from the layout file is read before the header is inserted at index 0, after
		// which it sits at index 1.
		pullableView = getChildAt(0);
		// Inflated with this view as parent but not attached, so their layout params are built for
		// this ViewGroup.
		headView = inflater.inflate(R.layout.pull_refresh_head, this, false);
		loadmoreView = inflater.inflate(R.layout.pull_load_more, this, false);
		addView(headView, 0);
		addView(loadmoreView);
		stateTextView = (TextView) headView.findViewById(R.id.state_tv);
		loadStateTextView = (TextView) loadmoreView.findViewById(R.id.loadstate_tv);
		// Both texts must be found first, because changeState writes to them; INIT fills both with
		// their idle prompts.
		changeState(INIT);
	}

	/**
	 * 刷新结束：显示结果后收起头部
	 */
	public void refreshFinish(int refreshResult) {
		// The result text stays on the still-open header for HIDE_DELAY before it is hidden.
		stateTextView.setText(refreshResult == SUCCEED ? R.string.refresh_succeed : R.string.refresh_fail);
		finish();
	}

	/**
	 * 加载结束：显示结果后收起底部
	 */
	public void loadmoreFinish(int loadResult) {
		loadStateTextView.setText(loadResult == SUCCEED ? R.string.load_succeed : R.string.load_fail);
		finish();
	}

	/**
	 * While DONE, moves change neither state nor text, and a release simply drops the pull back to
	 * 0. The result text therefore stays until the delayed reset.
	 */
	private void finish() {
		state = DONE;
		postDelayed(new Runnable() {
			@Override
			public void run() {
				if (state == DONE) {
					// Zeroing both offsets closes whichever end was held open, and requestLayout
					// applies the new positions.
					pullDownY = 0;
					pullUpY = 0;
					changeState(INIT);
					requestLayout();
				}
			}
		}, HIDE_DELAY);
	}

	/**
	 * Records the state and shows its prompt. INIT resets both texts, each other state updates
	 * only its own end, and DONE leaves the result text from the finish call in place.
	 */
	private void changeState(int to) {
		state = to;
		switch (state) {
		case INIT:
			stateTextView.setText(R.string.pull_to_refresh);
			loadStateTextView.setText(R.string.pullup_to_load);
			break;
		case RELEASE_TO_REFRESH:
			stateTextView.setText(R.string.release_to_refresh);
			break;
		case REFRESHING:
			stateTextView.setText(R.string.refreshing);
			break;
		case RELEASE_TO_LOAD:
			loadStateTextView.setText(R.string.release_to_load);
			break;
		case LOADING:
			loadStateTextView.setText(R.string.loading);
			break;
		default:
			break;
		}
	}

	/**
	 * A content child that is not a PullableListView never allows a pull.
	 */
	private boolean canPullDown() {
		return pullableView instanceof PullableListView && ((PullableListView) pullableView).canPullDown();
	}

	private boolean canPullUp() {
		return pullableView instanceof PullableListView && ((PullableListView) pullableView).canPullUp();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			// A new gesture starts fresh, so the list will get one cancel as soon as this gesture
			// moves the layout.
			lastY = ev.getY();
			pulling = false;
			break;
		case MotionEvent.ACTION_MOVE:
			// For example, a finger moving 40 px down gives dy 20, so the layout moves half as far
			// as the finger.
			float dy = (ev.getY() - lastY) / RATIO;
			lastY = ev.getY();
			// An open header keeps taking moves even if the list would not start a pull, so the
			// user can push it back. A new pull needs downward motion, no footer offset, no load
			// in progress and the list at its top.
			if (pullDownY > 0 || (dy > 0 && pullUpY == 0 && state != LOADING && canPullDown())) {
				// Clamped at 0, so pushing back past closed stops there instead of turning into a
				// pull-up.
				pullDownY = Math.max(0, pullDownY + dy);
				if (state == INIT || state == RELEASE_TO_REFRESH) {
					// Crossing the header's measured height switches between the release prompt
					// and the pull prompt. REFRESHING and DONE are left alone.
					changeState(pullDownY >= headView.getMeasuredHeight() ? RELEASE_TO_REFRESH : INIT);
				}
			} else if (pullUpY < 0 || (dy < 0 && pullDownY == 0 && state != REFRESHING && canPullUp())) {
				// Mirrors the header: pullUpY is negative, and it is clamped at 0 from below the
				// other way.
				pullUpY = Math.min(0, pullUpY + dy);
				if (state == INIT || state == RELEASE_TO_LOAD) {
					changeState(-pullUpY >= loadmoreView.getMeasuredHeight() ? RELEASE_TO_LOAD : INIT);
				}
			} else {
				// A move that pulls neither end reaches the children unchanged.
				break;
			}
			requestLayout();
			if (!pulling) {
				// the list stops its own scroll or click once the layout is pulled
				pulling = true;
				// The cancel is a copy of this move event, sent once per gesture so the list drops
				// any press or scroll it began. Later moves are used up here and never reach the
				// list.
				MotionEvent cancel = MotionEvent.obtain(ev);
				cancel.setAction(MotionEvent.ACTION_CANCEL);
				super.dispatchTouchEvent(cancel);
				cancel.recycle();
			}
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// A lift or cancel that ends a pull goes only to release(). The list has already had
			// its cancel.
			if (pulling) {
				pulling = false;
				release();
				return true;
			}
			break;
		default:
			break;
		}
		return super.dispatchTouchEvent(ev);
	}

	private void release() {
		// Without a listener, a pull past the threshold falls through to the else branch and
		// springs back like a short pull.
		if (state == RELEASE_TO_REFRESH && mListener != null) {
			changeState(REFRESHING);
			// The header stays out by exactly its own height while the listener works.
			pullDownY = headView.getMeasuredHeight();
			requestLayout();
			mListener.onRefresh(this);
		} else if (state == RELEASE_TO_LOAD && mListener != null) {
			changeState(LOADING);
			pullUpY = -loadmoreView.getMeasuredHeight();
			requestLayout();
			mListener.onLoadMore(this);
		} else {
			// a head or footer at work stays shown; any other pull springs back
			pullDownY = state == REFRESHING && pullDownY > 0 ? headView.getMeasuredHeight() : 0;
			// For example, while LOADING with an 80 px footer, pullUpY returns to -80 even if the
			// user dragged it to -150.
			pullUpY = state == LOADING && pullUpY < 0 ? -loadmoreView.getMeasuredHeight() : 0;
			// A pull past the threshold that had no listener returns to the idle prompt.
			if (state == RELEASE_TO_REFRESH || state == RELEASE_TO_LOAD) {
				changeState(INIT);
			}
			requestLayout();
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		// Every child gets exactly the full width. Only the content is forced to the full height;
		// header and footer take their natural height under UNSPECIFIED.
		int childWidthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child == pullableView) {
				child.measure(childWidthSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
			} else {
				child.measure(childWidthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
			}
		}
		// The view always takes the full size it is offered, whatever the spec mode.
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// The header sits just above the content and the footer just below it, so with offset 0
		// both are outside the view. For example, pullDownY 100 with a 100 px header puts the
		// header's top at 0 and shows all of it.
		int offset = (int) (pullDownY + pullUpY);
		int width = r - l;
		int contentHeight = pullableView == null ? 0 : pullableView.getMeasuredHeight();
		headView.layout(0, offset - headView.getMeasuredHeight(), width, offset);
		if (pullableView != null) {
			pullableView.layout(0, offset, width, offset + contentHeight);
		}
		loadmoreView.layout(0, offset + contentHeight, width,
				offset + contentHeight + loadmoreView.getMeasuredHeight());
	}

	public interface OnRefreshListener {
		/** 下拉刷新 */
		void onRefresh(PullToRefreshLayout pullToRefreshLayout);

		/** 上拉加载 */
		void onLoadMore(PullToRefreshLayout pullToRefreshLayout);
	}
}
