/*
 * Activity that inherits all its behaviour from UnityPlayerActivity and adds nothing.
 */
package com.lorvovio.game2048;

import com.unity3d.player.UnityPlayerActivity;

public class WidgetActivity extends UnityPlayerActivity {
	
}
