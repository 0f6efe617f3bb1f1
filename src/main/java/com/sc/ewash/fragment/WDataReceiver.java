/*
 * Handles the "com.washData.state" broadcast for a logged-in user. It stores the intent's
 * "washAreaId" in the fragment, clears the header flag and rebuilds the current page from the
 * local database, asking the server only when that page comes back empty.
 */
package com.sc.ewash.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sc.ewash.application.EApplication;

//默认从数据库中加载，数据库无数据时从服务端获取
class WDataReceiver extends BroadcastReceiver {

	final WasherFragment fragment;

	WDataReceiver(WasherFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (EApplication.userInfo != null
				&& EApplication.userInfo.getLoginAccount() != null
				&& !EApplication.userInfo.getLoginAccount().equals("")) {

			fragment.washAreaId = intent.getStringExtra("washAreaId");
			// 判断标志为了将控制头部刷新的显示与隐藏
			fragment.flag = false;

			if (EApplication.userInfo != null
					&& EApplication.userInfo.getLoginAccount() != null
					&& !EApplication.userInfo.getLoginAccount().equals("")) {
				fragment.firstGetClientWashDatas();

				// An empty page means nothing is stored for this area, so the server is queried
				// with isRefresh false; the reply then attaches a new adapter instead of notifying
				// one.
				if (null == fragment.wDatas || 0 == fragment.wDatas.size()) {
					fragment.isRefresh = false;
					fragment.getWasherDatas();
				}
			}
		}
	}
}
