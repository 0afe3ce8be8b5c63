/*
 * Runs the app once end to end under Robolectric and prints each screen's view tree to standard
 * output. start launches what the launcher intent names, advances the main looper 3000 ms, and
 * prints the splash again to show whether it is finishing. It then launches the intent the splash
 * started; launch and show both print through the recursive print walk.
 */
package com.example.dfh;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: Robolectric plays the Android host. Launches the app as a launcher would, lets
 * 3 s of main-looper time pass, starts the screen the splash asked for and prints what each
 * screen shows. Not part of the default test run: `mvn test -Dtest=StartApp`.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Activity splash = launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
		// At least 3000 ms must pass, because SplashTest shows nothing is started at 2999. With
		// less, getNextStartedActivity returns null and launch fails on it.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
		show(splash);
		launch(shadowOf(splash).getNextStartedActivity());
	}

	private static Activity launch(Intent intent) throws Exception {
		// The class is resolved from the intent's component name, so any activity can be launched
		// without knowing its type. setup drives it through create, start and resume.
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		Activity screen = Robolectric.buildActivity(type, intent).setup().get();
		show(screen);
		return screen;
	}

	private static void show(Activity screen) {
		System.out.println("== " + screen.getClass().getName() + (screen.isFinishing() ? " (finishing)" : " (showing)"));
		// The first child of the content frame is the root of the layout the activity set.
		print(((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0), "   ");
	}

	private static void print(View view, String indent) {
		String line = indent + view.getClass().getSimpleName();
		if (view.getId() != View.NO_ID) {
			line += " #" + view.getResources().getResourceEntryName(view.getId());
		}
		if (view.getBackground() != null) {
			line += " background=" + view.getBackground().getClass().getSimpleName();
		}
		if (view instanceof WebView) {
			line += " url=" + shadowOf((WebView) view).getLastLoadedUrl();
		}
		if (view instanceof ProgressBar) {
			line += " progress=" + ((ProgressBar) view).getProgress() + (view.isShown() ? " shown" : " hidden");
		}
		System.out.println(line);
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), indent + "   ");
			}
		}
	}
}
