/*
 * Rebuilds the fragment's current page from the local database when the "com.washList.state"
 * broadcast arrives, but only while a non-empty login account is set; no server request is made.
 */
package com.sc.ewash.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sc.ewash.application.EApplication;

// 刷新洗衣列表：从数据库重新加载当前页数据
class WashListReceiver extends BroadcastReceiver {

	final WasherFragment fragment;

	WashListReceiver(WasherFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (EApplication.userInfo != null
				&& EApplication.userInfo.getLoginAccount() != null
				&& !EApplication.userInfo.getLoginAccount().equals("")) {
		
			fragment.refreshClientWashDatas();
		}
	}

}
