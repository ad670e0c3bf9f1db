/*
 * Loads every goi and kanji row through DatabaseController and shows them together in an
 * expandable list via SearchExpandAdapter. Each keystroke in the search box rebuilds a result list
 * from the adapter's full data, matching the third detail string or the raw meaning, then hands it
 * back to the adapter. A detail dialog is built once and its exit button dismisses it. The back
 * button and the Back key both finish with the flip animation.
 */
package com.selvivo.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.selvivo.adapter.GoiAdapter;
import com.selvivo.adapter.SearchAdapter;
import com.selvivo.adapter.SearchExpandAdapter;
import com.selvivo.database.DatabaseController;
import com.selvivo.jlptn4.R;
import com.selvivo.objects.BaseGoiInterface;
import com.selvivo.objects.GoiObject;
import com.selvivo.objects.KanjiObject;

import java.util.ArrayList;

public class DictionaryActivity extends Activity {
	GoiAdapter adapter;
	SearchAdapter searchAdapter;
	SearchExpandAdapter expandAdapter;

	ListView listViews;
	BaseGoiInterface arrBaseGoi;
	ArrayList<KanjiObject> arrKanji;
	ArrayList<GoiObject> arrGoi;
	EditText edtSearch;
	TextView txtKanji, txtHiragana, txtEng;
	Button imgbtnExit;
	ImageButton imgbtnBack;
	String goi, hiragana, eng, strSearch;
	GoiObject objGoi;
	Dialog dialog;
	DatabaseController dbcontrol;

	ExpandableListView expListView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		arrGoi = new ArrayList<GoiObject>();
		setContentView(R.layout.search_expand_list);
		// Must follow setContentView, since Back() looks up btnBacks in this layout and
		// findViewById would return null before it is set.
		Back();
		// Built once and reused; its controls live in detail_word, so they are found through
		// dialog.findViewById, not the activity.
		dialog = new Dialog(this,R.style.DialogSlideAnim);
		dialog.setContentView(R.layout.detail_word);
		imgbtnExit = (Button) dialog.findViewById(R.id.btnExit);
		expListView = (ExpandableListView) findViewById(R.id.listWords);
		// Needs expListView, assigned on the line above.
		setGroupIndicatorToRight();
		edtSearch = (EditText) findViewById(R.id.edtSearch);
		dbcontrol = new DatabaseController(this);
		arrGoi = dbcontrol.getAllGoi();
		arrKanji = dbcontrol.getAllKanji();
		// Needs imgbtnExit, which was taken from the dialog earlier.
		exitImage();
		expandAdapter = new SearchExpandAdapter(arrGoi, arrKanji,
				getApplicationContext());
		expListView.setAdapter(expandAdapter);
		
		
		
		// Filter the list by English meaning or raw meaning as the user types
		ArrayList<BaseGoiInterface> listResult = new ArrayList<BaseGoiInterface>();
		// Taken once, before any filtering, and scanned on every keystroke.
		final ArrayList<BaseGoiInterface> totalObject = expandAdapter.getAllData();
		edtSearch.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// The same result list is cleared and refilled each time, then passed back to the
				// adapter.
				listResult.clear();
				String textInputFromEdt = edtSearch.getText().toString();
				for (int i = 0; i < totalObject.size(); i++) {
					// Index 2 is the detail string the dialog shows in txtEngs. Matching is
					// case-sensitive; empty input matches every item because contains("") is true,
					// so clearing the box shows everything again.
					String strFromColumnEng =  totalObject.get(i).getDetailString().get(2);
					String strRawMeaning = totalObject.get(i).getRawMeaning();
					if (strFromColumnEng.contains(textInputFromEdt) || strRawMeaning.contains(textInputFromEdt)) {
						listResult.add(totalObject.get(i));
					}
				}
				expandAdapter.setData(listResult);
				expandAdapter.notifyDataSetChanged();
			}


			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}


			@Override
			public void afterTextChanged(Editable s) {
			}
		
		});

	}
	private void exitImage(){
		imgbtnExit.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				dialog.dismiss();
			}
		});
	}
	private void showDetaildialog(){
		listViews.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					final int position, long id) {
				BaseGoiInterface baseGoi = (BaseGoiInterface) searchAdapter.getItem(position);
				txtKanji = (TextView) dialog.findViewById(R.id.txtgois);
				txtHiragana = (TextView) dialog.findViewById(R.id.txthamaras);
				txtEng = (TextView) dialog.findViewById(R.id.txtEngs);
				txtKanji.setText(baseGoi.getDetailString().get(0));
				txtEng.setText(baseGoi.getDetailString().get(2));
				txtHiragana.setText(baseGoi.getDetailString().get(1));
				dialog.show();

			}
		});
	
	}
	
	/**
	 * Moves the group arrow to the right edge. Example: width 1080 px at density 3 gives bounds
	 * 1080-210 = 870 to 1080-30 = 1050.
	 */
	private void setGroupIndicatorToRight() {
		/* Get the screen width */
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int width = dm.widthPixels;

		expListView.setIndicatorBounds(width - getPixelsFromDips(70), width
				- getPixelsFromDips(10));
	}

	/**
	 * Scales by density and adds 0.5 before truncating, which rounds positive values to the
	 * nearest pixel. Example: 10 dp at 2.625 gives 26.25 + 0.5 = 26.75, returned as 26.
	 */
	public int getPixelsFromDips(float dips) {
		// Get the screen's density scale
		final float scale = getResources().getDisplayMetrics().density;
		// Convert the dps to pixels, based on density scale
		return (int) (dips * scale + 0.5f);
	}
	private void Back(){
		imgbtnBack = (ImageButton) findViewById(R.id.btnBacks);
		imgbtnBack.setOnClickListener(new android.view.View.OnClickListener() {
			

			@SuppressLint("NewApi")
			@Override
			public void onClick(View v) {
				finish();
				overridePendingTransition(R.anim.flip_in, R.anim.flip_out);	
			}
		});
	}
	@SuppressLint("NewApi")
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.flip_in, R.anim.flip_out);
	}
}
