/*
 * Checks DictionaryActivity, reached from the home screen's search button, as one expandable list
 * of 523 words followed by 150 kanji. Each group shows the word or kanji and expands to a reading
 * child and a meaning child; typing in the search box filters the groups at once, and the back
 * button finishes the screen.
 */
package com.selvivo.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.selvivo.jlptn4.R;
import com.selvivo.objects.BaseGoiInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The dictionary of every word and kanji.
 */
@RunWith(RobolectricTestRunner.class)
public class DictionaryTest {

	/**
	 * Builds a child row through the adapter and reads its meaning field, whether that child holds
	 * a reading or a meaning.
	 */
	private static String child(ExpandableListView list, int group, int child) {
		View view = list.getExpandableListAdapter().getChildView(group, child, false, null, list);
		return ((TextView) view.findViewById(R.id.tvMeaning)).getText().toString();
	}

	private static String group(ExpandableListView list, int group) {
		View view = list.getExpandableListAdapter().getGroupView(group, false, null, list);
		return ((TextView) view.findViewById(R.id.txtgoi)).getText().toString();
	}

	@Test
	public void dictionaryListsWordsThenKanjiAndFilters() {
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The first home screen also starts the tutorial; taking that intent off leaves the search
		// screen's intent next.
		shadowOf(home).getNextStartedActivity();
		home.findViewById(R.id.btnSearch).performClick();
		Intent started = shadowOf(home).getNextStartedActivity();
		DictionaryActivity dictionary = Robolectric.buildActivity(DictionaryActivity.class, started).setup().get();
		ExpandableListView list = (ExpandableListView) dictionary.findViewById(R.id.listWords);
		ExpandableListAdapter adapter = list.getExpandableListAdapter();
		assertEquals(523 + 150, adapter.getGroupCount());
		assertEquals("挨拶", group(list, 0));
		// Kanji follow the words, so group 523 is the first kanji.
		assertEquals("悪", group(list, 523));

		assertTrue(list.expandGroup(0));
		assertEquals("あいさつ", child(list, 0, 0));
		assertEquals("greeting", child(list, 0, 1));
		assertEquals("わる.い", child(list, 523, 0));
		assertEquals("bad", child(list, 523, 1));

		EditText search = (EditText) dictionary.findViewById(R.id.edtSearch);
		search.setText("tomorrow");
		assertEquals(1, adapter.getGroupCount());
		assertEquals("明日", group(list, 0));
		// Filtering is a substring match, so one extra letter leaves no group, and clearing
		// restores all 673.
		search.setText("tomorrowx");
		assertEquals(0, adapter.getGroupCount());
		search.setText("");
		assertEquals(523 + 150, adapter.getGroupCount());

		dictionary.findViewById(R.id.btnBacks).performClick();
		assertTrue(dictionary.isFinishing());
	}

	@Test
	public void filterMatchesTheMeaningOrTheWordCaseSensitively() {
		DictionaryActivity dictionary = Robolectric.buildActivity(DictionaryActivity.class).setup().get();
		ExpandableListView list = (ExpandableListView) dictionary.findViewById(R.id.listWords);
		EditText search = (EditText) dictionary.findViewById(R.id.edtSearch);
		search.setText("試");
		for (int i = 0; i < list.getExpandableListAdapter().getGroupCount(); i++) {
			BaseGoiInterface entry = (BaseGoiInterface) list.getExpandableListAdapter().getGroup(i);
			// The filter tests the query against each entry's getRawMeaning; a single Japanese
			// character must still match at least three entries.
			assertTrue(entry.getRawMeaning().contains("試"));
		}
		assertTrue(list.getExpandableListAdapter().getGroupCount() >= 3);
		// "greeting" is a meaning, yet capitalised it matches nothing: the match is
		// case-sensitive.
		search.setText("Greeting");
		assertEquals(0, list.getExpandableListAdapter().getGroupCount());
	}
}
