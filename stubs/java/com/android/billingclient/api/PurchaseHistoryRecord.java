package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for the Play billing library (see BillingClient): a purchase made, as the store issued it. */
public class PurchaseHistoryRecord {
	private final String originalJson;
	private final String signature;
	private final String purchaseToken;

	public PurchaseHistoryRecord(String originalJson, String signature) throws JSONException {
		this.originalJson = originalJson;
		this.signature = signature;
		this.purchaseToken = new JSONObject(originalJson).getString("purchaseToken");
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
		// Always empty; the library reads it from the JSON.
		return "";
	}
}
