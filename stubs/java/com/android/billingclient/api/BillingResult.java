package com.android.billingclient.api;

/** Stand-in for the Play billing library (see BillingClient): the answer code of a store call. */
public class BillingResult {
	private final int responseCode;

	BillingResult(int responseCode) {
		this.responseCode = responseCode;
	}

	public int getResponseCode() {
		return responseCode;
	}

	public static Builder newBuilder() {
		return new Builder();
	}

	public static class Builder {
		private int responseCode;

		public Builder setResponseCode(int responseCode) {
			this.responseCode = responseCode;
			return this;
		}

		public BillingResult build() {
			return new BillingResult(responseCode);
		}
	}

	@Override
	public String toString() {
		return "BillingResult{responseCode=" + responseCode + "}";
	}
}
