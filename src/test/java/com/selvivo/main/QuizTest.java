/*
 * Runs the vocabulary and kanji tests end to end under Robolectric: a home button opens a picker
 * of test types, and a row opens a QuickAction popup whose first item starts the test screen with
 * "numofQuest" and "timeofQuest" extras. The test screen takes its questions from the static lists
 * BaseActivity.arrQuestion and BaseKanjiActivity.arrKanjiQuestion, Next and Back move between them
 * keeping each choice, and Finish or back asks for confirmation before the result dialog counts
 * right, wrong and unanswered. That dialog leads to the detail list, a replay or home, and a
 * countdown of the chosen minutes ends the test by itself.
 */
package com.selvivo.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.ads.AdView;
import com.selvivo.jlptn4.R;
import com.selvivo.objects.QuestionKanjiObject;
import com.selvivo.objects.QuestionObject;

import java.time.Duration;
import java.util.Arrays;

import net.londatiga.android.QuickAction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Vocabulary and kanji tests, started from the home screen's buttons and pickers.
 */
@RunWith(RobolectricTestRunner.class)
public class QuizTest {
	/**
	 * One shadow of the main looper, idled to run posted work and advanced in time to drive test
	 * countdowns.
	 */
	private final ShadowLooper looper = shadowOf(Looper.getMainLooper());

	/** Home button, picker row, "Play test": returns the test screen the popup starts. */
	private <T extends Activity> T startFromHome(int button, int row, Class<T> type) {
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Drops the tutorial intent of the first home open so the next started intent is the
		// test's.
		shadowOf(home).getNextStartedActivity();
		home.findViewById(button).performClick();
		// Idling lets the picker dialog appear before its list is read.
		looper.idle();
		ListView list = (ListView) home.dialstQuestion.findViewById(R.id.listQuestion);
		shadowOf(list).performItemClick(row);
		// The kanji button uses mQuickAction and the vocabulary button mQuickAction2; clicking the
		// first child of its content starts the test and hides the popup.
		QuickAction popup = button == R.id.btnKanji ? home.mQuickAction : home.mQuickAction2;
		assertTrue(popup.isShowing());
		((ViewGroup) popup.getContentView()).getChildAt(0).performClick();
		assertFalse(popup.isShowing());
		Intent started = shadowOf(home).getNextStartedActivity();
		assertEquals(type.getName(), started.getComponent().getClassName());
		T test = Robolectric.buildActivity(type, started).setup().get();
		// Idles once more so work posted during the test screen's creation has run.
		looper.idle();
		return test;
	}

	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	private static RadioButton choice(Activity test, int pos) {
		int[] ids = {R.id.rdoChoice1, R.id.rdoChoice2, R.id.rdoChoice3, R.id.rdoChoice4};
		return (RadioButton) test.findViewById(ids[pos]);
	}

	private void confirmFinish(AlertDialog confirm) {
		confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		looper.idle();
	}

	private static int icon(ListView list, int row) {
		View item = list.getAdapter().getView(row, null, list);
		ImageView image = (ImageView) item.findViewById(R.id.imgCheckRight);
		// Tells which of ico_true, ico_false or ico_not a result row shows, by the drawable's
		// resource id.
		return shadowOf(image.getDrawable()).getCreatedFromResId();
	}

	@Test
	public void vocabularyTestRunsFromHomeToDetails() {
		ChoiceTestActivity test = startFromHome(R.id.btnVocabulary, 0, ChoiceTestActivity.class);
		QuestionObject first = BaseActivity.arrQuestion.get(0);
		// Picker row 0 of vocabulary is 30 words and 5 minutes, as the result dialog later
		// confirms.
		assertEquals(30, BaseActivity.arrQuestion.size());
		assertEquals("01/30", text(test.getWindow().getDecorView(), R.id.tvCountRight));
		assertEquals(first.getQuestion(), text(test.getWindow().getDecorView(), R.id.tvGgoi));
		for (int i = 0; i < 4; i++) {
			assertEquals(first.getArrAnswerEng()[i], choice(test, i).getText().toString());
		}
		assertTrue(Arrays.asList(first.getArrAnswerEng()).contains(first.getRightEng()));
		// Back is disabled on the first question and enabled from the second on.
		assertFalse(test.findViewById(R.id.btnBack).isEnabled());
		assertTrue(((LinearLayout) test.findViewById(R.id.lnAdvertise)).getChildAt(0) instanceof AdView);
		// An AdView is added to the advertise area and asked to load at once.
		assertTrue(ShadowLog.getLogsForTag("AdView").get(0).msg.startsWith("loadAd"));

		choice(test, first.getRight()).performClick();
		test.findViewById(R.id.btnNext).performClick();
		assertEquals("02/30", text(test.getWindow().getDecorView(), R.id.tvCountRight));
		assertTrue(test.findViewById(R.id.btnBack).isEnabled());
		QuestionObject second = BaseActivity.arrQuestion.get(1);
		// (right + 1) % 4 always picks a wrong choice: with right = 3 it gives 0.
		choice(test, (second.getRight() + 1) % 4).performClick();
		test.findViewById(R.id.btnBack).performClick();
		// Going back restores the first question's checked choice.
		assertTrue(choice(test, first.getRight()).isChecked());

		test.findViewById(R.id.btnFinish).performClick();
		confirmFinish(test.alertDialog);
		View result = test.diaResult.getWindow().getDecorView();
		assertTrue(test.diaResult.isShowing());
		assertEquals("1", text(result, R.id.txtNumRemember));
		assertEquals("1", text(result, R.id.tvNumofWrong));
		// One right, one wrong, and the other 28 of 30 unanswered.
		assertEquals("28", text(result, R.id.tvNumofNoChoose));
		// Type text is "<count> Words", three tabs, then "<minutes> Minutes".
		assertEquals("30 Words\t\t\t5 Minutes", text(result, R.id.tvTypeofQuest));

		result.findViewById(R.id.btnDetailResult).performClick();
		Intent detail = shadowOf(test).getNextStartedActivity();
		DetailsResultActivity details = Robolectric.buildActivity(DetailsResultActivity.class, detail).setup().get();
		ListView list = (ListView) details.findViewById(R.id.lstResultDetail);
		assertEquals(30, list.getAdapter().getCount());
		assertEquals(R.drawable.ico_true, icon(list, 0));
		assertEquals(R.drawable.ico_false, icon(list, 1));
		// Row icons follow the answers: right, wrong, not answered.
		assertEquals(R.drawable.ico_not, icon(list, 2));
		View row = list.getAdapter().getView(0, null, list);
		assertEquals(first.getRightEng(), text(row, R.id.tvUserChoice));
		// A row's word carries its reading in brackets, with two spaces before and one before the
		// closing bracket.
		assertEquals(first.getQuestion() + "  (" + first.getRightHiragana() + " )", text(row, R.id.tvgGoi));
		details.findViewById(R.id.imbtnOK).performClick();
		assertTrue(details.isFinishing());
	}

	@Test
	public void kanjiTestRunsFromHomeToDetails() {
		ChoiceKanjiActivity test = startFromHome(R.id.btnKanji, 4, ChoiceKanjiActivity.class);
		assertEquals(70, BaseKanjiActivity.arrKanjiQuestion.size());
		QuestionKanjiObject first = BaseKanjiActivity.arrKanjiQuestion.get(0);
		assertEquals("01/70", text(test.getWindow().getDecorView(), R.id.tvCountRight));
		assertEquals(first.getQuestion(), text(test.getWindow().getDecorView(), R.id.tvGgoi));
		for (int i = 0; i < 4; i++) {
			assertEquals(first.getArrAnswerKuniomy()[i], choice(test, i).getText().toString());
		}
		assertTrue(((LinearLayout) test.findViewById(R.id.lnAdvertise)).getChildAt(0) instanceof AdView);

		choice(test, (first.getRight() + 1) % 4).performClick();
		// Back on a test screen asks to finish, the same as the Finish button.
		test.onBackPressed();
		confirmFinish(test.alertDialog);
		View result = test.diaResult.getWindow().getDecorView();
		assertEquals("0", text(result, R.id.txtNumRemember));
		assertEquals("1", text(result, R.id.tvNumofWrong));
		assertEquals("69", text(result, R.id.tvNumofNoChoose));
		// Picker row 4 of kanji is 70 kanji in 12 minutes.
		assertEquals("70 Words\t\t\t12 Minutes", text(result, R.id.tvTypeofQuest));

		result.findViewById(R.id.btnDetailResult).performClick();
		Intent detail = shadowOf(test).getNextStartedActivity();
		assertEquals(DetailsKanjiResultActivity.class.getName(), detail.getComponent().getClassName());
		DetailsKanjiResultActivity details = Robolectric.buildActivity(DetailsKanjiResultActivity.class, detail)
				.setup().get();
		ListView list = (ListView) details.findViewById(R.id.lstResultDetail);
		assertEquals(R.drawable.ico_false, icon(list, 0));
		assertEquals(R.drawable.ico_not, icon(list, 1));
		View row = list.getAdapter().getView(0, null, list);
		// A kanji row's right answer is the question's getKuniomy value.
		assertEquals(first.getKuniomy(), text(row, R.id.tvRightAnswer));
	}

	@Test
	public void choiceAtTheSamePositionAsOnTheQuestionBeforeStaysChecked() {
		// Both test screens are built directly from an intent, skipping home.
		Intent type = new Intent().putExtra("numofQuest", 30).putExtra("timeofQuest", 5);
		Activity[] tests = {Robolectric.buildActivity(ChoiceTestActivity.class, type).setup().get(),
				Robolectric.buildActivity(ChoiceKanjiActivity.class, type).setup().get()};
		for (Activity test : tests) {
			choice(test, 2).performClick();
			test.findViewById(R.id.btnNext).performClick();
			// Choice 2 is cleared on the new question; checking it again is kept for question 2,
			// and Back shows question 1's choice 2 still checked.
			assertFalse(choice(test, 2).isChecked());
			choice(test, 2).performClick();
			assertTrue(choice(test, 2).isChecked());
			test.findViewById(R.id.btnBack).performClick();
			assertTrue(choice(test, 2).isChecked());
		}
	}

	@Test
	public void closedTestScreenShowsNoResultWhenItsTimeWouldHaveRunOut() {
		Intent type = new Intent().putExtra("numofQuest", 30).putExtra("timeofQuest", 5);
		Robolectric.buildActivity(ChoiceTestActivity.class, type).setup().destroy();
		Robolectric.buildActivity(ChoiceKanjiActivity.class, type).setup().destroy();
		// Advances a second past the 5 minutes; a destroyed screen must show no result dialog when
		// its time would have ended.
		looper.idleFor(Duration.ofMinutes(5).plusSeconds(1));
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void everyTypeOfBothPickersStartsWithItsCount() {
		// Vocabulary picker rows, in order, give these word counts.
		int[] words = {30, 50, 70, 90, 100, 200};
		for (int row = 0; row < words.length; row++) {
			ChoiceTestActivity test = startFromHome(R.id.btnVocabulary, row, ChoiceTestActivity.class);
			assertEquals(words[row], BaseActivity.arrQuestion.size());
			assertEquals("01/" + words[row], text(test.getWindow().getDecorView(), R.id.tvCountRight));
		}
		// Kanji picker rows, in order, give these counts.
		int[] kanji = {30, 40, 50, 60, 70};
		for (int row = 0; row < kanji.length; row++) {
			ChoiceKanjiActivity test = startFromHome(R.id.btnKanji, row, ChoiceKanjiActivity.class);
			assertEquals(kanji[row], BaseKanjiActivity.arrKanjiQuestion.size());
			assertEquals("01/" + kanji[row], text(test.getWindow().getDecorView(), R.id.tvCountRight));
		}
	}

	@Test
	public void timeTakenWhenFinishedEarlyAndWhenTimeRunsOut() {
		ChoiceTestActivity early = startFromHome(R.id.btnVocabulary, 0, ChoiceTestActivity.class);
		// After 65 seconds the elapsed time reads minutes, colon, space, two-digit seconds, "01:
		// 05" or "01: 06" depending on when the clock ticks.
		looper.idleFor(Duration.ofSeconds(65));
		early.findViewById(R.id.btnNext).performClick();
		early.onBackPressed();
		confirmFinish(early.alertDialog);
		assertTrue(text(early.diaResult.getWindow().getDecorView(), R.id.txtTime).matches("01: 0[56]"));

		ChoiceTestActivity late = startFromHome(R.id.btnVocabulary, 0, ChoiceTestActivity.class);
		// Once the countdown passes 5 minutes the result dialog opens by itself, with the full 5
		// minutes as time and all 30 unanswered.
		looper.idleFor(Duration.ofMinutes(5).plusSeconds(1));
		View result = late.diaResult.getWindow().getDecorView();
		assertTrue(late.diaResult.isShowing());
		assertEquals("05: 00", text(result, R.id.txtTime));
		assertEquals("30", text(result, R.id.tvNumofNoChoose));
	}

	@Test
	public void replayStartsTheSameTypeAndMenuGoesHome() {
		ChoiceTestActivity test = startFromHome(R.id.btnVocabulary, 1, ChoiceTestActivity.class);
		test.findViewById(R.id.btnFinish).performClick();
		confirmFinish(test.alertDialog);
		test.diaResult.findViewById(R.id.btnReplay).performClick();
		// Replay finishes the screen and restarts the same activity with the same extras: picker
		// row 1 is 50 words, 9 minutes.
		assertTrue(test.isFinishing());
		Intent replay = shadowOf(test).getNextStartedActivity();
		assertEquals(ChoiceTestActivity.class.getName(), replay.getComponent().getClassName());
		assertEquals(50, replay.getIntExtra("numofQuest", 0));
		assertEquals(9, replay.getIntExtra("timeofQuest", 0));

		ChoiceKanjiActivity kanji = startFromHome(R.id.btnKanji, 0, ChoiceKanjiActivity.class);
		kanji.findViewById(R.id.btnFinish).performClick();
		confirmFinish(kanji.alertDialog);
		// Menu finishes the test and starts MainActivity.
		kanji.diaResult.findViewById(R.id.btnMenu).performClick();
		assertTrue(kanji.isFinishing());
		assertEquals(MainActivity.class.getName(),
				shadowOf(kanji).getNextStartedActivity().getComponent().getClassName());
	}
}
