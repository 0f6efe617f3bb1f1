/*
 * Keeps login state in two stores. ACache holds the current account name under LOGIN_ACCOUNT, plus
 * per-account entries (USERINFO, USER_PHOTO) in a cache keyed by that account. The sc_reader
 * SharedPreferences hold the IS_LOGIN flag and the push registration id. The per-account getters
 * find their cache through getUserName, so they depend on saveUserCache having stored
 * LOGIN_ACCOUNT.
 */
package com.sc.ewash.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;

import com.sc.ewash.application.EApplication;
import com.sc.ewash.bean.UserInfo;
import com.sc.ewash.cache.ACache;
import com.sc.ewash.utils.EUtils;

/**
 * (功能说明)登录用户管理工具类
 * 
 */
public class UserManager {

	/**
	 * The constructor ignores its context; every member is static.
	 */
	public UserManager(Context context) {
	}
	
	/**
	 * (功能说明)根据登录系统账号获取登录用户信息
	 * 
	 * @param context
	 *            上下文
	 * @return 返回登录用户信息
	 */
	public static UserInfo getUserCache(Context context) {
		// 获取用户缓存
		UserInfo userInfo = null;
		String loginAccount = UserManager.getUserName(context);
		// When EUtils.checkNull rejects the stored account, null is returned without reading the
		// per-account cache.
		if (!EUtils.checkNull(loginAccount)) {
			return null;
		}else {
			userInfo = (UserInfo) ACache.get(context, loginAccount).getAsObject("USERINFO");
			// Falls back to the in-memory EApplication.userInfo when the account's cache has no
			// USERINFO entry.
			if (userInfo == null) {
				userInfo = EApplication.userInfo;
			}
		}
		return userInfo;
	}

	/**
	 * 获取当前登录帐号
	 * 
	 * @param context
	 * 
	 * @return 返回登录帐号
	 */
	public static String getUserName(Context context) {
		String loginAccount = ACache.get(context).getAsString("LOGIN_ACCOUNT");
		return loginAccount;
	}
	
	/**
	 * (功能说明)获取指定的用户头像
	 * 
	 * @param context
	 *            上下文
	 * @return
	 */
	public static Bitmap getUserPhoto(Context context) {
		
		Bitmap photo = null;
		String userName = getUserName(context);
		
		// Only a null check here, unlike getUserCache, so any non-null stored account string is
		// used as the cache key.
		if(null != userName){
			photo = ACache.get(context,userName).getAsBitmap("USER_PHOTO");
		}
		return photo;
	}
	
	/**
	 * (功能说明)获取JPUSH的手机设备号
	 * 
	 * @param context
	 * @return
	 */
	public static String getUserRegistrationId(Context context) {
		SharedPreferences settings = context.getSharedPreferences("sc_reader", Context.MODE_PRIVATE);
		String result = settings.getString("REGISTRATION_ID", "");
		return result;
	}

	/**
	 * (功能说明)获取当前登录状态
	 * 
	 * @param context
	 *            上下文
	 * @return 用户登录状态
	 */
	public static boolean getUserStatus(Context context) {
		SharedPreferences settings = context.getSharedPreferences("sc_reader", Context.MODE_PRIVATE);
		boolean result = settings.getBoolean("IS_LOGIN", false);
		return result;
	}
	
	/**
	 * (功能说明)缓存用户信息
	 * 
	 * @param context
	 *            上下文
	 * @param userInfo
	 *            用户信息
	 */
	public static void saveUserCache(Context context, UserInfo userInfo) {
		// Sets IS_LOGIN first. It then stores the user in the cache for the user's own account and
		// records that account as LOGIN_ACCOUNT, so later getUserName calls find it.
		saveUserStatus(context, true);
		//缓存用户数据
		ACache.get(context,userInfo.getLoginAccount()).put("USERINFO", userInfo);
		
		//缓存登陆用户账号
		ACache.get(context).put("LOGIN_ACCOUNT", userInfo.getLoginAccount());
	}
	
	/**
	 * (功能说明)保存指定的用户头像
	 * 
	 * @param context
	 *            上下文
	 */
	public static void saveUserPhoto(Context context, Bitmap bitmap) {
		
		String userName = getUserName(context);
		 // Without an account that checkNull accepts, the photo is stored under
		 // EApplication.userInfo's account, which must be set at that point.
		 if(!EUtils.checkNull(userName)){
			 userName = EApplication.userInfo.getLoginAccount();
		 }
		ACache.get(context,userName).put("USER_PHOTO", bitmap);
	}

	/**
	 * (功能说明)存储JPUSH的手机设备号
	 * 
	 * @param context
	 * @param registrationId
	 */
	public static void saveUserRegistrationId(Context context,
			String registrationId) {
		SharedPreferences settings = context.getSharedPreferences(
				"sc_reader", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString("REGISTRATION_ID", registrationId);
		// commit writes synchronously and returns only after the preference is stored.
		editor.commit();
	}

	/**
	 * (功能说明)保存当前登录状态
	 * 
	 * @param context
	 *            上下文
	 * @param loginStatus
	 *            用户登录状态
	 */
	public static void saveUserStatus(Context context, boolean loginStatus) {
		SharedPreferences settings = context.getSharedPreferences(
				"sc_reader", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean("IS_LOGIN", loginStatus);
		editor.commit();
	}
}
