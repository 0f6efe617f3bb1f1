/*
 * Creates a title-less Dialog whose whole content is a caller's layout. The R.id.title text is
 * filled only when both that view and a title exist, and all other wiring is left to the caller
 * after create().
 */
package com.sc.ewash.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.sc.ewash.R;

/**
 * 自定义列表对话框：内容为Builder给出的布局，标题写入布局中的 R.id.title（若有）。
 */
public class XDialog extends Dialog {

	public XDialog(Context context) {
		super(context);
	}

	public static class Builder {

		private final Context context;

		private final int layoutId;

		private String title;

		public Builder(Context context, int layoutId) {
			this.context = context;
			this.layoutId = layoutId;
		}

		public Builder setTitle(String title) {
			this.title = title;
			return this;
		}

		/**
		 * 填充布局并设为内容，所以show()之前即可findViewById
		 */
		public XDialog create() {
			XDialog dialog = new XDialog(context);
			// This must come before setContentView, because features cannot be requested once
			// content has been added.
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			// Inflated with no parent, so the root's layout_* attributes are not applied.
			View layout = LayoutInflater.from(context).inflate(layoutId, null);
			dialog.setContentView(layout);
			TextView titleView = (TextView) layout.findViewById(R.id.title);
			if (titleView != null && title != null) {
				titleView.setText(title);
			}
			return dialog;
		}
	}
}
