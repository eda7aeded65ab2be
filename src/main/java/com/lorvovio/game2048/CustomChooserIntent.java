/*
 * Keeps the activity the share helpers act on, copied from UnityPlayer. It makes folders under
 * that activity's external cache dir for files to share. It wraps a share intent in the system
 * chooser, titled with the intent's own EXTRA_TITLE.
 */
package com.lorvovio.game2048;

import android.app.Activity;
import android.content.Intent;

import com.unity3d.player.UnityPlayer;

import java.io.File;

/**
 * Base of the helpers: the activity they work on, a folder for shared files and the share chooser.
 */
public class CustomChooserIntent {

	/**
	 * This is read once, when the class loads, so PrepareCurrentActivity must run again whenever
	 * the running activity may have changed since.
	 */
	static Activity currentActivity = UnityPlayer.currentActivity;

	static void PrepareCurrentActivity(){
		currentActivity = UnityPlayer.currentActivity;
	}

	// Under the external cache dir, which the apps that a share goes to can read.
	static String GetTempDir(String dirname){
		File dir = new File(currentActivity.getExternalCacheDir(), dirname);
		dir.mkdirs();
		return dir.getAbsolutePath();
	}

	static Intent generateCustomChooserIntent(Intent intent){
		return Intent.createChooser(intent, intent.getStringExtra(Intent.EXTRA_TITLE));
	}
}
