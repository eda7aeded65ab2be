/*
 * Checks under Robolectric how AdHelper's banner and interstitial react to setup, show, hide and
 * close. In these tests the stubbed ad load answers only when the main looper is idled. Each test
 * first starts a WidgetActivity so the helpers have an activity to attach to.
 */
package com.lorvovio.game2048;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.google.android.gms.ads.AdRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdHelperTest {

	@Before
	public void startGame() {
		Robolectric.buildActivity(WidgetActivity.class).setup();
		// The helpers' statics outlive a test.
		AdHelper.AdListener_Status = "";
	}

	/**
	 * Runs the calls, then idles the main looper so the load callback posted by the stub fires,
	 * and only then reads the banner's visibility; without the idle the load would not have
	 * answered yet.
	 */
	static int shownAfterLoad(Runnable calls) {
		calls.run();
		shadowOf(Looper.getMainLooper()).idle();
		return AdHelper.adView.getVisibility();
	}

	@Test
	public void bannerShowsOnceLoadedHidesAndCloses() {
		AdHelper.SetupAds("ad-unit", true);
		// Passing true to SetupAds is expected to add the emulator as a test device on the shared
		// request builder.
		assertTrue(AdHelper.adRequestBuilder.build().testDevices.contains(AdRequest.DEVICE_ID_EMULATOR));
		assertEquals(View.VISIBLE, shownAfterLoad(AdHelper::ShowAds));
		AdHelper.HideAds();
		assertEquals(View.GONE, AdHelper.adView.getVisibility());
		AdHelper.CloseAds();
		// After CloseAds, a later ShowAds must not bring the banner back, even once a load
		// answers.
		assertEquals(View.GONE, shownAfterLoad(AdHelper::ShowAds));
	}

	@Test
	public void hideOrCloseCancelsPendingShow() {
		// A hide or close issued before the load answers has to win over the show queued just
		// before it.
		assertEquals(View.GONE, shownAfterLoad(() -> { AdHelper.SetupAds("ad-unit"); AdHelper.ShowAds(); AdHelper.HideAds(); }));
		AdHelper.AdListener_Status = "";
		assertEquals(View.GONE, shownAfterLoad(() -> { AdHelper.SetupAds("ad-unit"); AdHelper.ShowAds(); AdHelper.CloseAds(); }));
	}

	@Test
	public void failedLoadStaysHidden() {
		// An empty ad unit id makes the stub report a failed load, so the banner must stay gone.
		assertEquals(View.GONE, shownAfterLoad(() -> { AdHelper.SetupAds("", false); AdHelper.ShowAds(); }));
	}

	@Test
	public void interstitialShowsOnceLoaded() {
		// A type passed over JNI is never the literal itself.
		AdHelper.SetupAds("ad-unit", false, new String("InterstitialAd"));
		AdHelper.ShowAds();
		shadowOf(Looper.getMainLooper()).idle();
		// The stub's show only calls onAdOpened, so this status shows that the interstitial was
		// shown once its load answered.
		assertEquals("onAdOpened", AdHelper.AdListener_Status);
	}
}
