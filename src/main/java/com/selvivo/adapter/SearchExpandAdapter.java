/*
 * Shows search results as an expandable list. Each group row is one vocabulary or kanji entry
 * showing getDisplayString, and it opens into two child rows: the hiragana reading and the English
 * meaning. The constructor merges both source lists into one, vocabulary before kanji. Group rows
 * reuse views through a DetailHolder tag, while child rows are inflated anew on each call.
 */
package com.selvivo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.selvivo.jlptn4.R;
import com.selvivo.objects.BaseGoiInterface;
import com.selvivo.objects.GoiObject;
import com.selvivo.objects.KanjiObject;

import java.util.ArrayList;

public class SearchExpandAdapter extends BaseExpandableListAdapter {
	private ArrayList<BaseGoiInterface> arrBaseGoi = new ArrayList<BaseGoiInterface>();
	TextView tvHigarana,tvEnglish;
    Context mContext;
    private LayoutInflater inflater;
    
    public SearchExpandAdapter(ArrayList<GoiObject> arrGoi,ArrayList<KanjiObject> arrKanji,Context pContext){
    	// Copies the entries into the adapter's own list, so clear and add here leave the caller's
    	// lists unchanged; setData later swaps in a caller's list itself.
    	arrBaseGoi.addAll(arrGoi);
		arrBaseGoi.addAll(arrKanji);
		mContext = pContext;
		inflater = LayoutInflater.from(mContext);
    }
 
	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// The list from getDetailString is indexed by child position, so both child positions, 0
		// and 1, must exist in it.
		return arrBaseGoi.get(groupPosition).getDetailString().get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// With two children per group, child ids are only 0 or 1 and repeat in every group.
		return childPosition;
	}

	@Override
	public View getChildView(int parentPos, int childPos, boolean isLastChild, View convertView,
			ViewGroup parent) {
		BaseGoiInterface objBaseGoi = arrBaseGoi.get(parentPos);
		// Passing the parent with false gives the row layout params from the parent without
		// attaching it; the list view adds the row itself.
		View view = inflater.inflate(R.layout.item_search_expand, parent, false);
		TextView txtMeaning = (TextView)view.findViewById(R.id.tvMeaning);
		// child 1 shows the English meaning, the other child the hiragana reading
		if(childPos == 1)
		txtMeaning.setText(objBaseGoi.getEnglishMeaning());
		else
		txtMeaning.setText(objBaseGoi.getHiragabaMeaning());
		return view;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Fixed at two to match the two cases in getChildView, so child positions are only 0 and
		// 1.
		return 2;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return arrBaseGoi.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return arrBaseGoi.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		// The entry's own identity, so an expanded entry stays expanded when the results change.
		return System.identityHashCode(arrBaseGoi.get(groupPosition));
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
			ViewGroup parent) {
		View view = convertView;
		BaseGoiInterface bgi = arrBaseGoi.get(groupPosition); 
		DetailHolder holder;
		// A group row's TextView is looked up once at inflation; later binds read it from the tag.
		if(view == null){
			view = View.inflate(mContext,R.layout.view_list, null);
			holder = new DetailHolder();
			holder.tvWord = (TextView) view.findViewById(R.id.txtgoi);
			view.setTag(holder);
		}else{
			holder = (DetailHolder) view.getTag();
		}
		holder.tvWord.setText(arrBaseGoi.get(groupPosition).getDisplayString());
		return view;

	}

	@Override
	public boolean hasStableIds() {
		// Returning true here goes with getGroupId, which ties each id to the entry object rather
		// than to its position.
		return true;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Child rows only display text and cannot be selected.
		return false;
	}
	
	public void clear(){
		arrBaseGoi.clear();
	}
	
	public void add(BaseGoiInterface strAdd){
		arrBaseGoi.add(strAdd);
	}
	
	public ArrayList<BaseGoiInterface> getAllData(){
		return arrBaseGoi;
	}
	
	public void setData(ArrayList<BaseGoiInterface> arrList){
		arrBaseGoi = arrList;
	}
	
	public class DetailHolder{
		public TextView tvWord;
	}
	
	public class ChildHolder{
		public TextView tvHigarana;
		public TextView tvEnglish;
	}

}
