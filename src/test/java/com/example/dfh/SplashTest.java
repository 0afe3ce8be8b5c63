/*
 * Checks the splash timing under Robolectric by advancing the main looper by hand. The launcher
 * intent must resolve to sp_lash, which must start MainActivity and finish at exactly 3000 ms, and
 * must start nothing if destroyed earlier.
 */
package com.example.dfh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

	@Test
	public void launcherOpensSplashWhichStartsMainScreenAfterThreeSecondsAndFinishes() {
		Application app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(sp_lash.class.getName(), launch.getComponent().getClassName());
		sp_lash splash = Robolectric.buildActivity(sp_lash.class, launch).create().get();

		// 2999 ms is one short of the delay, so nothing may be started yet and the splash must
		// still be running; the next 1 ms crosses the 3000 ms mark.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2999));
		assertNull(shadowOf(splash).peekNextStartedActivity());
		assertFalse(splash.isFinishing());

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void leavingSplashBeforeThreeSecondsOpensNothing() {
		ActivityController<sp_lash> controller = Robolectric.buildActivity(sp_lash.class).create();
		sp_lash splash = controller.get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
		// The activity is torn down at 1000 ms and the clock then runs 3000 ms more, past where
		// the delayed start would fire, so a start still pending after destroy would be caught.
		controller.pause().stop().destroy();

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
		assertNull(shadowOf(splash).peekNextStartedActivity());
	}
}
