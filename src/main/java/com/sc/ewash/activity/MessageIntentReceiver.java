package com.sc.ewash.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sc.ewash.R;
import com.sc.ewash.application.EApplication;

class MessageIntentReceiver extends BroadcastReceiver
{
	final EHomeActivity homeActivity;

	MessageIntentReceiver(EHomeActivity homeActivity)
	{
		this.homeActivity = homeActivity;
	}

	@Override
	public void onReceive(Context context, Intent intent)
	{
		if(EApplication.unReadMsgCount > 0){
			if(homeActivity.choise == R.id.my_tab){
				homeActivity.myImage.setImageResource(R.drawable.my_pressed_unsee_disappear);
			}else{
				homeActivity.myImage.setImageResource(R.drawable.my_unsee_disappear);

			}
		}else{
			if(homeActivity.choise == R.id.my_tab){
				homeActivity.myImage.setImageResource(R.drawable.my_pressed_disappear);
			}else{
				homeActivity.myImage.setImageResource(R.drawable.my_disappear);
			}

		}
	}
}
