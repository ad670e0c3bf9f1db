// Stand-in for the AdMob SDK class of the same name: a plain banner-sized view. No ad service is
// here, so loadAd asks no server; it only writes the request to android.util.Log.
package com.google.ads;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

public class AdView extends View {
	private final AdSize mAdSize;
	private final String mAdUnitId;

	public AdView(Activity activity, AdSize adSize, String adUnitId) {
		super(activity);
		mAdSize = adSize;
		mAdUnitId = adUnitId;
		setBackgroundColor(Color.LTGRAY);
	}

	public void loadAd(AdRequest request) {
		Log.d("AdView", "loadAd " + mAdUnitId);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		setMeasuredDimension(resolveSize((int) (mAdSize.mWidth * density), widthMeasureSpec),
				resolveSize((int) (mAdSize.mHeight * density), heightMeasureSpec));
	}
}
