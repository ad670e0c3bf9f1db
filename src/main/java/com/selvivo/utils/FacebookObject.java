/*
 * Wraps the Facebook Android SDK for an Activity: it checks whether the user likes a page, shows
 * invite and share dialogs, reads and submits app scores, and posts a result to the user's feed.
 * Sharing and posting check the active Session first, and submitting a score checks the cached
 * user. When either is missing, they call login, which opens a new publish session and then
 * fetches /me. The user from /me goes to a callback that carries on with the original action.
 * mGraphUser is the shared state: login callbacks set it, the feed post uses its first name,
 * submitScore uses its id, and logout clears it.
 */
package com.selvivo.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;

import com.facebook.FacebookException;
import com.facebook.FacebookOperationCanceledException;
import com.facebook.HttpMethod;
import com.facebook.Request;
import com.facebook.RequestAsyncTask;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.SessionLoginBehavior;
import com.facebook.SessionState;
import com.facebook.model.GraphUser;
import com.facebook.widget.WebDialog;

import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;

public class FacebookObject {
	/**
	 * Null until a login callback or setGraphUser supplies it; while null, submitScore and the
	 * open-session branch of postResultOnFacebook log in first to obtain it.
	 */
	private GraphUser mGraphUser;
	private Activity mActivity;

	public FacebookObject(Activity context) {
		mActivity = context;
	}

	public static interface OnCompleteLogin {
		public void onComplete(GraphUser graphUser, Response response);
	}

	public static interface OnCompleteAction {
		public void onComplete();
	}

	/**
	 * Receives the "data" array of the scores response fetched by getRank.
	 */
	public static interface OnCompleteLoading {
		public void onComplete(JSONArray array);
	}

	/**
	 * Sends an async GET to me/likes/{pageID}. complete runs only when "data" is not the literal
	 * empty array text. With no active session nothing is sent, and an unliked page or a JSON
	 * error never calls back.
	 */
	public void checkLikeStatus(String pageID, final OnCompleteAction complete) {
		Session ss = Session.getActiveSession();
		if (ss != null) {
			Request.Callback callback = new Request.Callback() {

				@Override
				public void onCompleted(Response response) {
					// An error response carries no graph object, so it falls through without
					// calling complete.
					if (response.getGraphObject() != null) {
						try {
							// a non-empty "data" list means the page is liked
							if (!response.getGraphObject().getInnerJSONObject()
									.getString("data").equalsIgnoreCase("[]")) {
								complete.onComplete();
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}
			};

			Request request = new Request(ss, "me/likes/" + pageID, null,
					HttpMethod.GET, callback);

			RequestAsyncTask task = new RequestAsyncTask(request);
			task.execute();
		}
	}
	
	/**
	 * Shows the requests dialog on the current active session with the caller's message; the
	 * listener reads the outcome but passes nothing back to the caller.
	 */
	public void inviteFriends(String message){
		Bundle params = new Bundle();
		params.putString("message", message);

		WebDialog requestsDialog = (new WebDialog.RequestsDialogBuilder(mActivity,
		  Session.getActiveSession(),
		  params))
		    .setOnCompleteListener(new WebDialog.OnCompleteListener() {

		        @Override
		        public void onComplete(Bundle values,
		            FacebookException error) {
		            if (error != null) {
		                boolean cancelled = error instanceof FacebookOperationCanceledException;
		            } else {
		                values.getString("request");
		            }   
		        }

		    })
		    .build();
		requestsDialog.show();
	}

	/**
	 * Fills the feed dialog parameters from the arguments, then shows the dialog, logging in first
	 * if needed; doWhenComplete receives the dialog's result.
	 */
	public void shareAppOnFacebook(final String action, final String caption,
			final String description, final String URL, final String thumbURL,
			final WebDialog.OnCompleteListener doWhenComplete) {
		final Bundle params = new Bundle();
		params.putString("name", action);
		params.putString("caption", caption);
		params.putString("description", description);
		params.putString("link", URL);
		params.putString("picture", thumbURL);

		if (Session.getActiveSession() == null
				|| Session.getActiveSession().isOpened() == false) {
			// The dialog is built inside the login callback so that Session.getActiveSession()
			// returns the newly opened session; the fetched user is cached as a side effect.
			login(new Request.GraphUserCallback() {
				@Override
				public void onCompleted(GraphUser user, Response response) {
					mGraphUser = user;
					WebDialog feedDialog = (new WebDialog.FeedDialogBuilder(
							mActivity, Session.getActiveSession(), params))
							.setOnCompleteListener(doWhenComplete).build();
					feedDialog.show();
				}
			});
		} else {
			if (Session.getActiveSession().isOpened()) {
				WebDialog feedDialog = (new WebDialog.FeedDialogBuilder(
						mActivity, Session.getActiveSession(), params))
						.setOnCompleteListener(doWhenComplete).build();
				feedDialog.show();
			}
		}
	}

	/**
	 * Shows a "Loading..." progress dialog, then GETs /{appId}/scores/ on the active session and
	 * hands the "data" array to doWhenComplete.
	 */
	public void getRank(final OnCompleteLoading doWhenComplete) {
		final ProgressDialog d = ProgressDialog.show(mActivity, "",
				"Loading...");
		// Requires an active session, because the path is built from its application id.
		Request request = new Request(Session.getActiveSession(), "/"
				+ Session.getActiveSession().getApplicationId() + "/scores/");
		request.setHttpMethod(HttpMethod.GET);
		request.setCallback(new Request.Callback() {
			@Override
			public void onCompleted(Response response) {
				if (response != null) {
					try {
						// A missing graph object throws NullPointerException here, and the catch
						// below still dismisses the progress dialog.
						JSONArray array = response.getGraphObject()
								.getInnerJSONObject().getJSONArray("data");
						doWhenComplete.onComplete(array);
						d.dismiss();
					} catch (JSONException e) {
						e.printStackTrace();
						d.dismiss();
					} catch (NullPointerException e) {
						e.printStackTrace();
						d.dismiss();
					}

				}
			}
		});
		request.executeAsync();
	}

	/**
	 * Takes one of three paths: with no open session it logs in and then posts; with an open
	 * session but no cached user it logs in again just to fetch the user; with both it posts at
	 * once. The message is the first name, a space, then appResult; for example, appResult "won"
	 * yields the first name followed by " won".
	 */
	public void postResultOnFacebook(final String appResult,
			final String action, final String caption,
			final String description, final String URL,
			final String thumbURL, final Request.Callback doWhenComplete) {

		final Bundle postParams = new Bundle();
		postParams.putString("name", action);
		postParams.putString("caption", caption);
		postParams.putString("description", description);
		postParams.putString("link", URL);
		postParams.putString("picture", thumbURL);

		if (Session.getActiveSession() == null
				|| Session.getActiveSession().isOpened() == false) {
			login(new Request.GraphUserCallback() {
				@Override
				public void onCompleted(GraphUser user, Response response) {
					// A null user means /me failed, so nothing is posted and doWhenComplete never
					// runs.
					if (user != null) {
						mGraphUser = user;
						Log.d("aaaa", mGraphUser.getFirstName() + " 1");
						postParams.putString("message",
								mGraphUser.getFirstName() + " " + appResult);
						Request request = new Request(
								Session.getActiveSession(), "me/feed",
								postParams, HttpMethod.POST, doWhenComplete);
						RequestAsyncTask task = new RequestAsyncTask(request);
						task.execute();
					}
				}
			});
		} else {
			if (Session.getActiveSession().isOpened()) {
				if (mGraphUser == null) {
					login(new Request.GraphUserCallback() {
						@Override
						public void onCompleted(GraphUser user, Response response) {
							if (user != null) {
								mGraphUser = user;

								postParams.putString("message", mGraphUser
										.getFirstName() + " " + appResult);
								Request request = new Request(
										Session.getActiveSession(), "me/feed",
										postParams, HttpMethod.POST,
										doWhenComplete);
								RequestAsyncTask task = new RequestAsyncTask(
										request);
								task.execute();
							}
						}
					});
				} else {
					postParams.putString("message", mGraphUser.getFirstName()
							+ " " + appResult);
					Request request = new Request(Session.getActiveSession(),
							"me/feed", postParams, HttpMethod.POST,
							doWhenComplete);
					RequestAsyncTask task = new RequestAsyncTask(request);
					task.execute();
				}
			}
		}
	}

	/**
	 * POSTs the score to /{userId}/scores/ with the user id taken from mGraphUser. It logs in only
	 * when no user is cached, so a cached user skips any session check.
	 */
	public void submitScore(final String score, final Request.Callback doWhenComplete) {
		if (mGraphUser == null) {
			login(new Request.GraphUserCallback() {

				@Override
				public void onCompleted(GraphUser user, Response response) {
					if (user != null) {
						mGraphUser = user;
						Bundle bundle = new Bundle();
						bundle.putString("score", score);
						Request request = new Request(
								Session.getActiveSession(), "/"
										+ mGraphUser.getId() + "/scores/",
								bundle, HttpMethod.POST);
						request.setCallback(doWhenComplete);
						request.executeAsync();
					}
				}

			});
		} else {
			Bundle bundle = new Bundle();
			bundle.putString("score", score);
			Request request = new Request(Session.getActiveSession(), "/"
					+ mGraphUser.getId() + "/scores/", bundle, HttpMethod.POST);
			request.setCallback(doWhenComplete);
			request.executeAsync();
		}
	}

	/**
	 * mGraphUser is cleared, so a later submitScore logs in again.
	 */
	public void logout() {
		Session session = Session.getActiveSession();
		mGraphUser = null;

		if (session != null) {
			// Closes the session and clears its stored token, so the next login has to
			// authenticate again.
			session.closeAndClearTokenInformation();
		}
	}

	public GraphUser getGraphUser() {
		return mGraphUser;
	}

	public void setGraphUser(GraphUser graphUser) {
		mGraphUser = graphUser;
	}
	/**
	 * Opens a fresh Session for publishing, with the publish_actions permission and SSO suppressed
	 * so login goes through the web dialog. The status callback runs on every state change. Each
	 * change that leaves the session open issues a /me request whose user goes to doComplete.
	 */
	public void login(final Request.GraphUserCallback doComplete){
	    Session.OpenRequest openReq = new Session.OpenRequest(mActivity);
	    openReq.setLoginBehavior(SessionLoginBehavior.SUPPRESS_SSO);
	    openReq.setPermissions(Arrays.asList("publish_actions"));
	    openReq.setCallback(new Session.StatusCallback() {
	        // callback when session changes state
	        @Override
	        public void call(Session session, SessionState state, Exception exception) {
	            if (session.isOpened()) {
	                // make request to the /me API
	                Request.executeMeRequestAsync(session, doComplete);
	            }
	        }

	    });
	    Session s = new Session(mActivity);
	    s.openForPublish(openReq);
	    // Made active right after opening, so Session.getActiveSession() inside the login
	    // callbacks returns this session.
	    Session.setActiveSession(s);
	}
	
	/**
	 * Does the same as the message overload, but always sends the fixed text below.
	 */
	public void inviteFriends(){
		Bundle params = new Bundle();
		params.putString("message", "Learn how to make your Android apps social");

		WebDialog requestsDialog = (new WebDialog.RequestsDialogBuilder(mActivity,
		  Session.getActiveSession(),
		  params))
		    .setOnCompleteListener(new WebDialog.OnCompleteListener() {

		        @Override
		        public void onComplete(Bundle values,
		            FacebookException error) {
		            if (error != null) {
		                boolean cancelled = error instanceof FacebookOperationCanceledException;
		            } else {
		                values.getString("request");
		            }   
		        }

		    })
		    .build();
		requestsDialog.show();
	}
}
