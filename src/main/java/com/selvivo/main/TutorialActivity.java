/*
 * Shows the tutorial as swipeable pages: onCreate inflates the layout, finds the ViewPager and
 * gives it a TutorialFragmentAdapter built on the support fragment manager.
 */
package com.selvivo.main;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import com.selvivo.adapter.TutorialFragmentAdapter;
import com.selvivo.jlptn4.R;

/**
 * Tutorial screen: pages through the tutorial with TutorialFragmentAdapter.
 */
public class TutorialActivity extends FragmentActivity {
	ViewPager mPager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tutorial);
		mPager = (ViewPager) findViewById(R.id.pager);
		mPager.setAdapter(new TutorialFragmentAdapter(getSupportFragmentManager()));
	}
}
