// Stand-in for the Facebook SDK 3 class of the same name: runs its requests on the local graph.
package com.facebook;

public class RequestAsyncTask {
	private final Request[] mRequests;

	public RequestAsyncTask(Request... requests) {
		mRequests = requests;
	}

	public RequestAsyncTask execute() {
		for (Request request : mRequests) {
			request.executeAsync();
		}
		return this;
	}
}
