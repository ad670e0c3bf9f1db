// Stand-in for the Facebook SDK 3 enum of the same name.
package com.facebook;

public enum SessionState {
	CREATED, OPENED, CLOSED
}
