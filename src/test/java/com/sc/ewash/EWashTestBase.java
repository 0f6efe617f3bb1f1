/*
 * Base class for the Robolectric tests. Before each test it starts an EWashServer, puts its URL in
 * the ewash.server system property and deletes the app database; after each test it clears the
 * property and stops the server. The helpers let a test wait for work that runs on background
 * threads, by giving real time to that work and then running what it posted to the main looper.
 */
package com.sc.ewash;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.sc.ewash.sqlite.base.DatabaseHelper;
import com.sc.ewash.stub.EWashServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Set;
import java.util.function.BooleanSupplier;

/**
 * The app against the eWash server stand-in, started in-process for each test, with an empty
 * database (DatabaseHelper is a singleton that outlives a test's application).
 */
public abstract class EWashTestBase {
	protected EWashServer server;

	@Before
	public void startServer() {
		// The server is started first because the property set next carries its url().
		server = EWashServer.start(0);
		System.setProperty("ewash.server", server.url());
		DatabaseHelper.getInstance(RuntimeEnvironment.getApplication()).deleteDatabase("ewash.db");
	}

	@After
	public void stopServer() {
		System.clearProperty("ewash.server");
		server.stop();
	}

	/** Types the password into the balance payment's dialog and confirms it. */
	protected static void enterPassword(Dialog dialog, String password) {
		((TextView) dialog.findViewById(R.id.dialog_loginPwd)).setText(password);
		// performClick runs the button's click handler right away. Any request it starts still
		// needs pause or waitFor.
		dialog.findViewById(R.id.positiveButton).performClick();
	}

	/** Lets a background request end, then runs what it posted to the main looper. */
	protected static void pause(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			throw new IllegalStateException(e);
		}
		// idle runs every task already due on the main looper, where the background work posted
		// its result.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The timer threads (java.util.Timer's "Timer-n") alive now that were not among the given threads. */
	protected static long timersSince(Set<Thread> before) {
		// Threads are matched by name, so any thread named Timer- counts. Leaving out the threads
		// in the snapshot means timers that were already running are not counted.
		return Thread.getAllStackTraces().keySet().stream()
				.filter(t -> t.getName().startsWith("Timer-") && t.isAlive() && !before.contains(t)).count();
	}

	/** Runs the main looper until the condition holds: requests end on a background thread. */
	protected static void waitFor(BooleanSupplier done) {
		boolean held = done.getAsBoolean();
		// At most 300 rounds, each moving the looper clock on by 20 ms and sleeping 10 ms of real
		// time. A condition therefore gets about 3 s of real time and 6 s of looper time before
		// the assertion fails.
		for (int i = 0; i < 300 && !held; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
			held = done.getAsBoolean();
		}
		assertTrue(held);
	}
}
