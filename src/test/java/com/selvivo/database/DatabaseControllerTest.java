/*
 * Runs DatabaseController against its prebuilt SQLite asset under Robolectric, with fresh app data
 * in each test. The counts asserted, 523 words before any insert and 150 kanji, come from that
 * asset, so these tests pin its content as well as the read methods.
 */
package com.selvivo.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.database.Cursor;

import com.selvivo.objects.GoiObject;
import com.selvivo.objects.KanjiObject;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The prebuilt database and the calls that read it.
 */
@RunWith(RobolectricTestRunner.class)
public class DatabaseControllerTest {

	/**
	 * Builds a level-4 tbl_goi row with the given word and status, so tests can add an empty word
	 * or a status that is no number.
	 */
	private static ContentValues word(String goi, String status) {
		ContentValues values = new ContentValues();
		values.put("g_level", 4);
		values.put("g_goi", goi);
		values.put("g_hiragana", "てすと");
		values.put("g_eng", "test word");
		values.put("g_status", status);
		return values;
	}

	@Test
	public void assetIsCopiedOnceAndAnswersTheDataCalls() {
		DatabaseController db = new DatabaseController(RuntimeEnvironment.getApplication());
		assertTrue(RuntimeEnvironment.getApplication().getDatabasePath("db_goi_n4.sqlite").exists());
		// The asset is on disk after construction, and the new row's id is 524, one past its 523
		// words.
		assertEquals(524, db.insert("tbl_goi", null, word("試験語", "0")));

		DatabaseController again = new DatabaseController(RuntimeEnvironment.getApplication());
		Cursor found = again.query("tbl_goi", null, "g_goi = ?", new String[] {"試験語"}, null, null, null);
		// query returns the cursor already on its first row, with the meaning in column 4; no
		// match gives null, not an empty cursor.
		assertEquals("test word", found.getString(4));
		assertNull(again.query("tbl_goi", null, "g_goi = ?", new String[] {"無い言葉"}, null, null, null));

		assertEquals(524, again.getAllGoi().size());
		assertEquals(150, again.getAllKanji().size());
		assertEquals(524, again.getAllData().getCount());
		assertEquals(38, again.getAllDatabase().getCount());
		ArrayList<KanjiObject> kanji = again.getRandomKanji(70);
		assertEquals(70, kanji.size());
		for (KanjiObject k : kanji) {
			assertFalse(k.getKuniomy().isEmpty());
		}
		assertEquals(30, again.getRandom(30).size());
	}

	@Test
	public void getRandomSkipsEmptyWordsAndShortensMeanings() {
		DatabaseController db = new DatabaseController(RuntimeEnvironment.getApplication());
		db.insert("tbl_goi", null, word("", "0"));
		ArrayList<GoiObject> all = db.getRandom(1000);
		// Asking for 1000 returns every row except the empty word just added: 524 minus 1.
		assertEquals(523, all.size());
		for (GoiObject goi : all) {
			assertFalse(goi.getG_goi().isEmpty());
			assertTrue(goi.getG_eng().split(",").length <= 2);
			if (goi.getG_goi().equals("合う")) {
				// Meanings keep two comma parts rejoined with ", ", each part keeping its leading
				// space; bracketed text is cut, leaving the space before it.
				assertEquals("to match,  to fit", goi.getG_eng());
			}
			if (goi.getG_goi().equals("明日")) {
				assertEquals("tomorrow ", goi.getG_eng());
			}
		}
	}

	@Test
	public void getListKeepsItsRowLimitAndStopsAtAStatusThatIsNoNumber() {
		DatabaseController db = new DatabaseController(RuntimeEnvironment.getApplication());
		assertEquals(5, db.getList(5).size());
		assertEquals("挨拶", db.getList(5).get(0).getG_goi());
		assertEquals(523, db.getList(0).size());
		db.insert("tbl_goi", null, word("試験語", "done"));
		db.insert("tbl_goi", null, word("試合", "0"));
		// A limit of 0 returned every word; here the "done" status ends reading, so neither added
		// row counts.
		assertEquals(523, db.getList(-1).size());
	}

	@Test
	public void convertStringKeepsTwoOfThreeOrMorePartsAndBracketsAreRemoved() {
		DatabaseController db = new DatabaseController(RuntimeEnvironment.getApplication());
		// Three or more parts shrink to the first two; two parts stay as given.
		assertEquals("a, b", db.convertString("a,b,c", ","));
		assertEquals("a,b", db.convertString("a,b", ","));
		assertEquals("eat ", db.removeExcessString("eat (food)"));
		assertEquals("eat", db.removeExcessString("eat"));
	}
}
