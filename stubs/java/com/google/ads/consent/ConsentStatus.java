package com.google.ads.consent;

/** Stand-in for the Google consent SDK: the user's consent to personalised ads. */
public enum ConsentStatus {
	UNKNOWN, NON_PERSONALIZED, PERSONALIZED
}
