/*
 * Drives AppActivity's in-app purchases against the in-memory BillingClient and a local
 * ReceiptVerifyServer. Before each test, a two-product catalogue is filled, and the server's log
 * is cleared and the server started, all before the activity starts. After each test, the server
 * is stopped. Purchases go through purchaseIAB by product index. The tests check the single call
 * the game gets, what the store still owns, and what the server logged.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingClient.SkuType;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class PurchaseTest extends GameTestBase {
	private AppActivity activity;

	@Before
	public void startWithCatalogueAndServer() throws Exception {
		BillingClient.CATALOGUE.put("jb_gold_1", "₩1,000");
		BillingClient.CATALOGUE.put("jb_noad", "₩3,000");
		ReceiptVerifyServer.BILLING_LOG.clear();
		ReceiptVerifyServer.start();
		activity = start();
		// Cleared so start-up calls, such as the price list, are not part of a test's expected
		// list.
		ShadowAppActivity.CALLS.clear();
	}

	@After
	public void stopServer() {
		ReceiptVerifyServer.stop();
	}

	private List<Purchase> owned() {
		// A consumed purchase leaves this list, so an empty list means the purchase was consumed.
		return activity.mBillingClient.queryPurchases(SkuType.INAPP).getPurchasesList();
	}

	@Test
	public void paidGoldIsVerifiedLoggedConsumedAndGiven() throws Exception {
		// Index 0 is expected to be jb_gold_1: the log below names that product, and its price
		// text "₩1,000" is expected to arrive as productkrw 1000.
		BillingClient.nextFlowPaid = true;
		activity.purchaseIAB(0);

		assertEquals(Collections.singletonList("cppSetOKtoGiveJewel()"), calls());
		assertTrue(owned().isEmpty());
		// The log entry may arrive on another thread, so this polls up to 100 times at 50 ms,
		// about five seconds, before reading the first entry.
		for (int i = 0; i < 100 && ReceiptVerifyServer.BILLING_LOG.isEmpty(); i++) {
			Thread.sleep(50);
		}
		JSONObject log = ReceiptVerifyServer.BILLING_LOG.get(0);
		assertEquals(310, log.getInt("request"));
		assertEquals(1000, log.getInt("productkrw"));
		// purchasedata carries the purchase JSON in Base64; decoding it gives back the productId
		// the store wrote.
		assertEquals("jb_gold_1", new JSONObject(new String(Base64.decode(log.getString("purchasedata")))).getString("productId"));
	}

	@Test
	public void failedPurchasesEndPending() throws Exception {
		// nextFlowPaid is false, so the store answers USER_CANCELED with no purchases.
		activity.purchaseIAB(0);
		assertEquals("unpaid flow", Collections.singletonList("cppSetPendingtoFalse()"), calls());

		ShadowAppActivity.CALLS.clear();
		// MAXSKUCOUNT is one past the last valid index.
		activity.purchaseIAB(AppActivity.MAXSKUCOUNT);
		assertEquals("index past the last product", Collections.singletonList("cppSetPendingtoFalse()"), calls());

		ShadowAppActivity.CALLS.clear();
		// This JSON and signature pair was never added to the store's history, so
		// BillingClient.issued returns false for it.
		String json = "{\"productId\":\"jb_gold_1\",\"purchaseToken\":\"never-issued\"}";
		activity.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingResponseCode.OK).build(),
				Collections.singletonList(new Purchase(json, "forged")));
		assertEquals("signature the store never issued", Collections.singletonList("cppSetPendingtoFalse()"), calls());

		// With the server down, even a paid flow must end pending rather than give the jewel.
		ReceiptVerifyServer.stop();
		ShadowAppActivity.CALLS.clear();
		BillingClient.nextFlowPaid = true;
		activity.purchaseIAB(0);
		assertEquals("server unreachable", Collections.singletonList("cppSetPendingtoFalse()"), calls());
	}

	@Test
	public void removeAdIsKeptAndFoundAtTheNextStart() {
		BillingClient.nextFlowPaid = true;
		// Index 6 is jb_noad, the last of the seven price slots. It is expected to stay owned
		// rather than be consumed.
		activity.purchaseIAB(6);
		assertEquals(Collections.singletonList("cppSetOKtoGiveJewel()"), calls());
		assertEquals(1, owned().size());

		ShadowAppActivity.CALLS.clear();
		// A second flow for an owned product gets ITEM_ALREADY_OWNED from the store.
		activity.purchaseIAB(6);
		assertEquals("already owned", Collections.singletonList("cppSetPendingtoFalse()"), calls());

		ShadowAppActivity.CALLS.clear();
		// A new activity is expected to find the owned purchase and grant remove-ad without a
		// jewel call.
		start();
		assertTrue(calls().contains("cppSetRemoveAd()"));
		assertFalse(calls().contains("cppSetOKtoGiveJewel()"));
	}
}
