// Stand-in for the AdMob SDK's ad request; the ad service is not rebuilt: a load answers later on the
// main thread, loaded, or failed when the ad unit id is empty.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class AdRequest {
	public static final String DEVICE_ID_EMULATOR = "emulator";

	/**
	 * The list is public so tests can read it; the SDK's AdRequest exposes no such list.
	 */
	public final List<String> testDevices = new ArrayList<>();

	void load(final String adUnitId, final AdListener listener) {
		new Handler(Looper.getMainLooper()).post(() -> {
			if (adUnitId == null || adUnitId.isEmpty()) listener.onAdFailedToLoad(1);
			else listener.onAdLoaded();
		});
	}

	public static class Builder {
		private final AdRequest request = new AdRequest();

		public Builder addTestDevice(String deviceId) {
			request.testDevices.add(deviceId);
			return this;
		}

		public AdRequest build() {
			return request;
		}
	}
}
