/*
 * Checks what AppActivity's start-up hands the C++ half: the ordered calls for game data, country,
 * language, consent and prices, and the language code chosen for each locale.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.billingclient.api.BillingClient;

import java.util.Arrays;
import java.util.Locale;

import org.junit.Test;

public class StartTest extends GameTestBase {
	@Test
	public void startHandsTheGameItsDataLanguageConsentAndPrices() throws InterruptedException {
		BillingClient.CATALOGUE.put("jb_gold_2", "₩5,000");
		BillingClient.CATALOGUE.put("jb_noad", "₩3,000");
		AppActivity activity = start();

		// Prices fill seven slots by product index. jb_gold_2 lands in slot 1 and jb_noad in slot
		// 6; products absent from the catalogue keep the base class's NONE.
		assertEquals(Arrays.asList("loadGameData()", "setCountry(us)", "setLanguageOnAndroid(en)", "startDemo()",
				"cppNeedToShowConsentPopUpForEEAUser(true)",
				"cppPriceSet(NONE, ₩5,000, NONE, NONE, NONE, NONE, ₩3,000)"), calls());
		assertGameLoopRuns(activity);
	}

	@Test
	public void languageRule() {
		Locale before = Locale.getDefault();
		try {
			// Each pair is a locale tag and the language code the game should get; Dutch falls
			// back to en.
			String[][] cases = {{"zh-CN", "zh"}, {"zh-TW", "zh-Hant"}, {"nl-NL", "en"}};
			for (String[] languageAndGiven : cases) {
				Locale.setDefault(Locale.forLanguageTag(languageAndGiven[0]));
				ShadowAppActivity.CALLS.clear();
				start();
				assertTrue(languageAndGiven[0], calls().contains("setLanguageOnAndroid(" + languageAndGiven[1] + ")"));
			}
		} finally {
			// Restored so the changed default locale does not leak into later tests.
			Locale.setDefault(before);
		}
	}
}
