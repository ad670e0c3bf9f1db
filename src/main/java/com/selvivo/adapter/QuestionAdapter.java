/*
 * Lists exam types as item_question rows. Each row is built from one ExamTypeObject and shows a
 * question count and a duration, each followed by a localized word from the string resources.
 * Every getView call builds a new row, and the adapter reads the list the caller passed in.
 */
package com.selvivo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selvivo.jlptn4.R;
import com.selvivo.objects.ExamTypeObject;

import java.util.ArrayList;

public class QuestionAdapter extends BaseAdapter {
	private ArrayList<ExamTypeObject> arrQuestion = new ArrayList<ExamTypeObject>();
	private Context mContext;
	LayoutInflater inflater;
	
	public QuestionAdapter(Context pContext,ArrayList<ExamTypeObject> arrQues){
		arrQuestion = arrQues;
		mContext = pContext;
	}

	@Override
	public int getCount() {
		return arrQuestion.size();
	}

	@Override
	public Object getItem(int position) {
		return arrQuestion.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated on every call and convertView is not reused, so each bind looks up
		// both TextViews on a fresh tree.
		View view = View.inflate(mContext, R.layout.item_question, null);
		
		ExamTypeObject objQuestion = arrQuestion.get(position);
		
		TextView tvNumQuestion = (TextView) view.findViewById(R.id.txtNumQuestion);
		// The count and the txtWord string are joined with one space, so 25 becomes "25 " followed
		// by that string.
		tvNumQuestion.setText(objQuestion.getNumQuestion()+" "+mContext.getString(R.string.txtWord));
		
		TextView tvTimeQuestion = (TextView) view.findViewById(R.id.txtTimeQuestion);
		// The time is zero-padded before the minutes word, so 5 shows as "05" and then the
		// txt_Minutes string.
		tvTimeQuestion.setText(intToStringWith2Zero(objQuestion.getTimeQuestion())+" "
				+mContext.getString(R.string.txt_Minutes));
		return view;
	}
	
	public void add(ExamTypeObject objAdd){
		arrQuestion.add(objAdd);
	}
	
	/**
	 * The %02d format pads with zeros to at least two digits: 5 gives "05", 45 stays "45", and 120
	 * gives "120".
	 */
	public static String intToStringWith2Zero(long l) {
		return String.format("%02d", l);
	}

}
