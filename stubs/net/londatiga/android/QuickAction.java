// Replacement for the QuickAction library's class of the same name: a popup anchored to the view
// given to show(), with one entry (icon and title) per ActionItem. Tapping an entry calls the
// OnActionItemClickListener with its position and dismisses the popup. Items carry no ids, so an
// item's id is its position.
package net.londatiga.android;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;

public class QuickAction extends PopupWindow {
	private final Context mContext;
	private final LinearLayout mTrack;
	private final ArrayList<ActionItem> mActionItems = new ArrayList<ActionItem>();
	private OnActionItemClickListener mListener;

	public interface OnActionItemClickListener {
		void onItemClick(QuickAction source, int pos, int actionId);
	}

	public QuickAction(Context context) {
		super(context);
		mContext = context;
		mTrack = new LinearLayout(context);
		mTrack.setOrientation(LinearLayout.VERTICAL);
		setContentView(mTrack);
		setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setBackgroundDrawable(new ColorDrawable(Color.WHITE));
		setOutsideTouchable(true);
		setFocusable(true);
	}

	public void addActionItem(ActionItem action) {
		final int pos = mActionItems.size();
		mActionItems.add(action);
		TextView entry = new TextView(mContext);
		entry.setText(action.getTitle());
		entry.setTextColor(Color.BLACK);
		entry.setCompoundDrawablesWithIntrinsicBounds(action.getIcon(), null, null, null);
		entry.setCompoundDrawablePadding(8);
		entry.setPadding(16, 16, 16, 16);
		entry.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mListener != null) {
					mListener.onItemClick(QuickAction.this, pos, pos);
				}
				dismiss();
			}
		});
		mTrack.addView(entry);
	}

	public ActionItem getActionItem(int index) {
		return mActionItems.get(index);
	}

	public void setOnActionItemClickListener(OnActionItemClickListener listener) {
		mListener = listener;
	}

	public void show(View anchor) {
		showAsDropDown(anchor);
	}
}
