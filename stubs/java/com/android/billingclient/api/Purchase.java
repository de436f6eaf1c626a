package com.android.billingclient.api;

import java.util.List;

/** Stand-in for the Play billing library (see BillingClient): a purchase that a flow ends with. */
public class Purchase extends PurchaseHistoryRecord {
	Purchase(String originalJson, String signature, String purchaseToken) {
		super(originalJson, signature, purchaseToken);
	}

	/** The purchases that the store finds owned. */
	public static class PurchasesResult {
		final BillingResult billingResult;
		final List<Purchase> purchases;

		PurchasesResult(BillingResult billingResult, List<Purchase> purchases) {
			this.billingResult = billingResult;
			this.purchases = purchases;
		}

		@Override
		public String toString() {
			return billingResult + " " + purchases.size() + " owned";
		}
	}
}
