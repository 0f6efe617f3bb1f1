// Stand-in for the JPush push SDK, which cannot be had here: only the members the app calls.
// No push service runs; a push reaches the app as the SDK's custom-message broadcast
// (ACTION_MESSAGE_RECEIVED with EXTRA_MESSAGE), which anything on the device may send.
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class JPushInterface {
	public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
	public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
	public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
	public static final String EXTRA_TITLE = "cn.jpush.android.TITLE";

	private static boolean debug;

	public static void setDebugMode(boolean debugMode) {
		debug = debugMode;
	}

	/** Gives this install its registration id, kept across starts. */
	public static void init(Context context) {
		getRegistrationID(context);
	}

	public static String getRegistrationID(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("jpush_standin", Context.MODE_PRIVATE);
		String id = prefs.getString("registration_id", null);
		if (id == null) {
			// Here the id is random and made locally on the first call; the JPush SDK gets it from
			// JPush's servers after registering.
			id = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
			prefs.edit().putString("registration_id", id).commit();
		}
		return id;
	}
}
