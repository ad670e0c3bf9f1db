/*
 * Shows the info screen and closes it three ways: tapping the image, tapping the exit button, or
 * pressing Back. The button and Back paths also play the flip animation, while the image tap
 * closes with the default transition.
 */
package com.selvivo.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.selvivo.jlptn4.R;

public class AboutActivity extends Activity {
	ImageView imgv;
	ImageButton imgExit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.info_layout);

		imgv = (ImageView) findViewById(R.id.imgView);
		imgExit = (ImageButton) findViewById(R.id.imgbtnExitInfo);

		imgv.setOnClickListener(new View.OnClickListener() {

			@SuppressLint("NewApi")
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		imgExit.setOnClickListener(new android.view.View.OnClickListener() {

			@SuppressLint("NewApi")
			public void onClick(View arg0) {

				finish();
				// Called right after finish() so the flip pair replaces the default exit animation
				// for this close.
				overridePendingTransition(R.anim.flip_in, R.anim.flip_out);
			}
		});
	}

	@SuppressLint("NewApi")
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.flip_in, R.anim.flip_out);
	}

}
