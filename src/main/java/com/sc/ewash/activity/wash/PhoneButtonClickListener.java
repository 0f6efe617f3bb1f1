/*
 * Opens the dialer with the given number filled in, using ACTION_DIAL, so the user still places
 * the call.
 */
package com.sc.ewash.activity.wash;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * 拨打维修师傅电话
 */
class PhoneButtonClickListener implements View.OnClickListener {
	final Activity activity;
	final String phone;

	PhoneButtonClickListener(Activity activity, String phone) {
		this.activity = activity;
		this.phone = phone;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
	}
}
