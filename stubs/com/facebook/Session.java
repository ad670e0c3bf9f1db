// Stand-in for the Facebook SDK 3 class of the same name. No Facebook sign-in is here: opening a
// session opens it at once for one local user and calls the open request's callback.
package com.facebook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Session {
	private static Session sActiveSession;
	private final Context mContext;
	private SessionState mState = SessionState.CREATED;

	public interface StatusCallback {
		void call(Session session, SessionState state, Exception exception);
	}

	public static class OpenRequest {
		private List<String> mPermissions;
		private StatusCallback mCallback;

		public OpenRequest(Activity activity) {
		}

		public OpenRequest setLoginBehavior(SessionLoginBehavior loginBehavior) {
			return this;
		}

		public OpenRequest setPermissions(List<String> permissions) {
			mPermissions = permissions;
			return this;
		}

		public OpenRequest setCallback(StatusCallback callback) {
			mCallback = callback;
			return this;
		}
	}

	public Session(Context context) {
		mContext = context;
	}

	public static Session getActiveSession() {
		return sActiveSession;
	}

	public static void setActiveSession(Session session) {
		sActiveSession = session;
	}

	public boolean isOpened() {
		return mState == SessionState.OPENED;
	}

	/**
	 * This stub returns the package name, whereas the SDK returns the Facebook application id from
	 * the app's metadata.
	 */
	public String getApplicationId() {
		return mContext.getPackageName();
	}

	public void openForPublish(OpenRequest openRequest) {
		Log.d("Facebook", "open session for publish " + openRequest.mPermissions);
		mState = SessionState.OPENED;
		if (openRequest.mCallback != null) {
			openRequest.mCallback.call(this, mState, null);
		}
	}

	public void closeAndClearTokenInformation() {
		Log.d("Facebook", "close session");
		mState = SessionState.CLOSED;
	}

	/**
	 * Always false here; the SDK uses this call to finish a login it started and returns true when
	 * it handled it.
	 */
	public boolean onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		return false;
	}

	JSONObject getUser() throws JSONException {
		return new JSONObject().put("id", "1").put("first_name", "Local").put("name", "Local User");
	}
}
