// Stand-in for the AdMob SDK's ad sizes.
package com.google.android.gms.ads;

/**
 * Carries no width or height, unlike the SDK's AdSize.
 */
public class AdSize {
	public static final AdSize SMART_BANNER = new AdSize();
}
