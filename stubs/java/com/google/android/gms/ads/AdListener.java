package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads SDK (no ad network here): told what happens to an ad. */
public class AdListener {
	public void onAdLoaded() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}

	public void onAdClosed() {
	}
}
