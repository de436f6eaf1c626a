/*
 * Robolectric runs these bodies in place of AppActivity's own methods, so none of the game's code
 * runs. Tests read CALLS, with entries such as "loadGameData()" or "cppInterstitialSet(true)", and
 * gameRuns to see what the Java side asked of the game.
 */
package org.cocos2dx.cpp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

/**
 * Stand-in for the game's C++ half: AppActivity's native methods as a Robolectric shadow. Each call is
 * recorded in CALLS, in order, as name(arguments).
 */
@Implements(AppActivity.class)
public class ShadowAppActivity extends ShadowActivity {
	public static final List<String> CALLS = Collections.synchronizedList(new ArrayList<>());
	/** How often this activity's game loop ran. */
	public volatile int gameRuns = 0;

	private static void record(String name, Object... args) {
		StringBuilder call = new StringBuilder(name).append('(');
		for (int i = 0; i < args.length; i++) {
			call.append(i == 0 ? "" : ", ").append(args[i]);
		}
		CALLS.add(call.append(')').toString());
	}

	@Implementation protected void sendEventWithJsonBridge(String jsondata) { record("sendEventWithJsonBridge", jsondata); }
	@Implementation protected void loadGameData() { record("loadGameData"); }
	@Implementation protected void gameRun() { gameRuns++; record("gameRun"); }
	@Implementation protected void CheckRoomCreaterLogic() { record("CheckRoomCreaterLogic"); }
	@Implementation protected void serverConnected() { record("serverConnected"); }
	@Implementation protected void ReconnectServer() { record("ReconnectServer"); }
	@Implementation protected void getUserCount() { record("getUserCount"); }
	@Implementation protected void getRoomCondition() { record("getRoomCondition"); }
	@Implementation protected void setLanguageOnAndroid(String language) { record("setLanguageOnAndroid", language); }
	@Implementation protected void disconnectPhoton() { record("disconnectPhoton"); }
	@Implementation protected void createGame() { record("createGame"); }
	@Implementation protected void joinRandomGame() { record("joinRandomGame"); }
	@Implementation protected void leaveGame() { record("leaveGame"); }
	@Implementation protected void openGameRoom() { record("openGameRoom"); }
	@Implementation protected void closeGameRoom() { record("closeGameRoom"); }
	@Implementation protected void createGameDirectMasterToAll() { record("createGameDirectMasterToAll"); }
	@Implementation protected void createGameDirectAllToAll() { record("createGameDirectAllToAll"); }
	@Implementation protected void LeaveRoom() { record("LeaveRoom"); }
	@Implementation protected void setCountry(String elementName) { record("setCountry", elementName); }
	@Implementation protected void getState() { record("getState"); }
	@Implementation protected void startDemo() { record("startDemo"); }

	@Implementation
	protected static void cppPriceSet(String price1, String price2, String price3, String price4, String price5,
			String price6, String price7) {
		record("cppPriceSet", price1, price2, price3, price4, price5, price6, price7);
	}

	@Implementation protected static void cppSetOKtoGiveJewel() { record("cppSetOKtoGiveJewel"); }
	@Implementation protected static void cppSetPendingtoFalse() { record("cppSetPendingtoFalse"); }

	@Implementation
	protected static int cppInterstitialSet(boolean interstitialLoaded) {
		record("cppInterstitialSet", interstitialLoaded);
		return 0;
	}

	@Implementation protected static void cppSetRemoveAd() { record("cppSetRemoveAd"); }
	@Implementation protected static void cppSetIsMediationExisted(boolean existed) { record("cppSetIsMediationExisted", existed); }
	@Implementation protected static void cppOKtoGiveV4VCReward() { record("cppOKtoGiveV4VCReward"); }
	@Implementation protected static void cppFailedtoGiveV4VCReward() { record("cppFailedtoGiveV4VCReward"); }
	@Implementation protected static void cppNeedToShowConsentPopUpForEEAUser(boolean needToShowPopUp) { record("cppNeedToShowConsentPopUpForEEAUser", needToShowPopUp); }
}
