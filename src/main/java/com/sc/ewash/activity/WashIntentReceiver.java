package com.sc.ewash.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class WashIntentReceiver extends BroadcastReceiver
{
	final EHomeActivity homeActivity;

	WashIntentReceiver(EHomeActivity homeActivity)
	{
		this.homeActivity = homeActivity;
	}

	@Override
	public void onReceive(Context context, Intent intent)
	{
		homeActivity.refresh();
	}
}
