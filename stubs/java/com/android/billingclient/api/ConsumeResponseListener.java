package com.android.billingclient.api;

/** Stand-in for the Play billing library (see BillingClient): told when a purchase is consumed. */
public interface ConsumeResponseListener {
	void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
