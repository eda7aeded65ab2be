// Stand-in for the AdMob SDK's full-screen ad: its load answers through AdRequest, and show opens it.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	private String adUnitId;
	private AdListener adListener;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public void loadAd(AdRequest request) {
		request.load(adUnitId, adListener);
	}

	public void show() {
		// Opens at once even if nothing loaded, while the SDK shows nothing until an ad has
		// loaded.
		adListener.onAdOpened();
	}
}
