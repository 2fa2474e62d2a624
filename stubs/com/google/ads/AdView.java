// Stand-in for the old AdMob SDK (com.google.ads), which no registry serves here: a plain grey
// banner, as wide as its layout and 50dp high, that only logs that it was loaded. No ad service is reached.
package com.google.ads;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

public class AdView extends View {

	private String adUnitId;

	/**
	 * adSize is ignored; real SMART_BANNER height varies with the screen.
	 */
	public AdView(Activity activity, AdSize adSize, String adUnitId) {
		super(activity);
		this.adUnitId = adUnitId;
		setBackgroundColor(Color.GRAY);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), Math.round(50 * getResources().getDisplayMetrics().density));
	}

	public void loadAd(AdRequest adRequest) {
		Log.i("AdView", "banner loaded: " + adUnitId);
	}
}
