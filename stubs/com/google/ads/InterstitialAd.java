// Stand-in for the old AdMob SDK (com.google.ads), which no registry serves here. As the real SDK,
// it loads asynchronously: the ad is reported received on the main looper; show() only logs.
package com.google.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd implements Ad {

	private String adUnitId;
	private AdListener adListener;

	public InterstitialAd(Activity activity, String adUnitId) {
		this.adUnitId = adUnitId;
	}

	/**
	 * Always succeeds; the real SDK can report onFailedToReceiveAd.
	 */
	public void loadAd(AdRequest adRequest) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (adListener != null) {
					adListener.onReceiveAd(InterstitialAd.this);
				}
			}
		});
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public void show() {
		Log.i("InterstitialAd", "interstitial shown: " + adUnitId);
	}
}
