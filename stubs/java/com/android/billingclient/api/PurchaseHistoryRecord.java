package com.android.billingclient.api;

/** Stand-in for the Play billing library (see BillingClient): a purchase made, as the store issued it. */
public class PurchaseHistoryRecord {
	private final String originalJson;
	private final String signature;
	private final String purchaseToken;

	PurchaseHistoryRecord(String originalJson, String signature, String purchaseToken) {
		this.originalJson = originalJson;
		this.signature = signature;
		this.purchaseToken = purchaseToken;
	}

	public String getOriginalJson() {
		return originalJson;
	}

	public String getSignature() {
		return signature;
	}

	public String getPurchaseToken() {
		return purchaseToken;
	}

	/** The store takes no developer payload. */
	public String getDeveloperPayload() {
		return "";
	}
}
