package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

/** Stand-in for the Google Mobile Ads SDK (no ad network here): its settings and the rewarded video ad. */
public class MobileAds {
	private static final RewardedVideoAd REWARDED_VIDEO_AD = new RewardedVideoAd();
	private static String applicationId;
	private static boolean appMuted = false;

	public static void initialize(Context context, String appId) {
		applicationId = appId;
	}

	public static void setAppMuted(boolean muted) {
		appMuted = muted;
	}

	public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
		return REWARDED_VIDEO_AD;
	}
}
