// Replacement for the QuickAction library's class of the same name: one entry of a QuickAction.
package net.londatiga.android;

import android.graphics.drawable.Drawable;

public class ActionItem {
	private Drawable mIcon;
	private String mTitle;

	public void setIcon(Drawable icon) {
		mIcon = icon;
	}

	public Drawable getIcon() {
		return mIcon;
	}

	public void setTitle(String title) {
		mTitle = title;
	}

	public String getTitle() {
		return mTitle;
	}
}
