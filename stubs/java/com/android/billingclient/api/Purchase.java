package com.android.billingclient.api;

import java.util.List;

import org.json.JSONException;

/** Stand-in for the Play billing library (see BillingClient): a purchase that a flow ends with. */
public class Purchase extends PurchaseHistoryRecord {
	public Purchase(String originalJson, String signature) throws JSONException {
		super(originalJson, signature);
	}

	/** The purchases that the store finds owned. */
	public static class PurchasesResult {
		private final List<Purchase> purchases;

		PurchasesResult(List<Purchase> purchases) {
			this.purchases = purchases;
		}

		public List<Purchase> getPurchasesList() {
			return purchases;
		}
	}
}
