package com.android.billingclient.api;

import java.util.List;

/** Stand-in for the Play billing library (see BillingClient): gets every purchase made. */
public interface PurchaseHistoryResponseListener {
	void onPurchaseHistoryResponse(BillingResult billingResult, List<PurchaseHistoryRecord> purchaseHistoryRecordList);
}
