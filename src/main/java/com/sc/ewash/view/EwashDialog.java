/*
 * Builds a title-less Dialog from a caller's layout and wires the optional title view and the two
 * buttons it finds there by id. Builder only records texts and listeners. create() sets the
 * content, fills the title and passes each button to bindButton, which skips, hides, labels or
 * wires it. A click calls the given DialogInterface listener with the dialog and BUTTON_POSITIVE
 * or BUTTON_NEGATIVE, and the dialog stays open unless that listener closes it.
 */
package com.sc.ewash.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.sc.ewash.R;

/**
 * 自定义对话框：内容为Builder给出的布局，布局中可含 R.id.title（标题）、R.id.positiveButton、
 * R.id.negativeButton（按钮）。按钮的监听收到对话框本身，确定按钮不自动关闭对话框。
 */
public class EwashDialog extends Dialog {

	public EwashDialog(Context context) {
		super(context);
	}

	public static class Builder {

		private final Context context;

		private final int layoutId;

		private String title;

		private String positiveButtonText;

		private String negativeButtonText;

		private DialogInterface.OnClickListener positiveButtonClickListener;

		private DialogInterface.OnClickListener negativeButtonClickListener;

		public Builder(Context context, int layoutId) {
			this.context = context;
			this.layoutId = layoutId;
		}

		public Builder setTitle(String title) {
			this.title = title;
			return this;
		}

		public Builder setPositiveButton(String positiveButtonText, DialogInterface.OnClickListener listener) {
			this.positiveButtonText = positiveButtonText;
			this.positiveButtonClickListener = listener;
			return this;
		}

		public Builder setNegativeButton(String negativeButtonText, DialogInterface.OnClickListener listener) {
			this.negativeButtonText = negativeButtonText;
			this.negativeButtonClickListener = listener;
			return this;
		}

		/**
		 * 填充布局并设为内容，所以show()之前即可findViewById
		 */
		public EwashDialog create() {
			final EwashDialog dialog = new EwashDialog(context);
			// This has to come before setContentView, because features cannot be requested once
			// content has been added.
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(layoutId);
			TextView titleView = (TextView) dialog.findViewById(R.id.title);
			// A title is written only when the layout has R.id.title and setTitle was called.
			// Otherwise the layout's own text stays.
			if (titleView != null && title != null) {
				titleView.setText(title);
			}
			bindButton(dialog, dialog.findViewById(R.id.positiveButton), positiveButtonText,
					positiveButtonClickListener, DialogInterface.BUTTON_POSITIVE);
			bindButton(dialog, dialog.findViewById(R.id.negativeButton), negativeButtonText,
					negativeButtonClickListener, DialogInterface.BUTTON_NEGATIVE);
			return dialog;
		}

		/**
		 * A button the layout lacks is skipped; one that was not given is hidden. Without a
		 * listener the button just closes the dialog.
		 */
		private void bindButton(final EwashDialog dialog, View button, String text,
				final DialogInterface.OnClickListener listener, final int which) {
			if (button == null) {
				return;
			}
			if (text == null) {
				button.setVisibility(View.GONE);
				return;
			}
			// Any View may carry the button id. Only a TextView, Button included, gets its label
			// set, but every one still gets the click handler.
			if (button instanceof TextView) {
				((TextView) button).setText(text);
			}
			button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (listener != null) {
						listener.onClick(dialog, which);
					} else {
						dialog.dismiss();
					}
				}
			});
		}
	}
}
