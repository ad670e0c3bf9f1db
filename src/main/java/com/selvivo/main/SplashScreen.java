/*
 * Splash activity. It sorts the device into a static ScreenType class by exact display width and
 * height, shows the start layout, and after a fixed delay finishes itself and opens MainActivity.
 */
package com.selvivo.main;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.selvivo.jlptn4.R;

@TargetApi(5)
public class SplashScreen extends Activity {
	
	private Button mBtnStart;
	//Time out for splash screen;
	private static final int SPLASH_DISPLAY_TIME = 860;
	
	/**
	 * Static, so it can still be read after this activity finishes. Values set here are 1, 2 or 3;
	 * for example, 720x1280 gives 1, 320x480 gives 3, and any unlisted size gives 2.
	 */
	public static int ScreenType;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Display display = getWindowManager().getDefaultDisplay();			
		// Classify the screen by its resolution
		if (display.getWidth() == 480 && display.getHeight() == 800){
			ScreenType = 2;			
		}
		else if(display.getWidth() == 480 && display.getHeight() == 854){			
			ScreenType = 2;
		}			
		else if(display.getWidth() == 600 && display.getHeight() == 1024){
			ScreenType = 2;
		}		
		else if(display.getWidth() == 320 && display.getHeight() == 480){
			ScreenType = 3;
		}
		else if(display.getWidth() == 540 && display.getHeight() == 960){
			ScreenType = 2;
		}
		else if(display.getWidth() == 480 && display.getHeight() == 640){
			ScreenType = 3;
		}
		else if(display.getWidth() == 600 && display.getHeight() == 800){
			ScreenType = 3;
		}
		else if(display.getWidth() == 768 && display.getHeight() == 1024){
			ScreenType = 1;
		}
		else if(display.getWidth() == 720 && display.getHeight() == 1280){
			ScreenType = 1;
		}
		else if(display.getWidth() == 800 && display.getHeight() == 1280){
			ScreenType = 1;
		}
		else if(display.getWidth() == 768 && display.getHeight() == 1366){
			ScreenType = 1;
		}
		//Other devices
		else {
			ScreenType = 2;
		}
		// requestWindowFeature must come before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);		
		setContentView(R.layout.start);
		
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				// Back during the splash already finished it, so the app stays closed.
				if (isFinishing()) return;
				// Finishing before starting MainActivity removes the splash from the back stack.
				finish();
				Intent intent = new Intent(SplashScreen.this, MainActivity.class);				
				startActivity(intent);	
				overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
			}
		}, SPLASH_DISPLAY_TIME);
	}

	public void initView() {
	}

	public void initData(View view) {		
	}

}
