package com.vungle.mediation;

import com.vungle.warren.Vungle;

/** Stand-in for Vungle's ad mediation: keeps the user's consent and its message version. */
public class VungleConsent {
	private static Vungle.Consent consent;
	private static String consentMessageVersion;

	public static void updateConsentStatus(Vungle.Consent status, String messageVersion) {
		consent = status;
		consentMessageVersion = messageVersion;
	}
}
