/*
 * Posts system notifications for incoming messages. A send method starts from initNotification,
 * which fills a bare Notification with ticker, all defaults, auto-cancel and the notice icon.
 * setLatestEventInfo then copies those fields into a Notification.Builder together with a title,
 * text and a tap intent, and the result is posted under the caller's notification id. The methods
 * differ in which activity the tap opens and what the text shows.
 */
package com.sc.ewash.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.sc.ewash.R;
import com.sc.ewash.activity.user.DownloadActivity;
import com.sc.ewash.activity.user.LoginActivity;
import com.sc.ewash.activity.user.MessageConterActivity;
import com.sc.ewash.bean.ClientInfo;
import com.sc.ewash.bean.MessageInfo;
import com.sc.ewash.utils.GsonUtils;

public class EMessageNotification {

	private Context context;
	/**
	 * Obtained once from the context in the constructor and reused for every notify call.
	 */
	private NotificationManager notificationManager;

	public EMessageNotification(Context context) {
		this.context = context;
		notificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
	}

	public Notification initNotification(String title) {
		Notification notification = new Notification();

		notification.tickerText = title;
		notification.defaults = Notification.DEFAULT_ALL;
		notification.flags = Notification.FLAG_AUTO_CANCEL;
		notification.icon = R.drawable.ic_notice;
		return notification;
	}
	
	/**
	 * 设置通知的标题、内容和点击意图
	 */
	private Notification setLatestEventInfo(Notification notification, CharSequence title, CharSequence text, PendingIntent pi) {
		// The auto-cancel bit is tested, not copied: flags equal to FLAG_AUTO_CANCEL give
		// setAutoCancel(true), and any flags value without that bit gives false.
		return new Notification.Builder(context).setSmallIcon(notification.icon).setTicker(notification.tickerText)
				.setDefaults(notification.defaults).setAutoCancel((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0)
				.setContentTitle(title).setContentText(text).setContentIntent(pi).build();
	}

	/**
    * 发送退出登录消息
    */
   public void sendLoginMsgNotification(int notificationId,MessageInfo messageInfo) {
	   Notification notification = initNotification(messageInfo.getNoticeBarTitle());
		
		Intent intent = new Intent(context, LoginActivity.class);
		// Request code 0 with FLAG_UPDATE_CURRENT means a later login notification reuses this
		// PendingIntent and updates its extras; FLAG_IMMUTABLE stops the intent being modified by
		// whoever sends it.
		PendingIntent pi = PendingIntent.getActivity(context, 0, intent,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		notification = setLatestEventInfo(notification, messageInfo.getNoticeBarTitle(), messageInfo.getNoticeBarContent(), pi);
		// Posting with an id that is already shown replaces that notification instead of adding
		// another.
		notificationManager.notify(notificationId, notification);

  }

	
	/**
	 * 发送消息
	 */
	public void sendNotification(int notificationId,MessageInfo messageInfo) {
		
		Notification notification = initNotification(messageInfo
				.getNoticeBarTitle());
		
		Intent intent = new Intent(context, MessageConterActivity.class);
		PendingIntent pi = PendingIntent.getActivity(context, 0, intent,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		notification = setLatestEventInfo(notification, messageInfo.getNoticeBarTitle(), messageInfo.getNoticeBarContent(), pi);
		notificationManager.notify(notificationId, notification);

	}

	public void sendSalaryNotification(final int notificationId, MessageInfo messageInfo) {
		initNotification(messageInfo
				.getNoticeBarTitle());
	}
	
	

	/**
	 * 发送软件更新消息
	 */
	public void sendUpdateVersionNotification(int notificationId,
			 MessageInfo messageInfo) {
		Notification notification = initNotification(messageInfo.getNoticeBarTitle());
      
		Intent intent = new Intent(context, DownloadActivity.class);
      Bundle bundle = new Bundle();
      // The message content is parsed as ClientInfo JSON and handed to DownloadActivity under the
      // key clientInfo; because of FLAG_UPDATE_CURRENT below, a newer update notification
      // overwrites this extra in an earlier pending one.
      bundle.putSerializable("clientInfo", GsonUtils.jsonToObject(messageInfo.getContent(), ClientInfo.class));
      intent.putExtras(bundle);
      PendingIntent pi = PendingIntent.getActivity(context, 0, intent,
              PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    
      // The body text comes from a string resource, not from the message content.
      notification = setLatestEventInfo(notification, messageInfo.getNoticeBarTitle(), context.getResources().getString(R.string.sacn_message), pi);
      notificationManager.notify(notificationId, notification);


	}

}
