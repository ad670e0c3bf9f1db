/*
 * Lists kanji quiz results from the inherited static arrKanjiQuestion through
 * ResultDetailKanjiAdapter. The list is read once at creation, so it must be filled before this
 * screen starts. The close button and Back both finish with the flip animation.
 */
package com.selvivo.main;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;

import com.selvivo.adapter.ResultDetailKanjiAdapter;
import com.selvivo.jlptn4.R;

public class DetailsKanjiResultActivity extends BaseKanjiActivity {
	ListView lstDetailResult;
	ImageButton btnClose;
	ResultDetailKanjiAdapter detailAdapter;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.detail_result);
		// The same flip pair also plays on entry, so opening and closing look alike.
		overridePendingTransition(R.anim.flip_in, R.anim.flip_out);
		btnClose = (ImageButton) findViewById(R.id.imbtnOK);
		lstDetailResult = (ListView) findViewById(R.id.lstResultDetail);

		detailAdapter = new ResultDetailKanjiAdapter(arrKanjiQuestion,
				getApplicationContext());
		lstDetailResult.setAdapter(detailAdapter);

		btnClose.setOnClickListener(new View.OnClickListener() {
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
