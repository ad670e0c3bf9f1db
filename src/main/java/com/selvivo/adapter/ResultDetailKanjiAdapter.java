/*
 * Shows the graded answer sheet for kanji questions, one detail_result_item row per
 * QuestionKanjiObject. Each row shows the question number, the question text, the user's kuniomy
 * choice, the right kuniomy and a mark icon. Recycled rows reuse the child views cached in a
 * private DetailHolder in the tag. The user's choice text needs the Context given to the
 * constructor.
 */
package com.selvivo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvivo.jlptn4.R;
import com.selvivo.objects.QuestionKanjiObject;

import java.util.ArrayList;

public class ResultDetailKanjiAdapter extends BaseAdapter {
	private ArrayList<QuestionKanjiObject> arrDetailResult = new ArrayList<QuestionKanjiObject>();
	private Context mContext; 
	LayoutInflater inflater;
	private String mLanguage;

	public ResultDetailKanjiAdapter(ArrayList<QuestionKanjiObject> arrResult,
			Context pContext) {
		arrDetailResult = arrResult;
		mContext = pContext;
	}

	@Override
	public int getCount() {
		return arrDetailResult.size();
	}

	@Override
	public Object getItem(int position) {
		return arrDetailResult.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		QuestionKanjiObject objResult = arrDetailResult.get(position);
		DetailHolder holder;
		// A row is inflated only when none is offered for reuse, and its five child views are
		// stored once in the tag.
		if (view == null) {
			view = View.inflate(mContext, R.layout.detail_result_item, null);
			holder = new DetailHolder();
			holder.tvNumOfQuest = (TextView) view.findViewById(R.id.tvNumof);
			holder.imgCheckRight = (ImageView) view.findViewById(R.id.imgCheckRight);
			holder.tvgGoi = (TextView) view.findViewById(R.id.tvgGoi);
			holder.tvUserChoice = (TextView) view.findViewById(R.id.tvUserChoice);
			holder.tvRightAnswer = (TextView) view.findViewById(R.id.tvRightAnswer);
			view.setTag(holder);
		}else{
			holder = (DetailHolder) view.getTag();
		}
		// The number shown is position plus one, so the first row reads "Q.1".
		holder.tvNumOfQuest.setText("Q."+(position+1));
		// Unlike the vocabulary sheet, only the question is shown here, with no reading in
		// parentheses.
		holder.tvgGoi.setText(""+objResult.getQuestion());
		// Concatenating with "" turns the result into text, and a null value shows as "null".
		holder.tvUserChoice.setText(""+objResult.getKuniomyUserChoice(mContext));
		holder.tvRightAnswer.setText(""+objResult.getKuniomy());
		// The mark follows checkRight: 0 shows ico_true, 1 shows ico_not and anything else shows
		// ico_false; a non-zero first result leads to a second call.
		if(objResult.checkRight() == 0){
			holder.imgCheckRight.setImageResource(R.drawable.ico_true);
		}else if(objResult.checkRight() == 1){
			holder.imgCheckRight.setImageResource(R.drawable.ico_not);
		}else{
			holder.imgCheckRight.setImageResource(R.drawable.ico_false);
		}
		return view;
	}

	public void add(QuestionKanjiObject objAdd) {
		arrDetailResult.add(objAdd);
	}
	
	/**
	 * Cached child views for one row; it is private, so only this adapter builds or reads it.
	 */
	private class DetailHolder {
		public TextView tvNumOfQuest;
		public ImageView imgCheckRight;
		public TextView tvgGoi;
		public TextView tvUserChoice;
		public TextView tvRightAnswer;
	}
}
