/*
 * Re-broadcasts a custom push message under EHomeActivity's action, copying the message, extras
 * and title. A message that arrives while EHomeActivity.isForeground is false is dropped here, not
 * queued.
 */
package com.sc.ewash.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import com.sc.ewash.activity.EHomeActivity;

/**
 * 极光推送自定义消息：转发给首页的MessageReceiver（EHomeActivity.MESSAGE_RECEIVED_ACTION）
 */
public class JPushRelayReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction()) && EHomeActivity.isForeground) {
			Intent msgIntent = new Intent(EHomeActivity.MESSAGE_RECEIVED_ACTION);
			// getStringExtra returns null for a missing extra, and that null is copied across
			// unchanged.
			msgIntent.putExtra(EHomeActivity.KEY_MESSAGE, intent.getStringExtra(JPushInterface.EXTRA_MESSAGE));
			msgIntent.putExtra(EHomeActivity.KEY_EXTRAS, intent.getStringExtra(JPushInterface.EXTRA_EXTRA));
			msgIntent.putExtra(EHomeActivity.KEY_TITLE, intent.getStringExtra(JPushInterface.EXTRA_TITLE));
			context.sendBroadcast(msgIntent);
		}
	}
}
