/*
 * Covers the home screen's own features: the tutorial it opens on first start and the six pages
 * TutorialActivity shows, the info dialog, the confirm-on-back dialog, the EasyTracker calls seen
 * in the log, and the About screen's three ways to close. Within one test app data persists, so a
 * second MainActivity counts as a later open.
 */
package com.selvivo.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvivo.jlptn4.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The home screen's tutorial, info dialog, close dialog and analytics, and the About screen.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	@Test
	public void tutorialOpensByItselfOnTheFirstOpenOnlyAndShowsSixPages() {
		MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The first open of the app starts the tutorial by itself.
		Intent tutorial = shadowOf(first).getNextStartedActivity();
		assertEquals(TutorialActivity.class.getName(), tutorial.getComponent().getClassName());
		MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The second home screen finds the first open already recorded and starts nothing until
		// the tutorial button is pressed.
		assertNull(shadowOf(second).getNextStartedActivity());
		second.findViewById(R.id.btnTutorial).performClick();
		tutorial = shadowOf(second).getNextStartedActivity();
		assertEquals(TutorialActivity.class.getName(), tutorial.getComponent().getClassName());

		TutorialActivity pages = Robolectric.buildActivity(TutorialActivity.class, tutorial).setup().get();
		ViewPager pager = (ViewPager) pages.findViewById(R.id.pager);
		assertEquals(6, pager.getAdapter().getCount());
		int[] images = {R.drawable.tutorial_1, R.drawable.tutorial_2, R.drawable.tutorial_3,
				R.drawable.tutorial_4, R.drawable.tutorial_5, R.drawable.tutorial_6};
		int[] texts = {R.string.tut_string_main, R.string.tut_string_1, R.string.tut_string_2,
				R.string.tut_string_3, R.string.tut_string_4, R.string.tut_string_5};
		for (int i = 0; i < 6; i++) {
			// Selecting a page and idling lets the pager create its fragment before its view is
			// read.
			pager.setCurrentItem(i);
			shadowOf(Looper.getMainLooper()).idle();
			View page = pages.getSupportFragmentManager()
					.findFragmentByTag("android:switcher:" + R.id.pager + ":" + i).getView();
			ImageView image = (ImageView) page.findViewById(R.id.imageTut);
			// Page i shows tutorial_(i+1); its text is the main tutorial text for i = 0 and
			// tut_string_i for later pages.
			assertEquals(images[i], shadowOf(image.getDrawable()).getCreatedFromResId());
			assertEquals(pages.getString(texts[i]), ((TextView) page.findViewById(R.id.txtTut)).getText().toString());
		}
	}

	@Test
	public void tutorialPageKeepsItsPictureAndTextWhenTheScreenIsRebuilt() {
		ActivityController<TutorialActivity> controller = Robolectric.buildActivity(TutorialActivity.class).setup();
		// Recreating rebuilds the activity; the first page must still show tutorial_1 and the main
		// text, so page content survives the rebuild.
		controller.recreate();
		shadowOf(Looper.getMainLooper()).idle();
		View page = controller.get().getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.pager + ":0").getView();
		assertEquals(R.drawable.tutorial_1,
				shadowOf(((ImageView) page.findViewById(R.id.imageTut)).getDrawable()).getCreatedFromResId());
		assertEquals(controller.get().getString(R.string.tut_string_main),
				((TextView) page.findViewById(R.id.txtTut)).getText().toString());
	}

	@Test
	public void infoDialogOpensAndCloses() {
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		home.findViewById(R.id.btnInfo).performClick();
		Dialog info = ShadowDialog.getLatestDialog();
		assertTrue(info.isShowing());
		info.findViewById(R.id.imgbtnExitInfo).performClick();
		// The exit image button dismisses the info dialog.
		assertFalse(info.isShowing());
	}

	@Test
	public void backAsksBeforeClosingTheApp() {
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		home.onBackPressed();
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(home.getString(R.string.txtCloseApp), shadowOf(ask).getTitle().toString());
		// Negative dismisses the dialog and leaves the home screen open; positive finishes it.
		ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(home.isFinishing());
		home.onBackPressed();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(home.isFinishing());
	}

	@Test
	public void analyticsGetsTheContextAndTheHomeScreensStartAndStop() {
		ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
		// Pausing and stopping sends activityStop; the log must show setContext with the package,
		// then start and stop, in that order and nothing else.
		home.pause().stop();
		List<String> calls = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("EasyTracker")) {
			calls.add(item.msg);
		}
		assertEquals("[setContext com.selvivo.jlptn4, activityStart com.selvivo.main.MainActivity, "
				+ "activityStop com.selvivo.main.MainActivity]", calls.toString());
	}

	@Test
	public void aboutScreenClosesFromItsImageItsExitButtonAndBack() {
		AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
		// The image, the exit button and the back key each finish the About screen, so each needs
		// a fresh screen.
		about.findViewById(R.id.imgView).performClick();
		assertTrue(about.isFinishing());
		about = Robolectric.buildActivity(AboutActivity.class).setup().get();
		about.findViewById(R.id.imgbtnExitInfo).performClick();
		assertTrue(about.isFinishing());
		about = Robolectric.buildActivity(AboutActivity.class).setup().get();
		about.onBackPressed();
		assertTrue(about.isFinishing());
	}
}
