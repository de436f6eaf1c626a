package com.android.billingclient.api;

/** Stand-in for the Play billing library (see BillingClient): told when the store is connected. */
public interface BillingClientStateListener {
	void onBillingSetupFinished(BillingResult billingResult);

	void onBillingServiceDisconnected();
}
