/*
 * Shows one fixed site inside the app. The layout supplies a web view and a progress bar, and a
 * chrome client ties the bar to loading so it shows while a page loads and hides once loading
 * reaches 100.
 */
package com.example.dfh;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.valneno.masmarketing.R;

public class MainActivity extends Activity {

	static final String SITE_URL = "https://www.masmarketing.ir/";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_web_view);

		final ProgressBar progress = findViewById(R.id.progressBar1);
		WebView web = findViewById(R.id.webview01);
		web.getSettings().setJavaScriptEnabled(true);
		// A WebViewClient keeps links inside the app instead of a browser.
		web.setWebViewClient(new WebViewClient());
		web.setWebChromeClient(new WebChromeClient() {

			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				progress.setProgress(newProgress);
				// Any value below 100 makes the bar visible again, so a later page load brings it
				// back, and 100 hides it with GONE rather than leaving empty space.
				progress.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
			}
		});
		web.loadUrl(SITE_URL);
	}
}
