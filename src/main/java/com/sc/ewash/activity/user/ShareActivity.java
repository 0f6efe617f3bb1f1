/*
 * Shows the cached user's invitation code and starts a ShareLoadTask bound to this activity. The
 * share button opens SharePopupWindow through an Intent. The back layout finishes the activity and
 * also carries a ShareTouchListener.
 */
package com.sc.ewash.activity.user;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sc.ewash.R;
import com.sc.ewash.activity.base.BaseActivity;
import com.sc.ewash.manager.UserManager;

public class ShareActivity extends BaseActivity implements View.OnClickListener {
	private TextView titleText;
	ImageView shareIcon,backIcon;
	private TextView invitationCodeText;
	private LinearLayout backLayout;
	private Button shareButton;	
	@Override
	public int initContentView() {
		return R.layout.activity_share;
	}

	@Override
	public void initView() {
		titleText = (TextView) findViewById(R.id.id_title);
		shareIcon = (ImageView) findViewById(R.id.id_share);
		invitationCodeText  = (TextView) findViewById(R.id.id_invitationcode);
		backLayout = (LinearLayout) findViewById(R.id.id_back);
		backIcon = (ImageView) findViewById(R.id.id_back_icon);
		shareButton = (Button) findViewById(R.id.id_sharebtn);
	}

	@Override
	public void initListener() {
		shareButton.setOnClickListener(this);
		backLayout.setOnClickListener(this);
		// The same view has both a click listener and a touch listener. How the two combine
		// depends on what ShareTouchListener returns from its touch handling.
		backLayout.setOnTouchListener(new ShareTouchListener(this));
	}

	@Override
	public void initDatas() {
		titleText.setText(getResources().getString(R.string.a_title_share));
		// Read from the user cache on every initDatas call, so it shows whatever code is cached at
		// that moment.
		invitationCodeText.setText(UserManager.getUserCache(this).getInvitationCode());
		ShareLoadTask shareLoadTask = new ShareLoadTask(this);
		shareLoadTask.execute();
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
			case R.id.id_sharebtn:
				// Started as an activity; this screen stays on the back stack beneath it.
				Intent intent = new Intent(this,SharePopupWindow.class);
				startActivity(intent);
				break;
			case R.id.id_back:
				finish();
				break;
		}
	
	}
	
}
