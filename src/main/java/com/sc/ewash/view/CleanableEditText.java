/*
 * An EditText that shows a clear icon in its right compound-drawable slot only while it has focus
 * and holds text, and empties itself when a tap lands on that icon. It listens to its own focus
 * and text changes. onFocusChange and onTextChanged keep the icon's visibility in step with both,
 * while afterTextChanged passes every change, including the one made by the clearing tap, to the
 * optional OnTextChangedListener.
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
 * 自定义输入框，有焦点且有内容时右侧显示清除图标，点击清除；每次内容变化通知OnTextChangedListener
 */
public class CleanableEditText extends EditText implements TextWatcher,
		View.OnFocusChangeListener {
	// 删除按钮的引用
	private Drawable mClearDrawable;
	// 内容变化的监听
	private OnTextChangedListener onTextChangedListener;
	/**
	 * Focus as last reported to onFocusChange. Text changes update the icon only while this is
	 * true, so text set while the field is unfocused leaves the icon hidden.
	 */
	private boolean hasFoucs;

	public CleanableEditText(Context context) {
		this(context, null);
	}

	public CleanableEditText(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.editTextStyle);
	}

	public CleanableEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		// 获取right处的drawable，布局没有给出时用默认的清除图标
		mClearDrawable = getCompoundDrawables()[2];
		if (mClearDrawable == null) {
			mClearDrawable = getResources().getDrawable(R.drawable.close_btn_selector);
		}
		// Bounds have to be set by hand because setCompoundDrawables, unlike the
		// WithIntrinsicBounds variant, draws each drawable with the bounds it already has.
		mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(),
				mClearDrawable.getIntrinsicHeight());
		// Starts hidden because the field has no focus yet.
		setClearIconVisible(false);
		setOnFocusChangeListener(this);
		addTextChangedListener(this);
	}

	public void setOnTextChangedListener(OnTextChangedListener onTextChangedListener) {
		this.onTextChangedListener = onTextChangedListener;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		this.hasFoucs = hasFocus;
		setClearIconVisible(hasFocus && getText().length() > 0);
	}

	/**
	 * 点击右侧删除图标清空内容
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Only a finger lift is checked, and only while the icon is shown, since hiding the icon
		// sets the right slot to null.
		if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
			// The icon lies between the start of the total right padding (padding plus drawable
			// plus gap) and the plain right padding. For example, width 300, total right padding
			// 60 and right padding 10 accept x in (240, 290).
			boolean touchable = event.getX() > (getWidth() - getTotalPaddingRight())
					&& (event.getX() < ((getWidth() - getPaddingRight())));
			if (touchable) {
				this.setText("");
			}
		}
		// The event always goes on to EditText, so normal cursor and focus handling still run
		// after a clear.
		return super.onTouchEvent(event);
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int count, int after) {
		if (hasFoucs) {
			setClearIconVisible(s.length() > 0);
		}
	}

	/**
	 * 设置删除图标是否显示
	 */
	protected void setClearIconVisible(boolean visible) {
		Drawable right = visible ? mClearDrawable : null;
		// The other three slots are read back and passed unchanged, so only the right icon is
		// replaced.
		setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], right,
				getCompoundDrawables()[3]);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	/**
	 * 每次内容变化（包括清空）都通知监听者
	 */
	@Override
	public void afterTextChanged(Editable s) {
		if (onTextChangedListener != null) {
			onTextChangedListener.textChanged(this);
		}
	}

	public interface OnTextChangedListener {
		public void textChanged(View view);
	}

}
