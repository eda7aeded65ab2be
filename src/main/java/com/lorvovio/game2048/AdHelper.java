/*
 * Builds a single banner or interstitial ad on the current activity and lets callers show, hide or
 * destroy it through static calls that each post their view work to the UI thread. SetupAds must
 * come first: it stores the unit id, test flag and ad type that _setupAds reads. The listener that
 * _setupAds installs records each ad event in AdListener_Status. _showAds only acts once that
 * status says the ad loaded or opened; otherwise it records a pending show in Current_ActionType,
 * which onAdLoaded replays.
 */
package com.lorvovio.game2048;

import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Static helpers that build one banner or interstitial ad on the current activity and show, hide or close it.
 * Every public call posts its work to the UI thread because it touches views.
 */
public class AdHelper extends CustomChooserIntent{

	static LinearLayout layout;
	static AdView adView;
	static InterstitialAd mInterstitialAd;
	static AdRequest.Builder adRequestBuilder;
	/**
	 * Name of the last listener callback that fired; it is empty until one fires and is cleared
	 * again when a banner is closed, and _showAds checks it.
	 */
	static String AdListener_Status = "";
	/**
	 * Last action a caller requested; onAdLoaded shows the ad only while this is still ShowAds, so
	 * a later hide or close cancels a pending show.
	 */
	static String Current_ActionType = "";
	static String ad_id;
	static boolean isTestDevice;
	/**
	 * The value InterstitialAd selects an interstitial; any other value, including the empty
	 * default, selects a bottom banner.
	 */
	static String adsType;
	/**
	 * Defaults to a non-test request and a banner.
	 */
	public static void SetupAds(String AD_ID){
		PrepareCurrentActivity();
		SetupAds( AD_ID, false, "");
	}

	public static void SetupAds(String AD_ID, boolean _isTestDevice){
		PrepareCurrentActivity();
		SetupAds( AD_ID, _isTestDevice, "");
	}

	public static void SetupAds(String AD_ID, boolean _isTestDevice, final String _adsType){
		PrepareCurrentActivity();
		ad_id = AD_ID;
		isTestDevice = _isTestDevice;
		adsType = _adsType;
		currentActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				_setupAds();
			}
		});
	}

	public static void ShowAds(){
		Log.d("AdListener", "ShowAds1111111111111111111");
		PrepareCurrentActivity();
		currentActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				_showAds();
			}
		});
	}

	public static void HideAds(){
		Log.d("AdListener", "HideAds1111111111111111111");
		PrepareCurrentActivity();
		currentActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				_hideAds();
			}
		});
	}
	
	public static void CloseAds(){
		PrepareCurrentActivity();
		currentActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				_closeAds();
			}
		});
	}
	
	static void _showAds(){
        // Ad not ready yet: remember the request so onAdLoaded can show it
        if (AdListener_Status != "onAdLoaded" && AdListener_Status != "onAdOpened"){
        	Log.d("AdListener", "Not _showAds");
        	Current_ActionType = "ShowAds";
        	return;
        }
        
		if("InterstitialAd".equals(adsType)){
			mInterstitialAd.show();
			return;
		}
		// Rebuilds the banner if none exists; the new one starts hidden, and the next line makes
		// it visible.
		if(adView == null)_setupAds();
        adView.setVisibility(View.VISIBLE);
        adView.bringToFront();
        Log.d("AdListener", "_showAds");
	}
	
	static void _hideAds(){
		if(adView != null)adView.setVisibility(View.GONE);	
		// Overwrites a pending ShowAds, so a load that finishes later leaves the banner hidden.
		Current_ActionType = "HideAds";
		Log.d("AdListener", "_hideAds");
	}
	
	static void _closeAds(){
		// A closed banner is no longer loaded.
		if(adView != null){adView.destroy(); AdListener_Status = "";}
		Current_ActionType = "CloseAds";
		Log.d("AdListener", "_closeAds");
	}
	
	static void _setupAds(){
		layout = new LinearLayout(currentActivity);
        layout.setOrientation(LinearLayout.VERTICAL);
		if("InterstitialAd".equals(adsType)){
			mInterstitialAd = new InterstitialAd(currentActivity);
			mInterstitialAd.setAdUnitId(ad_id);
		}else{
			// The layout fills the whole content area with bottom gravity, so the banner sits at
			// the bottom on top of the existing views.
			layout.setGravity(Gravity.BOTTOM);
			adView = new AdView(currentActivity);
			adView.setAdSize(AdSize.SMART_BANNER);
			adView.setAdUnitId(ad_id);
			currentActivity.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,  ViewGroup.LayoutParams.MATCH_PARENT));
			layout.addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
			adView.setBackgroundColor(Color.BLACK);
		}
		
		adRequestBuilder = new AdRequest.Builder();
		
		if( isTestDevice ){
			// Only the emulator is registered as a test device.
			adRequestBuilder.addTestDevice(AdRequest.DEVICE_ID_EMULATOR);
		}
		
		AdListener listener = new AdListener() {
			@Override
			public void onAdClosed() {
				Log.v("AdListener", "onAdClosed");
				AdListener_Status = "onAdClosed";
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				Log.v("AdListener", "onAdFailedToLoad  errorCode=" + errorCode);
				AdListener_Status = "onAdFailedToLoad";
			}
			
			@Override
			public void onAdLeftApplication() {
				Log.v("AdListener", "onAdLeftApplication");
				AdListener_Status = "onAdLeftApplication";
			}

			@Override
			public void onAdLoaded() {
				Log.v("AdListener", "onAdLoaded");
				AdListener_Status = "onAdLoaded";
				
				// Replays a show that was requested before loading finished; ShowAds posts back to
				// the UI thread.
				if(Current_ActionType == "ShowAds")ShowAds();
			}

			@Override
			public void onAdOpened() {
				Log.v("AdListener", "onAdOpened");
				AdListener_Status = "onAdOpened";
			}

		};

		if("InterstitialAd".equals(adsType)){
			mInterstitialAd.setAdListener(listener);
			mInterstitialAd.loadAd(adRequestBuilder.build());
			return;
		}
		adView.setAdListener(listener);
		adView.loadAd(adRequestBuilder.build());
		// The banner stays hidden once its load has started, until ShowAds makes it visible.
		adView.setVisibility(View.GONE);
	}

}
