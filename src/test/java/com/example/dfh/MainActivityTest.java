/*
 * Builds MainActivity under Robolectric through full setup, then checks that it loads the fixed
 * site with JavaScript on, installs a web client, and drives the progress bar from the chrome
 * client's progress callback.
 */
package com.example.dfh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.valneno.masmarketing.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void showsSiteInAppWithProgressBarThatFollowsLoading() {
		Intent fromSplash = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
		MainActivity main = Robolectric.buildActivity(MainActivity.class, fromSplash).setup().get();

		WebView web = main.findViewById(R.id.webview01);
		assertEquals("https://www.masmarketing.ir/", shadowOf(web).getLastLoadedUrl());
		assertTrue(web.getSettings().getJavaScriptEnabled());
		assertNotNull(shadowOf(web).getWebViewClient());

		ProgressBar bar = main.findViewById(R.id.progressBar1);
		WebChromeClient chrome = web.getWebChromeClient();
		// The chrome client is called directly to feed progress values. 40 sets the bar to 40 and
		// keeps it visible, 100 hides it, and a later 10 shows that a fresh load makes it visible
		// again.
		chrome.onProgressChanged(web, 40);
		assertEquals(40, bar.getProgress());
		assertEquals(View.VISIBLE, bar.getVisibility());
		chrome.onProgressChanged(web, 100);
		assertEquals(View.GONE, bar.getVisibility());
		chrome.onProgressChanged(web, 10);
		assertEquals(View.VISIBLE, bar.getVisibility());
	}
}
