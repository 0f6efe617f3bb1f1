package com.sc.ewash.application;

/**
 * The app's own Application for tests. Robolectric calls onTerminate after each test, which a
 * device never does; EApplication's ends the process (System.exit), so here it only finishes the
 * activities.
 */
public class TestEApplication extends EApplication {
	@Override
	public void onTerminate() {
		finishAll();
	}
}
