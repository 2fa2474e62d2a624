/*
 * Loads a full-screen interstitial ad and shows it as soon as it arrives. The ad ID comes from the
 * admob_interstitial_id string resource. The class acts as its own ad listener, and every callback
 * except onReceiveAd is left empty.
 */
package net.evmebex.imagenesdebobmarley;

import android.app.Activity;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.InterstitialAd;

public class CustomAds implements AdListener {
	
	private Activity activity;
	private String admobInterstitialId;
	private InterstitialAd interstitial;

	public CustomAds(Activity activity) {
		this.activity = activity;
		admobInterstitialId = this.activity.getApplicationContext().getResources().getString(R.string.admob_interstitial_id);
	}
	
	public void startAdmobInterstitial(){
		
		// Each call builds a new interstitial and replaces the field, so onReceiveAd shows the
		// most recently requested ad.
		interstitial = new InterstitialAd(activity,admobInterstitialId);
		AdRequest adRequest = new AdRequest();
		
		interstitial.loadAd(adRequest);
		interstitial.setAdListener(this);
	}

	@Override
	public void onDismissScreen(Ad arg0) {
		
	}

	@Override
	public void onFailedToReceiveAd(Ad arg0, AdRequest.ErrorCode arg1) {
		
		
	}

	@Override
	public void onLeaveApplication(Ad arg0) {
		
	}

	@Override
	public void onPresentScreen(Ad arg0) {
		
	}

	@Override
	public void onReceiveAd(Ad arg0) {
		interstitial.show();
	}

}
