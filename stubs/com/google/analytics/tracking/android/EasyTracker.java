// Stand-in for the Google Analytics SDK class of the same name. No analytics service is here: it
// only writes the calls it gets to android.util.Log.
package com.google.analytics.tracking.android;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class EasyTracker {
	private static EasyTracker sInstance;

	public static EasyTracker getInstance() {
		if (sInstance == null) {
			sInstance = new EasyTracker();
		}
		return sInstance;
	}

	public void setContext(Context context) {
		Log.d("EasyTracker", "setContext " + context.getPackageName());
	}

	public void activityStart(Activity activity) {
		Log.d("EasyTracker", "activityStart " + activity.getLocalClassName());
	}

	public void activityStop(Activity activity) {
		Log.d("EasyTracker", "activityStop " + activity.getLocalClassName());
	}
}
