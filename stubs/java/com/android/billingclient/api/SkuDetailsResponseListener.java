package com.android.billingclient.api;

import java.util.List;

/** Stand-in for the Play billing library (see BillingClient): gets the products found in the catalogue. */
public interface SkuDetailsResponseListener {
	void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList);
}
