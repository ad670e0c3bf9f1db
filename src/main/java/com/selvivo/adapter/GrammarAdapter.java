/*
 * Feeds a ListView with GrammarObject rows, each a view_list item whose txtgoi text comes from
 * getG_item. The list passed in is held by reference and shared with the caller, and getAllData
 * hands back that same list.
 */
package com.selvivo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selvivo.jlptn4.R;
import com.selvivo.objects.GrammarObject;

import java.util.ArrayList;

public class GrammarAdapter extends BaseAdapter {
	
	ArrayList<GrammarObject> arrGram = new ArrayList<GrammarObject>();
	Context mcontext;
	LayoutInflater inflater;
	
	public GrammarAdapter(Context context, ArrayList<GrammarObject> arrGrams) {
		// Stores the caller's list itself, not a copy, so later clear and add calls change that
		// list for the caller too.
		arrGram = arrGrams;
		mcontext = context;
		inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return arrGram.size();
	}

	@Override
	public GrammarObject getItem(int position) {
		return arrGram.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		View vi = view;
		// Inflation runs only for the first use of a row; a recycled row keeps its tree and only
		// its text is rebound.
		if(view == null){
			vi = inflater.inflate(R.layout.view_list, null);
		}
		TextView txtItems =(TextView)vi.findViewById(R.id.txtgoi);
		txtItems.setText(arrGram.get(position).getG_item());
		return vi;
	}
	
	public void clear(){
		arrGram.clear();
	}
	
	public void add(GrammarObject strAdd){
		arrGram.add(strAdd);
	}
	
	public ArrayList<GrammarObject> getAllData(){
		// Returns the live list, so edits made through it show up in the adapter.
		return arrGram;
	}
	
	public void setData(ArrayList<GrammarObject> arrList){
		arrGram = arrList;
	}
}
