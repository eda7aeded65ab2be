/*
 * Builds an ACTION_SEND intent for text, an image or both, and launches it through the chooser
 * from CustomChooserIntent, using the current activity as context. The public overloads fill a
 * missing title, text or image path with empty strings, which shareMsg treats as absent.
 */
package com.lorvovio.game2048;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

public class ShareHelper extends CustomChooserIntent{

	public static void ShareContent(final String title, final String content, final String imgPath) {
        shareMsg(currentActivity, title, content, imgPath);
    }

	public static void ShareContent(final String title, final String content) {
        shareMsg(currentActivity, title, content, "");
    }

	public static void ShareContent(final String content) {
        shareMsg(currentActivity, "", content, "");
    }

	public static void ShareImage(final String subject, final String imgPath) {
		// The subject is sent both as the subject and title and as the message text.
		shareMsg(currentActivity, subject, subject, imgPath);
    }

	public static String GetShareDir(String dirname) {
		return GetTempDir(dirname);
    }

    static void shareMsg(Context context, String msgTitle, String content, String imgPath) {
        PrepareCurrentActivity();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        if (imgPath != null && !imgPath.equals("")){
            File f = new File(imgPath);
            if (f != null && f.exists() && f.isFile()) {
                intent.setType("image/*");
                Uri imageUri = Uri.fromFile(f);
                intent.putExtra(Intent.EXTRA_STREAM, imageUri);
            }
        }

        // Title and content must be non-null, because isEmpty is called on them; an empty one adds
        // no extra.
        if( !msgTitle.isEmpty() ){
            intent.putExtra(Intent.EXTRA_SUBJECT, msgTitle);
            intent.putExtra(Intent.EXTRA_TITLE, msgTitle);
        }

        if (!content.isEmpty()){
        	intent.putExtra(Intent.EXTRA_TEXT, content);
        }

        context.startActivity(generateCustomChooserIntent(intent));
    }
}
