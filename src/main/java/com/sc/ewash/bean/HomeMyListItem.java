/*
 * Plain holder for one list row: an icon resource id, a title, and right-hand text given either as
 * a plain string or as styled text.
 */
package com.sc.ewash.bean;

import android.text.SpannableStringBuilder;

/**
 * One row of the home, my and payment-method lists: icon, title, right-hand text and an optional
 * styled right-hand text that replaces it.
 */
public class HomeMyListItem {

	/**
	 * An Android drawable resource id; it is 0 while unset.
	 */
	private int leftDrawable;

	private String title;

	private String rightContent;

	/**
	 * Styled form of the right-hand text; it is null unless set.
	 */
	private SpannableStringBuilder style;

	public int getLeftDrawable() {
		return leftDrawable;
	}

	public void setLeftDrawable(int leftDrawable) {
		this.leftDrawable = leftDrawable;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getRightContent() {
		return rightContent;
	}

	public void setRightContent(String rightContent) {
		this.rightContent = rightContent;
	}

	public SpannableStringBuilder getStyle() {
		return style;
	}

	public void setStyle(SpannableStringBuilder style) {
		this.style = style;
	}
}
