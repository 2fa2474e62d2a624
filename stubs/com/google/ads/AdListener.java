// Stand-in for the old AdMob SDK (com.google.ads), which no registry serves here: only what the app calls.
package com.google.ads;

public interface AdListener {
	void onDismissScreen(Ad ad);
	void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode error);
	void onLeaveApplication(Ad ad);
	void onPresentScreen(Ad ad);
	void onReceiveAd(Ad ad);
}
