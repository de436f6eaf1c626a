package org.cocos2dx.cpp;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;

/** Each test starts from a new process's state: an empty store, unknown consent, no calls recorded. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {
	@Before
	public void resetProcessState() {
		// Statics and the stub store outlive a test in one JVM; skipping a reset leaks prices,
		// purchases or consent into the next test.
		BillingClient.reset();
		ConsentInformation.getInstance(null).setConsentStatus(ConsentStatus.UNKNOWN);
		// NONE is the price a product keeps when the store lacks it, as StartTest expects.
		Arrays.fill(AppActivity.STRproductPrices, "NONE");
		AppActivity.AlarmPush_DAY_1_Text = "";
		AppActivity.AlarmPush_DAY_3_Text = "";
		ShadowAppActivity.CALLS.clear();
	}

	static AppActivity start() {
		return Robolectric.buildActivity(AppActivity.class).setup().get();
	}

	static void idleMainLooper() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** This activity's game loop runs gameRun within a moment. */
	static void assertGameLoopRuns(AppActivity activity) throws InterruptedException {
		ShadowAppActivity game = Shadow.extract(activity);
		int runs = game.gameRuns;
		// 250 ms of real time for the loop to post a run, which the idle then executes.
		Thread.sleep(250);
		idleMainLooper();
		assertTrue(game.gameRuns > runs);
	}

	/** The calls the C++ half received, less the game loop's. */
	static List<String> calls() {
		List<String> calls;
		synchronized (ShadowAppActivity.CALLS) {
			calls = new ArrayList<>(ShadowAppActivity.CALLS);
		}
		// gameRun() entries depend on timing, so dropping them keeps the assertions exact.
		calls.removeIf("gameRun()"::equals);
		return calls;
	}
}
