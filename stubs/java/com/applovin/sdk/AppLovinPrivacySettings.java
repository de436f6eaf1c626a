package com.applovin.sdk;

import android.content.Context;

/** Stand-in for AppLovin's SDK: keeps the user's consent. */
public class AppLovinPrivacySettings {
	private static boolean hasUserConsent = false;

	public static void setHasUserConsent(boolean consent, Context context) {
		hasUserConsent = consent;
	}
}
