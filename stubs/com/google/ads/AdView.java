// Stand-in for the old AdMob SDK (com.google.ads), which no registry serves here: an empty banner
// view that only logs that it was loaded. No ad service is reached.
package com.google.ads;

import android.app.Activity;
import android.util.Log;
import android.view.View;

public class AdView extends View {

	private String adUnitId;

	public AdView(Activity activity, AdSize adSize, String adUnitId) {
		super(activity);
		this.adUnitId = adUnitId;
	}

	public void loadAd(AdRequest adRequest) {
		Log.i("AdView", "banner loaded: " + adUnitId);
	}
}
