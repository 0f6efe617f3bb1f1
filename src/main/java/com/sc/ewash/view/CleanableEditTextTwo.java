/*
 * Shows a right-hand clear icon only while the field has focus and holds text, and reports taps on
 * the left drawable to a listener. The view registers itself as its own focus listener and text
 * watcher and tracks focus in hasFoucs. On each focus or text change, setClearIconVisible rebuilds
 * the compound drawables. Outside code should take focus events through OnFocusEditChangeListener,
 * since replacing this view's focus listener would stop the icon updates.
 */
package com.sc.ewash.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.sc.ewash.R;

/**
 * 自定义输入框，可自动清除已输入的内容，并可设置左侧图片点击监听事件
 */
public class CleanableEditTextTwo extends EditText implements TextWatcher,
		View.OnFocusChangeListener {
	// 删除按钮的引用
	private Drawable mClearDrawable;
	// 输入框里面的图片监听
	private OnLeftDrawableClickListener onLeftDrawableClickListener;
	// 焦点变化的监听
	private OnFocusEditChangeListener onFocusEditChangeListener;
	private Drawable mLeftDrawable;
	private boolean hasFoucs;

	public CleanableEditTextTwo(Context context) {
		this(context, null);
	}

	public CleanableEditTextTwo(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.editTextStyle);
	}

	public CleanableEditTextTwo(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		// 获取right处的drawable
		mClearDrawable = getCompoundDrawables()[2];
		if (mClearDrawable == null) {
			mClearDrawable = getResources().getDrawable(
					R.drawable.close_btn_selector);
		}
		// setCompoundDrawables draws each drawable within its own bounds, so both icons need
		// bounds here or they would draw at zero size.
		mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(),
				mClearDrawable.getIntrinsicHeight());
		// 获取left处的drawable
		mLeftDrawable = getCompoundDrawables()[0];
		if (mLeftDrawable == null) {
			mLeftDrawable = getResources().getDrawable(R.drawable.head_selector);
		}
		mLeftDrawable.setBounds(0, 0, mLeftDrawable.getIntrinsicWidth(),
				mLeftDrawable.getIntrinsicHeight());
		setClearIconVisible(false);
		setOnFocusChangeListener(this);
		addTextChangedListener(this);
	}

	public void setOnFocusEditChangeListener(
			OnFocusEditChangeListener onFocusEditChangeListener) {
		this.onFocusEditChangeListener = onFocusEditChangeListener;
	}

	public void setOnLeftDrawableClickListener(
			OnLeftDrawableClickListener onLeftDrawableClickListener) {
		this.onLeftDrawableClickListener = onLeftDrawableClickListener;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		this.hasFoucs = hasFocus;
		if (hasFocus) {
			setClearIconVisible(getText().length() > 0);
		} else {
			setClearIconVisible(false);
		}
		if (onFocusEditChangeListener != null) {
			onFocusEditChangeListener.change(v, hasFocus);
		}
	}

	/**
	 * 处理右侧删除图标和左侧图片的点击
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			// The right slot is non-null only while the clear icon is shown, so a hidden icon
			// cannot clear the text.
			if (getCompoundDrawables()[2] != null) {
				// The hit zone runs from the start of the right drawable area to the inner edge of
				// the right padding: width 600, paddingRight 20 and totalPaddingRight 80 give x
				// between 520 and 580.
				boolean touchable = event.getX() > (getWidth()
						- getTotalPaddingRight())
						&& (event.getX() < ((getWidth() - getPaddingRight())));

				if (touchable) {
					// Empty text fires onTextChanged, which hides the icon while the field is
					// focused.
					this.setText("");
				}
			}
			// 这里监听drawable的点击事件，如果在drawable的整个区域内，则满足这个条件
			if (getCompoundDrawables()[0] != null
					&& onLeftDrawableClickListener != null) {
				// 点击事件在drawable内，即满足这个条件
				boolean touchable = ((event.getX() < getTotalPaddingLeft()) && (event
						.getX() > getPaddingLeft()));
				if (touchable) {
					onLeftDrawableClickListener.leftClick();
				}
			}
		}
		// Every event is still passed to the EditText handling, including taps on either icon.
		return super.onTouchEvent(event);
	}

	/**
	 * 有焦点时，输入框中有文字才显示删除图标，否则不显示
	 */
	@Override
	public void onTextChanged(CharSequence s, int start, int count,
			int after) {
		// Text set while unfocused leaves the icon state alone.
		if (hasFoucs) {
			setClearIconVisible(s.length() > 0);
		}
	}

	/**
	 * 设置删除图标是否显示
	 */
	protected void setClearIconVisible(boolean visible) {
		Drawable right = visible ? mClearDrawable : null;
		Drawable left = mLeftDrawable;
		// The top and bottom slots are read back so that only the left and right slots change; the
		// left slot always receives mLeftDrawable.
		setCompoundDrawables(left, getCompoundDrawables()[1], right,
				getCompoundDrawables()[3]);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void afterTextChanged(Editable s) {
	}

	public interface OnFocusEditChangeListener {
		public void change(View v, boolean hasFocus);
	}

	/**
	 * 设置输入框里面图片的监听
	 */
	public interface OnLeftDrawableClickListener {
		public void leftClick();
	}

}
