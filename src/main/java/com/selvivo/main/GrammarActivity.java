/*
 * Reads every grammar row from DatabaseController's cursor into GrammarObject items and lists them
 * through GrammarAdapter. Typing filters the full set by item text and pushes the matches back
 * into the adapter. Tapping a row opens DetailGrammarActivity with the row's item and detail in
 * the extras that screen reads. The back button and Back key finish with the flip animation.
 */
package com.selvivo.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.selvivo.adapter.GrammarAdapter;
import com.selvivo.database.DatabaseController;
import com.selvivo.jlptn4.R;
import com.selvivo.objects.GrammarObject;

import java.util.ArrayList;

public class GrammarActivity extends Activity {
	GrammarAdapter adapterGrammar;
	ListView lvGrammar;
	TextView txtItem, txtDetail;
	Button btnBack;
	EditText edtSearchGrammar;
	DatabaseController dbcontrol;
	GrammarObject objGrammar;
	Dialog dialogGrammar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ArrayList<GrammarObject> arrGrammar = new ArrayList<GrammarObject>();
		setContentView(R.layout.search_grammar);
		lvGrammar = (ListView) findViewById(R.id.listWordGram);
		edtSearchGrammar = (EditText) findViewById(R.id.edtSearchGram);
		dbcontrol = new DatabaseController(this);
		// Safe to bind before the adapter exists, since adapterGrammar is only read when a row is
		// tapped.
		showDetail();
		Cursor cursors = dbcontrol.getAllDatabase();
		// Placing the cursor before the first row lets the moveToNext loop visit every row from
		// the first; an empty cursor skips the loop and leaves the list empty.
		cursors.moveToPosition(-1);
		while (cursors.moveToNext()) {
			// Column 1 holds the item and column 2 the detail; column 0 is not read.
			String item = cursors.getString(1);
			String detail = cursors.getString(2);
			objGrammar = new GrammarObject(item, detail);
			arrGrammar.add(objGrammar);
		}
		// Closed once all rows are copied into objects, so the list no longer depends on the
		// cursor.
		cursors.close();
		adapterGrammar = new GrammarAdapter(this, arrGrammar);
		lvGrammar.setAdapter(adapterGrammar);
		ArrayList<GrammarObject> listResult = new ArrayList<GrammarObject>();
		// Captured once before any filtering; every keystroke scans this full set.
		final ArrayList<GrammarObject> totalObject = adapterGrammar.getAllData();
		edtSearchGrammar.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				listResult.clear();
				String textInputFromEdt = edtSearchGrammar.getText().toString();
				for (int i = 0; i < totalObject.size(); i++) {
					String strFromColumnEng =  totalObject.get(i).getG_item();
					// Case-sensitive match on the item only; empty input matches every row,
					// restoring the full list.
					if (strFromColumnEng.contains(textInputFromEdt)) {
						listResult.add(totalObject.get(i));
					}
				}
				adapterGrammar.setData(listResult);
				adapterGrammar.notifyDataSetChanged();
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				
			}
		
		});
		// Runs after setContentView so btnBackGram can be found in the layout.
		Backs();
	}

	private void showDetail() {
		lvGrammar.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@SuppressLint("NewApi")
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				GrammarObject gramObject = adapterGrammar.getItem(position);
				Intent inDetail = new Intent(GrammarActivity.this,
						DetailGrammarActivity.class);
				Bundle bundles = new Bundle();
				// These keys must match the ones DetailGrammarActivity reads with getString.
				bundles.putString("item", gramObject.getG_item());
				bundles.putString("detail", gramObject.getG_detail());

				inDetail.putExtras(bundles);
				startActivity(inDetail);
				// Slide animation going forward; the detail screen uses the flip pair when it
				// closes.
				overridePendingTransition(R.anim.right_in, R.anim.left_out);
			}
		});

	}
	private void Backs(){
		btnBack = (Button) findViewById(R.id.btnBackGram);
		btnBack.setOnClickListener(new android.view.View.OnClickListener() {
			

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
