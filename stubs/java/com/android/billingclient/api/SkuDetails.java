package com.android.billingclient.api;

/** Stand-in for the Play billing library (see BillingClient): a product of the catalogue with its price text. */
public class SkuDetails {
	private final String sku;
	private final String price;

	SkuDetails(String sku, String price) {
		this.sku = sku;
		this.price = price;
	}

	public String getSku() {
		return sku;
	}

	public String getPrice() {
		return price;
	}
}
