/*
 * Reports external storage as mounted before the app's own onCreate reads it, and overrides
 * onTerminate so that ending a test only calls finishAll.
 */
package com.sc.ewash.application;

import android.os.Environment;

import org.robolectric.shadows.ShadowEnvironment;

/**
 * The app's own Application, on a host that has an SD card (as the app expects: without one it
 * does not set up its image loader). Robolectric calls onTerminate after each test, which a
 * device never does; EApplication's ends the process (System.exit), so here it only finishes the
 * activities.
 */
public class TestEApplication extends EApplication {
	@Override
	public void onCreate() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		super.onCreate();
	}

	@Override
	public void onTerminate() {
		finishAll();
	}
}
