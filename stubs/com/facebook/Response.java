// Stand-in for the Facebook SDK 3 class of the same name: the answer of the local graph.
package com.facebook;

import com.facebook.model.GraphObject;
import com.facebook.model.GraphUser;

import org.json.JSONObject;

public class Response {
	private final JSONObject mJson;

	Response(JSONObject json) {
		mJson = json;
	}

	/**
	 * Null when the call got no answer, as for a session that is not open.
	 */
	public GraphObject getGraphObject() {
		if (mJson == null) {
			return null;
		}
		return new GraphUser() {
			@Override
			public JSONObject getInnerJSONObject() {
				return mJson;
			}

			@Override
			public String getId() {
				return mJson.optString("id");
			}

			@Override
			public String getFirstName() {
				return mJson.optString("first_name");
			}
		};
	}
}
