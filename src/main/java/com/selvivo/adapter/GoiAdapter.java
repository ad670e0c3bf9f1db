/*
 * Feeds a ListView with GoiObject rows, each showing the text from getG_goi in the view_list
 * layout. The adapter keeps the caller's list by reference. Because of that, clear, add and
 * setData change the data the list view reads, and it redraws after notifyDataSetChanged.
 */
package com.selvivo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selvivo.jlptn4.R;
import com.selvivo.objects.GoiObject;

import java.util.ArrayList;

public class GoiAdapter extends BaseAdapter {
	private ArrayList<GoiObject> arrGoi = new ArrayList<GoiObject>();
	private Context mContext;
	LayoutInflater inflater;
	
	public GoiAdapter(Context pContext,ArrayList<GoiObject> pData){
		mContext = pContext;
		arrGoi = pData;
		// The inflater is fetched once and reused for every new row built in getView.
		inflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return arrGoi.size();
	}

	@Override
	public GoiObject getItem(int position) {
		return arrGoi.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position serves as the id, so a given id can point to a different entry after clear
		// or setData.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View vi = convertView;
		 // A recycled row already holds the view_list tree, so inflation happens only when no row
		 // is offered for reuse.
		 if (convertView == null)
		       vi = inflater.inflate(R.layout.view_list, null);
		 TextView txtGoi = (TextView)vi.findViewById(R.id.txtgoi);
		 txtGoi.setText(arrGoi.get(position).getG_goi());
		return vi;
	}
	
	public void clear(){
		arrGoi.clear();
	}
	
	public void add(GoiObject strAdd){
		arrGoi.add(strAdd);
	}
	
	public ArrayList<GoiObject> getAllData(){
		return arrGoi;
	}
	
	public void setData(ArrayList<GoiObject> arrList){
		arrGoi = arrList;
	}

}
