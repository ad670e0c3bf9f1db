// Stand-in for the Facebook SDK 3 class of the same name. No Facebook web page is here: the dialog
// writes what it would send to android.util.Log and shows its parameters with a confirm and a
// cancel button. Confirming posts them to the local graph (see Request) and reports their new id
// as the web dialog does; Cancel or Back reports FacebookOperationCanceledException; on a session
// that is not open it reports a FacebookException and does not show.
package com.facebook.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;

import com.facebook.FacebookException;
import com.facebook.FacebookOperationCanceledException;
import com.facebook.HttpMethod;
import com.facebook.Request;
import com.facebook.Session;

public class WebDialog extends AlertDialog {
	private final Session mSession;
	private final String mAction;
	private final Bundle mParameters;
	private final OnCompleteListener mListener;

	public interface OnCompleteListener {
		void onComplete(Bundle values, FacebookException error);
	}

	WebDialog(Context context, Session session, String action, final String resultKey, String confirm,
			Bundle parameters, OnCompleteListener listener) {
		super(context);
		mSession = session;
		mAction = action;
		mParameters = parameters;
		mListener = listener;
		setTitle("Facebook " + action);
		setMessage(String.valueOf(parameters));
		setButton(BUTTON_POSITIVE, confirm, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				Bundle values = new Bundle();
				values.putString(resultKey,
						Request.answer(mSession, HttpMethod.POST, "me/" + mAction, mParameters).optString("id"));
				complete(values, null);
			}
		});
		setButton(BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				cancel();
			}
		});
		setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				complete(new Bundle(), new FacebookOperationCanceledException());
			}
		});
	}

	@Override
	public void show() {
		Log.d("Facebook", "dialog " + mAction + " " + mParameters);
		if (mSession == null || !mSession.isOpened()) {
			complete(null, new FacebookException("Session is not open"));
			return;
		}
		super.show();
	}

	private void complete(Bundle values, FacebookException error) {
		if (mListener != null) {
			mListener.onComplete(values, error);
		}
	}

	static class Builder<T extends Builder<T>> {
		private final Context mContext;
		private final Session mSession;
		private final Bundle mParameters;
		private final String mAction, mResultKey, mConfirm;
		private OnCompleteListener mListener;

		Builder(Context context, Session session, Bundle parameters, String action, String resultKey,
				String confirm) {
			mContext = context;
			mSession = session;
			mParameters = parameters;
			mAction = action;
			mResultKey = resultKey;
			mConfirm = confirm;
		}

		@SuppressWarnings("unchecked")
		public T setOnCompleteListener(OnCompleteListener listener) {
			mListener = listener;
			return (T) this;
		}

		public WebDialog build() {
			return new WebDialog(mContext, mSession, mAction, mResultKey, mConfirm, mParameters, mListener);
		}
	}

	public static class FeedDialogBuilder extends Builder<FeedDialogBuilder> {
		public FeedDialogBuilder(Context context, Session session, Bundle parameters) {
			super(context, session, parameters, "feed", "post_id", "Share");
		}
	}

	public static class RequestsDialogBuilder extends Builder<RequestsDialogBuilder> {
		public RequestsDialogBuilder(Context context, Session session, Bundle parameters) {
			super(context, session, parameters, "apprequests", "request", "Send");
		}
	}
}
