// Stand-in for the Facebook SDK 3 class of the same name. No Facebook server is here: a request
// writes what it would send to android.util.Log and is answered on the main thread, as a completed
// call is, by a small graph kept in memory. POST stores the parameters under the path and answers
// with their new id; GET "me" answers with the signed-in local user, any other GET with
// {"data": [what was posted to that path]}. A session that is not open gets no graph object.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.facebook.model.GraphUser;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Request {
	private static final Map<String, JSONArray> GRAPH = new HashMap<String, JSONArray>();
	private static int sLastId;

	private final Session mSession;
	private final String mGraphPath;
	private final Bundle mParameters;
	private HttpMethod mHttpMethod;
	private Callback mCallback;

	public interface Callback {
		void onCompleted(Response response);
	}

	public interface GraphUserCallback {
		void onCompleted(GraphUser user, Response response);
	}

	public Request(Session session, String graphPath) {
		this(session, graphPath, null, HttpMethod.GET, null);
	}

	public Request(Session session, String graphPath, Bundle parameters, HttpMethod httpMethod) {
		this(session, graphPath, parameters, httpMethod, null);
	}

	public Request(Session session, String graphPath, Bundle parameters, HttpMethod httpMethod,
			Callback callback) {
		mSession = session;
		mGraphPath = graphPath;
		mParameters = parameters;
		mHttpMethod = httpMethod;
		mCallback = callback;
	}

	public void setHttpMethod(HttpMethod httpMethod) {
		mHttpMethod = httpMethod;
	}

	public void setCallback(Callback callback) {
		mCallback = callback;
	}

	public static void executeMeRequestAsync(Session session, final GraphUserCallback callback) {
		new Request(session, "me", null, HttpMethod.GET, new Callback() {
			@Override
			public void onCompleted(Response response) {
				callback.onCompleted((GraphUser) response.getGraphObject(), response);
			}
		}).executeAsync();
	}

	public void executeAsync() {
		Log.d("Facebook", mHttpMethod + " " + mGraphPath + " " + mParameters);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				Response response = new Response(answer(mSession, mHttpMethod, mGraphPath, mParameters));
				if (mCallback != null) {
					mCallback.onCompleted(response);
				}
			}
		});
	}

	/**
	 * Answers one call from the graph kept in memory; WebDialog posts through it too.
	 */
	public static JSONObject answer(Session session, HttpMethod method, String graphPath, Bundle parameters) {
		if (session == null || !session.isOpened()) {
			return null;
		}
		String path = graphPath.replaceAll("^/+|/+$", "");
		try {
			if (method == HttpMethod.POST) {
				JSONObject posted = new JSONObject();
				if (parameters != null) {
					for (String key : parameters.keySet()) {
						posted.put(key, String.valueOf(parameters.get(key)));
					}
				}
				posted.put("id", String.valueOf(++sLastId));
				if (!GRAPH.containsKey(path)) {
					GRAPH.put(path, new JSONArray());
				}
				GRAPH.get(path).put(posted);
				return new JSONObject().put("id", posted.getString("id"));
			}
			if (path.equals("me")) {
				return session.getUser();
			}
			JSONArray data = GRAPH.containsKey(path) ? GRAPH.get(path) : new JSONArray();
			return new JSONObject().put("data", data);
		} catch (JSONException e) {
			throw new FacebookException(e.getMessage());
		}
	}
}
