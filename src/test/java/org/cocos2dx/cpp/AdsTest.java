/*
 * Checks AppActivity's ads around user consent. Every test starts the activity with the banner
 * flag cleared and calls giveConsent, which runs the queued main-looper work and then empties the
 * call record, so assertions see only later calls. The tests then drive banner visibility,
 * interstitial show-and-reload and rewarded video through AppActivity's static methods, and
 * compare the calls the C++ half received with the expected lists.
 */
package org.cocos2dx.cpp;

import static java.util.Collections.singletonList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.android.gms.ads.InterstitialAd;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

public class AdsTest extends GameTestBase {
	private AppActivity activity;

	@Before
	public void startBeforeConsent() {
		// Cleared before start so a value left by an earlier test in the same process does not
		// carry over.
		AppActivity.isBannerAdOKtoShow = false;
		activity = start();
	}

	private void giveConsent() {
		activity.GameStartWithUserConsent();
		idleMainLooper();
		// Cleared after idling so calls made while consent is handled do not end up in a test's
		// expected list.
		ShadowAppActivity.CALLS.clear();
	}

	@Test
	public void consentDecidesThePopUpAndStartsTheAds() {
		assertTrue(calls().contains("cppNeedToShowConsentPopUpForEEAUser(true)"));
		assertTrue(activity.checkingEEAUser());
		giveConsent();
		assertSame(activity.getWindow().getDecorView(), AppActivity.adView.getRootView());
		// A second start is expected to report the pop-up as not needed because consent is now
		// recorded. Cancelling then expects it needed again.
		start();
		assertTrue(calls().contains("cppNeedToShowConsentPopUpForEEAUser(false)"));

		ShadowAppActivity.CALLS.clear();
		activity.setCancelForGDPRConsent();
		assertEquals(singletonList("cppNeedToShowConsentPopUpForEEAUser(true)"), calls());
	}

	@Test
	public void bannerIsHiddenOnceLoadedThenShownAndHidden() {
		giveConsent();
		assertEquals(View.GONE, AppActivity.adView.getVisibility());
		AppActivity.showAd();
		assertEquals(View.VISIBLE, AppActivity.adView.getVisibility());
		AppActivity.hideAd();
		assertEquals(View.GONE, AppActivity.adView.getVisibility());
	}

	@Test
	public void interstitialIsShownAndReloadedOrSkipped() {
		giveConsent();
		// The interstitial is read from the private static field. After the show, the old instance
		// is expected to be unloaded and a new, loaded one to replace it.
		InterstitialAd shown = ReflectionHelpers.getStaticField(AppActivity.class, "admobInters");
		AppActivity.showMediatedIntersDefault();
		assertEquals(singletonList("cppInterstitialSet(true)"), calls());
		assertFalse(shown.isLoaded());
		InterstitialAd next = ReflectionHelpers.getStaticField(AppActivity.class, "admobInters");
		assertNotSame(shown, next);
		assertTrue(next.isLoaded());

		ShadowAppActivity.CALLS.clear();
		// This interstitial was never loaded, so its show does nothing, yet the game is still
		// expected to get cppInterstitialSet(true).
		ReflectionHelpers.setStaticField(AppActivity.class, "admobInters", new InterstitialAd(activity));
		AppActivity.showMediatedIntersDefault();
		assertEquals(singletonList("cppInterstitialSet(true)"), calls());
	}

	@Test
	public void rewardedVideoRewardsThenReloads() {
		giveConsent();
		AppActivity.isMediatedVideoAdReady();
		AppActivity.showMediatedVideoAdDefault();
		AppActivity.isMediatedVideoAdReady();
		// The show is expected to report both a reward and a failure, and the video to be ready
		// again at the second check.
		assertEquals(Arrays.asList("cppSetIsMediationExisted(true)", "cppOKtoGiveV4VCReward()",
				"cppFailedtoGiveV4VCReward()", "cppSetIsMediationExisted(true)"), calls());
	}
}
