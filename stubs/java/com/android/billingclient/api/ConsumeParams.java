package com.android.billingclient.api;

/** Stand-in for the Play billing library (see BillingClient): the purchase to consume. */
public class ConsumeParams {
	String purchaseToken;
	String developerPayload;

	public static Builder newBuilder() {
		return new Builder();
	}

	public static class Builder {
		private final ConsumeParams params = new ConsumeParams();

		public Builder setPurchaseToken(String purchaseToken) {
			params.purchaseToken = purchaseToken;
			return this;
		}

		public Builder setDeveloperPayload(String developerPayload) {
			params.developerPayload = developerPayload;
			return this;
		}

		public ConsumeParams build() {
			return params;
		}
	}
}
