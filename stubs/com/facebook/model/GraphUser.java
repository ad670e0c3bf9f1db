// Stand-in for the Facebook SDK 3 interface of the same name.
package com.facebook.model;

public interface GraphUser extends GraphObject {
	String getId();

	String getFirstName();
}
