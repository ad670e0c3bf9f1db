// Stand-in for the Facebook SDK 3 enum of the same name; the stand-in session ignores it.
package com.facebook;

public enum SessionLoginBehavior {
	SUPPRESS_SSO
}
