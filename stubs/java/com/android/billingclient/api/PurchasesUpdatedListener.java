package com.android.billingclient.api;

import java.util.List;

/** Stand-in for the Play billing library (see BillingClient): gets the end of a purchase flow. */
public interface PurchasesUpdatedListener {
	void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
