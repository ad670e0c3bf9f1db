// Stand-in for the Facebook SDK 3 class of the same name; no Facebook service is reached.
package com.facebook;

public class FacebookException extends RuntimeException {
	public FacebookException(String message) {
		super(message);
	}
}
