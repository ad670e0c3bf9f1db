/*
 * Checks GrammarActivity's list of 38 grammar points, its search filter and the intent it starts,
 * then DetailGrammarActivity's rendering of the "item" and "detail" extras. The detail screen
 * colours red each piece of the item between its ～ marks wherever it occurs in the detail text,
 * and turns the title red only when the detail begins with it.
 */
package com.selvivo.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.selvivo.adapter.GrammarAdapter;
import com.selvivo.jlptn4.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The grammar list and a grammar point's detail screen.
 */
@RunWith(RobolectricTestRunner.class)
public class GrammarTest {

	private GrammarActivity openFromHome() {
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Discards the tutorial intent the first home screen starts, so the next one is the
		// grammar screen's.
		shadowOf(home).getNextStartedActivity();
		home.findViewById(R.id.btnGram).performClick();
		Intent started = shadowOf(home).getNextStartedActivity();
		return Robolectric.buildActivity(GrammarActivity.class, started).setup().get();
	}

	/** Red spans of the detail text, as "text" pieces. */
	private static String redParts(TextView detail) {
		Spanned text = (Spanned) detail.getText();
		StringBuilder parts = new StringBuilder();
		for (ForegroundColorSpan span : text.getSpans(0, text.length(), ForegroundColorSpan.class)) {
			// Every span found must be red; any other colour fails the test rather than being
			// skipped.
			assertEquals(Color.RED, span.getForegroundColor());
			parts.append('[').append(text.subSequence(text.getSpanStart(span), text.getSpanEnd(span))).append(']');
		}
		return parts.toString();
	}

	@Test
	public void grammarListFiltersAndOpensTheDetail() {
		GrammarActivity grammar = openFromHome();
		ListView list = (ListView) grammar.findViewById(R.id.listWordGram);
		GrammarAdapter adapter = (GrammarAdapter) list.getAdapter();
		assertEquals(38, adapter.getCount());
		assertEquals("～ようにする", adapter.getItem(0).getG_item());

		((EditText) grammar.findViewById(R.id.edtSearchGram)).setText("ように");
		// The filter matches a substring of the item, narrowing 38 to several entries that all
		// contain it.
		assertTrue(adapter.getCount() > 1 && adapter.getCount() < 38);
		for (int i = 0; i < adapter.getCount(); i++) {
			assertTrue(adapter.getItem(i).getG_item().contains("ように"));
		}
		shadowOf(list).performItemClick(0);
		Intent started = shadowOf(grammar).getNextStartedActivity();
		// The clicked row passes its item text as the "item" extra to the detail screen.
		assertEquals("～ようにする", started.getStringExtra("item"));

		DetailGrammarActivity detail = Robolectric.buildActivity(DetailGrammarActivity.class, started).setup().get();
		TextView title = (TextView) detail.findViewById(R.id.txtTitle);
		assertEquals("～ようにする", title.getText().toString());
		assertEquals(Color.RED, title.getCurrentTextColor());
		TextView text = (TextView) detail.findViewById(R.id.txtDetail);
		assertTrue(text.getText().toString().contains("毎日野菜を食べるようにする。"));
		// The first two red spans are both the item text without its ～.
		assertTrue(redParts(text).startsWith("[ようにする][ようにする]"));
		detail.findViewById(R.id.btnExitDetailGrammar).performClick();
		assertTrue(detail.isFinishing());

		((EditText) grammar.findViewById(R.id.edtSearchGram)).setText("かどうか");
		assertEquals(1, adapter.getCount());
		((EditText) grammar.findViewById(R.id.edtSearchGram)).setText("");
		assertEquals(38, adapter.getCount());
		grammar.findViewById(R.id.btnBackGram).performClick();
		assertTrue(grammar.isFinishing());
	}

	@Test
	public void everyPartOfTheItemIsRedAndTheTitleOnlyWhenTheDetailStartsWithIt() {
		Intent intent = new Intent().putExtra("item", "～ば～ほど").putExtra("detail", "Meaning: the more\n読めば読むほど");
		DetailGrammarActivity detail = Robolectric.buildActivity(DetailGrammarActivity.class, intent).setup().get();
		TextView title = (TextView) detail.findViewById(R.id.txtTitle);
		// The detail begins with "Meaning" rather than the item, so the title keeps its default
		// colour.
		assertNotEquals(Color.RED, title.getCurrentTextColor());
		// "～ば～ほど" splits at each ～ into ば and ほど, each found and reddened once, while the text
		// itself stays unchanged.
		assertEquals("[ば][ほど]", redParts((TextView) detail.findViewById(R.id.txtDetail)));
		assertEquals("Meaning: the more\n読めば読むほど", ((TextView) detail.findViewById(R.id.txtDetail)).getText().toString());
		detail.onBackPressed();
		assertTrue(detail.isFinishing());
	}
}
