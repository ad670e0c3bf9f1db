/*
 * Finds the launcher activity through the package manager instead of naming it, runs it until the
 * splash hands over to MainActivity, then starts MainActivity from the intent the splash sent, so
 * the extras it set arrive too. The home screen is checked and drawn to a file.
 */
package com.selvivo.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;


import com.selvivo.jlptn4.R;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app from the launcher activity the manifest declares, lets the splash pass and saves
 * the home screen as target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest {

	@Test
	public void splashOpensHomeScreen() throws Exception {
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
				.queryIntentActivities(launch, 0);
		// Only the first matching activity is used; if the manifest declares no launcher, get(0)
		// throws IndexOutOfBoundsException.
		Class<? extends Activity> launcher = Class.forName(found.get(0).activityInfo.name)
				.asSubclass(Activity.class);
		Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();

		// Runs main-looper tasks due within 860 ms, so a splash delay longer than that leaves the
		// splash unfinished and the next assertion fails.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(860));
		assertTrue(splash.isFinishing());
		// Returns the intent the splash passed to startActivity; it is null if nothing was
		// started.
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

		Activity home = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		assertEquals(View.VISIBLE, home.findViewById(R.id.btnVocabulary).getVisibility());
		View root = home.getWindow().getDecorView();
		// The qualifiers give a 360 by 640 dp screen at xhdpi (2 px per dp), which is 720 by 1280
		// px.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		// "target" is resolved against the working directory, and FileOutputStream throws if that
		// folder does not exist.
		try (FileOutputStream out = new FileOutputStream(new File("target", "home.png"))) {
			// PNG is lossless, so the quality value of 100 has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
