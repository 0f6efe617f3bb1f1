package com.sc.ewash.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import com.sc.ewash.utils.Constants;

class HomeUiUpdateReceiver extends BroadcastReceiver
{
	final EHomeActivity homeActivity;

	HomeUiUpdateReceiver(EHomeActivity homeActivity)
	{
		this.homeActivity = homeActivity;
	}

	@Override
	public void onReceive(Context context, Intent intent)
	{
		int homeFragmentLayoutId = intent.getIntExtra("homeFragmentLayoutId",0);  //跳转的页面ID
		homeActivity.showWasherFragment = intent.getIntExtra("showWasherFragment",Constants.NOT_SHOW_FRAGMENT);   //是否要显示WasherFragment 0不需要显示 1显示
		homeActivity.iconChange(homeFragmentLayoutId);
	}
}
