// Stand-in for the old AdMob SDK (com.google.ads), which no registry serves here: only what the app calls.
package com.google.ads;

public class AdRequest {
	/**
	 * No constants here, unlike the real ErrorCode.
	 */
	public enum ErrorCode { }
}
