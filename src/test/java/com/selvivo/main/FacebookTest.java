/*
 * Drives the Facebook flows of the home screen, of both test screens' result dialogs and of
 * FacebookObject under Robolectric, where session opening, requests and dialog results complete
 * only once the main looper is idled. Flows sign in by opening the static active session, cleared
 * before each test, then show a dialog whose button decides the toast. The network check comes
 * first: with no active network no session is opened and only a toast appears.
 */
package com.selvivo.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;

import com.facebook.HttpMethod;
import com.facebook.Request;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.widget.WebDialog;
import com.selvivo.jlptn4.R;
import com.selvivo.utils.FacebookObject;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * Sharing the app and posting a test result on Facebook, and FacebookObject's other calls.
 */
@RunWith(RobolectricTestRunner.class)
public class FacebookTest {

	@Before
	public void signedOut() {
		// The active session is static and outlives a test, so each test starts signed out.
		Session.setActiveSession(null);
	}

	private static void idle() {
		// Runs queued main-looper tasks, where session opening, requests and dialog callbacks
		// finish.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void noNetwork() {
		ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// No active network makes ConnectionDetector report offline.
		shadowOf(manager).setActiveNetworkInfo(null);
	}

	private static void press(int button) {
		// Clicks a button of the newest alert dialog, then idles so its callback runs.
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		idle();
	}

	@Test
	public void homeSharesTheAppPostedThenCancelled() {
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		home.findViewById(R.id.btnFb1).performClick();
		idle();
		// Clicking share opened a session first, then showed the feed web dialog.
		assertTrue(Session.getActiveSession().isOpened());
		assertTrue(ShadowAlertDialog.getLatestAlertDialog() instanceof WebDialog);
		press(AlertDialog.BUTTON_POSITIVE);
		assertEquals("Success posted FB !", ShadowToast.getTextOfLatestToast());

		home.findViewById(R.id.btnFb1).performClick();
		idle();
		press(AlertDialog.BUTTON_NEGATIVE);
		assertEquals("Publish cancelled", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void withoutANetworkNothingIsShared() {
		noNetwork();
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		home.findViewById(R.id.btnFb1).performClick();
		assertEquals("You must to connect to internet", ShadowToast.getTextOfLatestToast());
		// The network check precedes sign-in, so no session was ever created.
		assertNull(Session.getActiveSession());

		Intent type = new Intent().putExtra("numofQuest", 30).putExtra("timeofQuest", 5);
		ChoiceTestActivity test = Robolectric.buildActivity(ChoiceTestActivity.class, type).setup().get();
		test.findViewById(R.id.btnFinish).performClick();
		// Confirming the finish dialog shows the result dialog whose Facebook button is under
		// test.
		press(AlertDialog.BUTTON_POSITIVE);
		test.diaResult.findViewById(R.id.btnFB).performClick();
		assertEquals("You must to connect to internet", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void resultDialogPostsTheTestResult() {
		Intent type = new Intent().putExtra("numofQuest", 40).putExtra("timeofQuest", 7);
		ChoiceKanjiActivity test = Robolectric.buildActivity(ChoiceKanjiActivity.class, type).setup().get();
		idle();
		test.findViewById(R.id.btnFinish).performClick();
		press(AlertDialog.BUTTON_POSITIVE);
		test.diaResult.findViewById(R.id.btnFB).performClick();
		idle();
		assertEquals(test.getString(R.string.dialog_question_post_facebook),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		press(AlertDialog.BUTTON_POSITIVE);
		assertEquals("Post on Facebook Successfully", ShadowToast.getTextOfLatestToast());
		String posted = ShadowLog.getLogsForTag("Facebook").get(ShadowLog.getLogsForTag("Facebook").size() - 1).msg;
		assertTrue(posted, posted.startsWith("POST me/feed"));
		// The message gives the test type as words/minutes, then the counts; finishing before
		// answering leaves all 40 unanswered.
		assertTrue(posted, posted.contains("message=Local has completed test N4 JLPT\nType of Test: 40 Words/7 Minutes"
				+ "\nCorrect: 0\nIncorrect: 0\nNo Answer: 40"));
	}

	@Test
	public void otherCallsRunToTheirCallbacksAndDialogs() throws Exception {
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		FacebookObject facebook = new FacebookObject(home);
		final List<Object> answers = new ArrayList<Object>();
		facebook.submitScore("120", new Request.Callback() {
			@Override
			public void onCompleted(Response response) {
				answers.add(response.getGraphObject().getInnerJSONObject().optString("id"));
			}
		});
		idle();
		assertEquals(1, answers.size());
		// After the score request, getGraphUser returns the signed-in user with id "1".
		assertEquals("1", facebook.getGraphUser().getId());

		facebook.getRank(new FacebookObject.OnCompleteLoading() {
			@Override
			public void onComplete(JSONArray array) {
				answers.add(array);
			}
		});
		// getRank shows a progress dialog while loading and dismisses it once the callback gets
		// the array, empty here.
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		idle();
		assertEquals("[]", answers.get(1).toString());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());

		FacebookObject.OnCompleteAction liked = new FacebookObject.OnCompleteAction() {
			@Override
			public void onComplete() {
				answers.add("liked");
			}
		};
		facebook.checkLikeStatus("42", liked);
		idle();
		// Before any like exists the callback is not called, so answers stays at two.
		assertEquals(2, answers.size());
		// Posting to me/likes/42 creates the like that the second check then finds.
		new Request(Session.getActiveSession(), "me/likes/42", new Bundle(), HttpMethod.POST).executeAsync();
		facebook.checkLikeStatus("42", liked);
		idle();
		assertEquals("liked", answers.get(2));

		facebook.inviteFriends("Study with me");
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		press(AlertDialog.BUTTON_POSITIVE);
		facebook.inviteFriends();
		// Both invite forms open a dialog, with or without a message.
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());

		facebook.logout();
		assertFalse(Session.getActiveSession().isOpened());
		facebook.checkLikeStatus("42", liked);
		idle();
		// After logout the session is closed and the like check no longer calls back.
		assertEquals(3, answers.size());
	}
}
