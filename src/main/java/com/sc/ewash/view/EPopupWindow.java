/*
 * Shows an inflated layout in a centred, focusable PopupWindow sized in tenths of the display and
 * dims the activity while the popup is open. createPopupWindow must run before show, which
 * otherwise does nothing. A dismiss listener restores full opacity.
 */
package com.sc.ewash.view;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.sc.ewash.R;

public class EPopupWindow {

	private Activity mActivity;
	private int mResource;
	private Double mWidth;
	private Double mHeight;
	private PopupWindow popup;
	private View popView;

	public EPopupWindow(Activity activity, int resource, Double width,
			Double height) {
		this.mActivity = activity;
		this.mResource = resource;
		this.mWidth = width;
		this.mHeight = height;
	}

	@SuppressWarnings("deprecation")
	public PopupWindow createPopupWindow() {

		popup = new PopupWindow(mActivity);
		popView = LayoutInflater.from(mActivity).inflate(mResource, null);

		popup.setContentView(popView);

		popup.setBackgroundDrawable(mActivity.getResources().getDrawable(
				R.drawable.transparent));
		popup.setFocusable(true);
		popup.setBackgroundDrawable(new BitmapDrawable());

		Display display = mActivity.getWindowManager().getDefaultDisplay();
		// Sizes are in tenths, so 8.0 on a 1080-pixel-wide display gives 864; both Doubles must be
		// non-null to unbox.
		popup.setWidth((int) (display.getWidth() * mWidth / 10));
		popup.setHeight((int) (display.getHeight() * mHeight / 10));

		backgroundAlpha(0.5f);

		popup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
		popup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

		popup.showAtLocation(popView, Gravity.CENTER, 0, 0);
		popup.setOnDismissListener(new PoponDismissListener(this));

		return popup;
	}

	// 设置添加屏幕的背景透明度
	public void backgroundAlpha(float bgAlpha) {
		WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
		// This sets the opacity of the activity's own window, so 0.5 makes it half transparent
		// behind the popup.
		lp.alpha = bgAlpha; // 0.0-1.0
		mActivity.getWindow().setAttributes(lp);
	}

	public void show() {
		if (popup != null) {
			backgroundAlpha(0.5f);
			// Shows the same popup and view again, so the content keeps its earlier state.
			popup.showAtLocation(popView, Gravity.CENTER, 0, 0);
		}
	}

	// 弹窗关闭时恢复背景透明度
	public static class PoponDismissListener implements PopupWindow.OnDismissListener {

		/**
		 * Holds the owner so that dismissal after either show path resets alpha to 1.
		 */
		final EPopupWindow popupWindow;

		public PoponDismissListener(EPopupWindow popupWindow) {
			this.popupWindow = popupWindow;
		}

		@Override
		public void onDismiss() {
			popupWindow.backgroundAlpha(1f);
		}
	}
}
