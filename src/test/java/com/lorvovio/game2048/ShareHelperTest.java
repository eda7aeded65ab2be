/*
 * Checks the intents ShareHelper builds. Each share must start a chooser from the test's
 * WidgetActivity. The intent wrapped inside it must carry the expected type, text, subject and
 * image stream, and must leave out a missing image or an empty title.
 */
package com.lorvovio.game2048;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ShareHelperTest {

	Activity activity;

	@Before
	public void startGame() {
		activity = Robolectric.buildActivity(WidgetActivity.class).setup().get();
		// ShareHelper took the activity when it loaded, maybe an earlier test's.
		ShareHelper.PrepareCurrentActivity();
	}

	/**
	 * Takes the next intent the activity started, asserts that it is a chooser and returns the
	 * share intent stored in its EXTRA_INTENT; if nothing was started, the getAction call throws a
	 * NullPointerException.
	 */
	Intent shared() {
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		return chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
	}

	@Test
	public void sharesText() {
		ShareHelper.ShareContent("Score", "I got 2048");
		Intent intent = shared();
		assertEquals("text/plain", intent.getType());
		assertEquals("I got 2048", intent.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals("Score", intent.getStringExtra(Intent.EXTRA_SUBJECT));
	}

	@Test
	public void sharesImageFromShareDir() throws Exception {
		String dir = ShareHelper.GetShareDir("shots");
		// Asking twice for the same folder must give the same path, so a folder that already
		// exists is reused.
		assertEquals(dir, ShareHelper.GetShareDir("shots"));
		File image = new File(dir, "board.png");
		assertTrue(image.createNewFile());
		ShareHelper.ShareImage("My board", image.getPath());
		Intent intent = shared();
		assertEquals("image/*", intent.getType());
		// The stream must equal a file: URI built from the same path that was passed in.
		assertEquals(Uri.fromFile(image), intent.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class));
	}

	@Test
	public void missingImageOrEmptyTitleIsLeftOut() {
		// The third argument names a file that does not exist, so no EXTRA_STREAM may be added.
		ShareHelper.ShareContent("Score", "I got 2048", "/no/such.png");
		assertFalse(shared().hasExtra(Intent.EXTRA_STREAM));
		ShareHelper.ShareContent("I got 2048");
		// The one-argument form passes no title, so the shared intent must not carry EXTRA_TITLE.
		assertFalse(shared().hasExtra(Intent.EXTRA_TITLE));
	}
}
