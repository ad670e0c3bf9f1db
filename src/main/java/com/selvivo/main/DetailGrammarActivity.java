/*
 * Shows one grammar entry from the "item" and "detail" extras, which the caller must supply. The
 * title turns red when the detail begins with the item. Every tilde-separated piece of the item is
 * wrapped in red font tags inside the detail, newlines become line breaks, and the result is
 * rendered as HTML, replacing the plain text set first.
 */
package com.selvivo.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.selvivo.jlptn4.R;

public class DetailGrammarActivity extends Activity {
	TextView txtDetai;
	TextView txtTitle;
	Button btnExit;
	String ite;
	String  deta;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.detail_grammar);
		txtDetai = (TextView) findViewById(R.id.txtDetail);
		txtTitle = (TextView) findViewById(R.id.txtTitle);
		btnExit = (Button) findViewById(R.id.btnExitDetailGrammar);
		Bundle bundle = getIntent().getExtras();

		ite = bundle.getString("item");
		deta = bundle.getString("detail");
		txtDetai.setText(deta);
		txtTitle.setText(ite);
		//ham tim tu dau tien co do dai giong tu de tim
				if (ite.length() < deta.length()) {
					// The length check keeps substring in range. Example: item "〜たい", detail "〜たい
					// means want"; the first three characters equal the item, so the title turns
					// red.
					String txtcolor = deta.substring(0, ite.length());

					//chuoi ite va chuoi txtcolor deu giong nhau
					if (ite.equalsIgnoreCase(txtcolor)) {
						//doi mau 
						txtTitle.setTextColor(getResources().getColor(R.color.red));
					}

				}

		// Highlight every part of the grammar item (split on the full-width tilde) in red
		String[] arrSplit = ite.split("\uff5e");
		
		// Splitting "〜ながら" on U+FF5E gives "" and "ながら"; the empty piece is skipped because
		// replacing "" would insert tags between every character.
		for (String subStr : arrSplit) {
			if(  ! subStr.equals("") ) {
				if(subStr != null){
				deta = deta
						.replace(subStr, "<font color='red'>" + subStr + "</font>");
				}
				
				}
	
		}
		// Runs after highlighting because HTML rendering collapses raw newlines into spaces.
		deta =deta.replace("\n", "<br />");
		txtDetai.setText(Html.fromHtml(deta));

		btnExit.setOnClickListener(new android.view.View.OnClickListener() {

			@SuppressLint("NewApi")
			public void onClick(View arg0) {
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
