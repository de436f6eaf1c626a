package com.google.ads.consent;

import android.content.Context;

/**
 * Stand-in for the Google consent SDK: one instance that keeps the status set (UNKNOWN at first) and answers
 * it to an update. No server tells the location, so the user counts as in the EEA or unknown.
 */
public class ConsentInformation {
	private static final ConsentInformation INSTANCE = new ConsentInformation();
	private ConsentStatus consentStatus = ConsentStatus.UNKNOWN;

	public static ConsentInformation getInstance(Context context) {
		return INSTANCE;
	}

	public synchronized void setConsentStatus(ConsentStatus consentStatus) {
		this.consentStatus = consentStatus;
	}

	public void requestConsentInfoUpdate(String[] publisherIds, ConsentInfoUpdateListener listener) {
		ConsentStatus status;
		synchronized (this) {
			status = consentStatus;
		}
		// Synchronous; the SDK answers after a network request.
		listener.onConsentInfoUpdated(status);
	}

	public boolean isRequestLocationInEeaOrUnknown() {
		return true;
	}
}
