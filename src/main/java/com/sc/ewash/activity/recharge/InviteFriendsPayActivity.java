/*
 * Shows a full-width screen pinned to the bottom of the display. It closes after any click,
 * returning RESULT_OK, or after any touch that reaches the activity itself.
 */
package com.sc.ewash.activity.recharge;

import android.content.Intent;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.sc.ewash.R;
import com.sc.ewash.activity.base.BaseActivity;

public class InviteFriendsPayActivity extends BaseActivity implements View.OnClickListener {

	@Override
	public int initContentView() {
		return R.layout.activity_dialog_invitefriendspay;
	}

	@Override
	public void initView() {
		
	}

	@Override
	public void initListener() {
		
	}

	@Override
	public void initDatas() {
		 // The window attributes are read, widened to the display width, then written back with
		 // setAttributes; changing the returned object alone does not update the window.
		 Display d = this.getWindowManager().getDefaultDisplay();
         WindowManager.LayoutParams p = getWindow().getAttributes();
         getWindow().setGravity(Gravity.BOTTOM);
         p.width = d.getWidth();
         getWindow().setAttributes(p);
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		// The switch has no cases, so every click returns RESULT_OK with an empty intent.
		switch(v.getId()){
			
		}
		setResult(RESULT_OK,intent);
		this.finish();
	}
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Touches that no child view consumes close the screen; returning true consumes the event.
		finish();
		return true;
	}

}
