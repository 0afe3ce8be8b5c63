package com.example.dfh;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;

import com.valneno.masmarketing.R;

public class sp_lash extends Activity {

	private Typeface mFont,mFont2;
	private Handler ha;

	@Override
	protected void onCreate(Bundle savedInstanceState) { //تعین عمر صفحه
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);

		// open the main screen after the splash delay
		ha=new Handler();
		// Runs on the main thread after 3000 ms.
		ha.postDelayed(new Runnable() {
		
			@Override
			public void run() {
				Intent i = new Intent(getBaseContext(), MainActivity.class);
				startActivity(i);
				// Finishing removes the splash from the back stack, so Back from MainActivity
				// leaves the app instead of returning here.
				finish();
				
			}
		}, 3000);
		
		
	}

	@Override
	protected void onDestroy() {
		// leaving before the delay ends opens nothing and lets the splash go
		ha.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
}
