/*
 * Pairs a row view with a cache of its children. The holder is stored as the row's tag when the
 * row is inflated, so a recycled row yields the same holder and the same cached lookups. getView
 * finds a child by id once and serves later calls from the SparseArray, and the setters return the
 * holder so calls can be chained.
 */
package com.sc.ewash.adapter.base;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds one row view of a CommonAdapter and caches the child views looked up in it.
 */
public class ViewHolder {

	private final SparseArray<View> mViews;

	private final View mConvertView;

	private ViewHolder(Context context, ViewGroup parent, int layoutId) {
		this.mViews = new SparseArray<View>();
		// attachToRoot is false so the list adds the row itself while the parent's layout params
		// still apply.
		this.mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
		mConvertView.setTag(this);
	}

	/**
	 * Reuses the holder of a recycled row, or inflates a new row.
	 */
	public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId) {
		if (convertView == null) {
			return new ViewHolder(context, parent, layoutId);
		}
		// Assumes every recycled row was inflated here; a row with a different tag would fail the
		// cast.
		return (ViewHolder) convertView.getTag();
	}

	public View getConvertView() {
		return mConvertView;
	}

	@SuppressWarnings("unchecked")
	public <T extends View> T getView(int viewId) {
		View view = mViews.get(viewId);
		if (view == null) {
			view = mConvertView.findViewById(viewId);
			// A missing id is cached as null, and since SparseArray reads null as absent, it is
			// searched again on the next call.
			mViews.put(viewId, view);
		}
		// The cast is unchecked; a wrong view type shows up as a ClassCastException where the
		// caller assigns the result.
		return (T) view;
	}

	public ViewHolder setText(int viewId, String text) {
		TextView view = getView(viewId);
		view.setText(text);
		return this;
	}

	public ViewHolder setImageResource(int viewId, int drawableId) {
		ImageView view = getView(viewId);
		view.setImageResource(drawableId);
		return this;
	}
}
