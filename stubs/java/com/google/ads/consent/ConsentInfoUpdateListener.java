package com.google.ads.consent;

/** Stand-in for the Google consent SDK: told the consent status after an update. */
public interface ConsentInfoUpdateListener {
	void onConsentInfoUpdated(ConsentStatus consentStatus);

	void onFailedToUpdateConsentInfo(String errorDescription);
}
