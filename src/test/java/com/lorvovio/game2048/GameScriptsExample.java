/*
 * Launches whatever activity the manifest names as launcher, then runs the ad calls and the share
 * calls in turn. It prints what happened: the listener status and banner visibility, then every
 * chooser the activity was asked to start, together with the intent it wraps and that intent's
 * extras.
 */
package com.lorvovio.game2048;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/**
 * The start, doing the Unity host's part under Robolectric: launches the manifest's launcher activity,
 * then calls the helpers as the game's scripts do. Run: mvn -q test -Dtest=GameScriptsExample
 */
@RunWith(RobolectricTestRunner.class)
public class GameScriptsExample {

	@Test
	public void run() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// The class comes from the name in the launch intent, so the run follows the manifest
		// instead of naming an activity.
		Class<? extends Activity> main = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(main, launch).setup().get();
		System.out.println("launched " + main.getSimpleName() + " as " + activity.getPackageName());

		AdHelper.SetupAds("ca-app-pub-test/banner", true);
		AdHelper.ShowAds();
		// Lets the posted callback of the stubbed load run before the banner state is read.
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println(AdHelper.AdListener_Status + ", banner shown: " + AdHelper.adView.isShown());
		AdHelper.HideAds();
		System.out.println("HideAds, banner shown: " + AdHelper.adView.isShown());
		AdHelper.CloseAds();

		File image = new File(ShareHelper.GetShareDir("share"), "board.png");
		// This creates an empty file so the image path exists; the false result on a rerun, when
		// the file is already there, is ignored.
		image.createNewFile();
		ShareHelper.ShareImage("My 2048 board", image.getPath());
		ShareHelper.ShareContent("I reached 2048!");
		// getNextStartedActivity hands back each started intent once and null when none are left,
		// which ends the loop.
		for (Intent chooser; (chooser = shadowOf(activity).getNextStartedActivity()) != null; ) {
			Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
			System.out.println("started " + chooser.getAction() + ": " + shared + shared.getExtras());
		}
	}
}
