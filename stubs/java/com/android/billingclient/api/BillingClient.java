package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the Play billing library: an in-memory store of this process. Its catalogue (product id ->
 * price text) starts empty and a purchase flow answers unpaid (USER_CANCELED); only a test's own call fills
 * the catalogue or sets the next flow paid. Listeners are answered at once.
 */
public class BillingClient {
	public static final class BillingResponseCode {
		public static final int OK = 0;
		public static final int USER_CANCELED = 1;
		public static final int ITEM_ALREADY_OWNED = 7;
		public static final int ITEM_NOT_OWNED = 8;
	}

	public static final class SkuType {
		public static final String INAPP = "inapp";
	}

	/** Product id -> price text; filled by a test's own call. */
	public static final Map<String, String> CATALOGUE = new LinkedHashMap<>();
	/** Set by a test's own call: the next flow is paid; a flow clears it. */
	public static boolean nextFlowPaid = false;
	private static final Map<String, Purchase> OWNED = new LinkedHashMap<>();
	private static final List<Purchase> HISTORY = new ArrayList<>();

	private PurchasesUpdatedListener listener;

	/** Empties the catalogue, the owned purchases and the history. */
	public static synchronized void reset() {
		CATALOGUE.clear();
		OWNED.clear();
		HISTORY.clear();
		nextFlowPaid = false;
	}

	/** True when the store issued this purchase data with this signature. */
	public static synchronized boolean issued(String originalJson, String signature) {
		for (Purchase purchase : HISTORY) {
			if (purchase.getOriginalJson().equals(originalJson) && purchase.getSignature().equals(signature)) {
				return true;
			}
		}
		return false;
	}

	public static Builder newBuilder(Context context) {
		return new Builder();
	}

	public static class Builder {
		private final BillingClient client = new BillingClient();

		public Builder enablePendingPurchases() {
			return this;
		}

		public Builder setListener(PurchasesUpdatedListener listener) {
			client.listener = listener;
			return this;
		}

		public BillingClient build() {
			return client;
		}
	}

	public void startConnection(BillingClientStateListener stateListener) {
		// Answers at once on the caller's thread; the library answers asynchronously.
		stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK));
	}

	public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
		List<SkuDetails> found = new ArrayList<>();
		synchronized (BillingClient.class) {
			for (String sku : params.skus) {
				if (CATALOGUE.containsKey(sku)) {
					found.add(new SkuDetails(sku, CATALOGUE.get(sku)));
				}
			}
		}
		responseListener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK), found);
	}

	public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
		String sku = params.skuDetails.getSku();
		List<Purchase> bought = new ArrayList<>();
		synchronized (BillingClient.class) {
			if (OWNED.containsKey(sku)) {
				return new BillingResult(BillingResponseCode.ITEM_ALREADY_OWNED);
			}
			if (nextFlowPaid) {
				nextFlowPaid = false;
				Purchase purchase;
				try {
					String json = new JSONObject().put("productId", sku)
							.put("purchaseToken", UUID.randomUUID().toString()).toString();
					purchase = new Purchase(json, UUID.randomUUID().toString());
				} catch (JSONException e) {
					throw new IllegalStateException(e);
				}
				OWNED.put(sku, purchase);
				HISTORY.add(purchase);
				bought.add(purchase);
			}
		}
		// The listener runs inside the flow here; the library calls it later, after its purchase
		// screen.
		if (bought.isEmpty()) {
			listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED), null);
		} else {
			listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK), bought);
		}
		return new BillingResult(BillingResponseCode.OK);
	}

	public Purchase.PurchasesResult queryPurchases(String skuType) {
		synchronized (BillingClient.class) {
			return new Purchase.PurchasesResult(new ArrayList<>(OWNED.values()));
		}
	}

	public void consumeAsync(ConsumeParams params, ConsumeResponseListener responseListener) {
		boolean consumed;
		synchronized (BillingClient.class) {
			// Answered before returning; the library answers asynchronously.
			consumed = OWNED.values().removeIf(purchase -> purchase.getPurchaseToken().equals(params.purchaseToken));
		}
		int code = consumed ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED;
		responseListener.onConsumeResponse(new BillingResult(code), params.purchaseToken);
	}

	public void queryPurchaseHistoryAsync(String skuType, PurchaseHistoryResponseListener responseListener) {
		List<PurchaseHistoryRecord> records;
		synchronized (BillingClient.class) {
			records = new ArrayList<>(HISTORY);
		}
		responseListener.onPurchaseHistoryResponse(new BillingResult(BillingResponseCode.OK), records);
	}
}
