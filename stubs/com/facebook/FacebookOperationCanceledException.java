// Stand-in for the Facebook SDK 3 class of the same name: the user cancelled a dialog.
package com.facebook;

public class FacebookOperationCanceledException extends FacebookException {
	public FacebookOperationCanceledException() {
		super("Operation canceled");
	}
}
