// The start command (README): runs the eWash server stand-in, points the app at it, launches the
// manifest's MAIN/LAUNCHER activity under Robolectric (the app's host here), follows the screens
// it opens, and prints what the screen shows. Not a test: surefire runs it only when asked by name.
package com.sc.ewash.stub;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the local server on the ewash.port property (0 when unset), launches the launcher
 * activity under Robolectric, follows each activity that one starts until none remains, then
 * prints the visible ids and texts of the last screen shown.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		EWashServer server = EWashServer.start(Integer.getInteger("ewash.port", 0));
		System.setProperty("ewash.server", server.url());
		try {
			Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
					.setPackage(RuntimeEnvironment.getApplication().getPackageName());
			ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
			Activity shown = null;
			while (intent != null) {
				String name = intent.getComponent() != null ? intent.getComponent().getClassName() : launcher.activityInfo.name;
				shown = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup().get();
				shadowOf(Looper.getMainLooper()).idle();
				intent = shadowOf(shown).getNextStartedActivity();
			}
			System.out.println("== " + shown.getClass().getName() + " ==");
			print(shown.getWindow().getDecorView(), "");
		} finally {
			server.stop();
		}
	}

	private static void print(View view, String indent) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		String id = view.getId() > 0 ? safeName(view) : "";
		String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
		if (!id.isEmpty() || !text.isEmpty()) {
			System.out.println(indent + view.getClass().getSimpleName() + " " + id + text);
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				print(group.getChildAt(i), indent + "  ");
			}
		}
	}

	private static String safeName(View view) {
		try {
			return view.getResources().getResourceEntryName(view.getId());
		} catch (RuntimeException e) {
			return "";
		}
	}
}
