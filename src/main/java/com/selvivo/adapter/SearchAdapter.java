/*
 * Shows search hits in a single-level list, each row displaying getDisplayString of a
 * BaseGoiInterface entry. This lets vocabulary and kanji entries share one list and one layout.
 * Rows keep their TextView in a DetailHolder tag, so recycled views skip the lookup.
 */
package com.selvivo.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selvivo.jlptn4.R;
import com.selvivo.objects.BaseGoiInterface;
import com.selvivo.objects.GoiObject;
import com.selvivo.objects.KanjiObject;

import java.util.ArrayList;

public class SearchAdapter extends BaseAdapter {
  private ArrayList<BaseGoiInterface> arrBaseGoi;
  Context mContext;
	
	/**
	 * Holds the caller's list directly, so clear and add also change that list.
	 */
	public SearchAdapter(ArrayList<BaseGoiInterface> pData,Context pContext){
		 arrBaseGoi = pData;
		 mContext = pContext;
	}
	
	public SearchAdapter(ArrayList<GoiObject> arrGoi,ArrayList<KanjiObject> arrKanji,Context pContext){
		// Builds a new list with vocabulary first, then kanji: 3 words and 2 kanji give positions
		// 0 to 2 for words and 3 to 4 for kanji. Later clear and add calls touch only this new
		// list.
		arrBaseGoi = new ArrayList<BaseGoiInterface>();
		arrBaseGoi.addAll(arrGoi);
		arrBaseGoi.addAll(arrKanji);
		mContext = pContext;
	}
	
	@Override
	public int getCount() {
		return arrBaseGoi.size();
	}

	@Override
	public Object getItem(int position) {
		return arrBaseGoi.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		BaseGoiInterface bgi = arrBaseGoi.get(position); 
		DetailHolder holder;
		// The TextView is looked up and cached only when the row is first inflated; recycled rows
		// read it from the tag.
		if(view == null){
			view = View.inflate(mContext,R.layout.view_list, null);
			holder = new DetailHolder();
			holder.tvWord = (TextView) view.findViewById(R.id.txtgoi);
			view.setTag(holder);
		}else{
			holder = (DetailHolder) view.getTag();
		}
		holder.tvWord.setText(arrBaseGoi.get(position).getDisplayString());
		return view;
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
		// Swaps in the caller's list by reference; the list redraws once notifyDataSetChanged is
		// called.
		arrBaseGoi = arrList;
	}
	
	public class DetailHolder{
		public TextView tvWord;
	}

}
