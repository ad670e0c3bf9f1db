/*
 * Shows a graded answer sheet as a list of detail_result_item rows, one per QuestionObject. Each
 * row shows the question number, the question with its reading, the user's answer, the right
 * answer and a mark icon. A DetailHolder kept in the row's tag lets recycled rows skip
 * findViewById. The user's answer text is built with the Context given to the constructor.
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
import com.selvivo.objects.QuestionObject;

import java.util.ArrayList;

public class ResultDetailAdapter extends BaseAdapter {
	private ArrayList<QuestionObject> arrDetailResult = new ArrayList<QuestionObject>();
	private Context mContext; 
	LayoutInflater inflater;
	private String mLanguage;

	public ResultDetailAdapter(ArrayList<QuestionObject> arrResult,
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
		QuestionObject objResult = arrDetailResult.get(position);
		DetailHolder holder;
		// On a row's first use, it is inflated and its five child views are cached in the tag;
		// later calls with that row read them back from the tag.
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
		// Numbering starts at 1, so position 0 shows "Q.1".
		holder.tvNumOfQuest.setText("Q."+(position+1));
		// The reading goes in parentheses after the question, with two spaces before the opening
		// bracket and one space before the closing bracket.
		holder.tvgGoi.setText(objResult.getQuestion()+"  ("+objResult.getRightHiragana()+" )");
		// The empty-string prefix turns the value into text; a null value shows as "null".
		holder.tvUserChoice.setText(""+objResult.getEngUserChoice(mContext));
		holder.tvRightAnswer.setText(""+objResult.getRightEng());
		// The checkRight result picks the icon: 0 gives ico_true, 1 gives ico_not and any other
		// value gives ico_false. When the first result is not 0, the method is called a second
		// time.
		if(objResult.checkRight() == 0){
			holder.imgCheckRight.setImageResource(R.drawable.ico_true);
		}else if(objResult.checkRight() == 1){
			holder.imgCheckRight.setImageResource(R.drawable.ico_not);
		}else{
			holder.imgCheckRight.setImageResource(R.drawable.ico_false);
		}
		return view;
	}

	public void add(QuestionObject objAdd) {
		arrDetailResult.add(objAdd);
	}
	
	public void checkRight(){
		
	}

	/**
	 * Holds one row's child views so that each inflated row is searched only once.
	 */
	public class DetailHolder {
		public TextView tvNumOfQuest;
		public ImageView imgCheckRight;
		public TextView tvgGoi;
		public TextView tvUserChoice;
		public TextView tvRightAnswer;
	}

}
