/*
 * Bridges the Android side of a Cocos2d-x game to its native code through JNI. On creation it
 * publishes the activity in static fields, sends country and language to the native side, starts a
 * 100 ms game-tick loop when online, asks the consent SDK for the user's status and connects Play
 * Billing. Ads start only after GameStartWithUserConsent calls initializeAdMob; after that the
 * static helpers run ad work on the UI thread and report results through the cpp-prefixed natives.
 * A purchase runs purchaseIAB, then launchBillingFlow, onPurchasesUpdated, handlePurchase, a
 * blocking server check, and finally a consume and a grant. onPause schedules two local reminders
 * and onResume cancels them again.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingClient.SkuType;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.applovin.mediation.AppLovinExtras;
import com.applovin.mediation.ApplovinAdapter;
import com.applovin.sdk.AppLovinPrivacySettings;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.ixratix.jbattle.R;
import com.unity3d.ads.metadata.MetaData;
import com.vungle.mediation.VungleAdapter;
import com.vungle.mediation.VungleConsent;
import com.vungle.mediation.VungleExtrasBuilder;
import com.vungle.mediation.VungleInterstitialAdapter;
import com.vungle.warren.Vungle;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.cocos2dx.cpp.localpush.DsPush;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered as the billing listener through setListener(this) in initGoogleIABillingV3, so
 * onPurchasesUpdated receives the outcome of every billing flow started by purchaseIAB.
 */
public class AppActivity extends Cocos2dxActivity implements PurchasesUpdatedListener {

	/**
	 * Assigned in onCreate only when this activity is the task root. IsOnline, requestAd, showAd,
	 * hideAd, getVersionStr and the ad helpers dereference it, so they need onCreate to have run
	 * first.
	 */
	static Activity me;
	static Context mContext;

	/**
	 * Becomes true on the first banner load in initializeAdMob, and the guard there uses it so the
	 * banner is hidden only that once.
	 */
	static boolean isBannerAdOKtoShow = false;
	static boolean isIntersAdOKtoShow = false;

	/**
	 * Holds the result of the last checkingEEAUser call and stays false until that method runs.
	 */
	static boolean isEEAUser = false;

	/**
	 * The ids here and at AlarmPush_ID_DAY_3 are the ones onPause schedules with and onResume
	 * cancels with. Both sides must use the same id, or the cancel would not match the scheduled
	 * reminder.
	 */
	static int AlarmPush_ID_DAY_1 = 24;
	static String AlarmPush_DAY_1_Text = "";		// 86400
	static int AlarmPush_ID_DAY_3 = 72;
	static String AlarmPush_DAY_3_Text = "";		// 259200
	/**
	 * In this file these two values are only written by AlarmPush and printed in log lines;
	 * scheduling and cancelling use AlarmPush_ID_DAY_1 and AlarmPush_ID_DAY_3 instead.
	 */
	static int AlarmPush_ID_DAY_1_SECOND = 10;		// day 1 text
	static int AlarmPush_ID_DAY_3_SECOND = 10;		// day3 text


	/**
	 * Each native method is resolved through JNI from the loaded native library; the Java side
	 * only forwards calls into it.
	 */
	public native void		sendEventWithJsonBridge(String jsondata);
	public native void		loadGameData();
	public native void		gameRun();
	public native void		CheckRoomCreaterLogic();
	public native void		serverConnected();
	public native void		ReconnectServer();
	public native void		getUserCount();
	public native void		getRoomCondition();

	public native void		setLanguageOnAndroid(String language);

	public native void		disconnectPhoton();

	public native void		createGame();
	public native void		joinRandomGame();
	public native void		leaveGame();
	public native void		openGameRoom();
	public native void		closeGameRoom();	

	public native void		createGameDirectMasterToAll();
	public native void		createGameDirectAllToAll();

	public native void		LeaveRoom();
	public native void		setCountry(String ElementName);
	public native void		getState();
	public native void		startDemo();

	//// ads & privates
	private final int STATE_INITIALIZED=0,STATE_CONNECTING=1,STATE_CONNECTED=2,STATE_JOINING=3,STATE_JOINED=4,STATE_LEAVING=5,STATE_LEFT=6,STATE_DISCONNECTING=7,STATE_DISCONNECTED=8;
	static AdView adView_Medium;
	/**
	 * Created in initializeAdMob's runnable and null until then, so requestAd, showAd and hideAd
	 * depend on that runnable having run.
	 */
	static AdView adView;
	static final String ADMOB_ID = "ca-app-pub-0000000000000000/0000000001";
	static final String ADMOB_INTERS_ID = "ca-app-pub-0000000000000000/0000000002";
	static final String ADMOB_APP_ID = "ca-app-pub-0000000000000000~0000000000";
	static final String ADMOB_REWARD = "ca-app-pub-0000000000000000/0000000003";
	static final String logTag = "cocos2d-x_jb";
	/**
	 * Obtained in initializeAdMob; loadRewardedVideoAd, isMediatedVideoAdReady and
	 * showMediatedVideoAdDefault all dereference it.
	 */
	private static RewardedVideoAd mRewardedVideoAd;
	/**
	 * Receives the 100 ms timer ticks. It is created only when the device is online during
	 * onCreate, and HandlerReset needs it to be non-null.
	 */
	private Handler mHandler = null;

	//////////////////////////////////////IAP values
	public BillingClient mBillingClient;
	/**
	 * Reset to false at the start of each verifyPurchaseViaServer call, so an earlier success
	 * cannot carry over. The network thread sets it and the waiting caller reads it.
	 */
	public boolean g_isIABVerified = false;
	/**
	 * A new monitor is created for each verification call and cleared to null afterwards; the
	 * network thread notifies its own captured copy of it.
	 */
	public Object g_verifyLock = null;
	/**
	 * Both server requests append their encoded JSON to this base as a query string and send a
	 * POST with no body.
	 */
	public final String IXRATIX_RECEIPT_VERIFY_URL = "http://receipt-verify.example/api/billing_android.php?q=";
	/**
	 * Sent as the "gid" field in both the verification request and the billing-log request.
	 */
	static String gameboostGameID_str = "YOUR_GAME_ID";

	//// /////for jewel package

	static String[] STRproductPrices = new String[] { "NONE", "NONE", "NONE", "NONE", "NONE", "NONE", "NONE"};

	/**
	 * Must equal the length of productIDs, productPrices and STRproductPrices, because the billing
	 * loops index all three arrays from 0 to MAXSKUCOUNT-1.
	 */
	static final int MAXSKUCOUNT = 7;
	/**
	 * Parallel to productPrices and STRproductPrices by index. Index 6, "jb_noad", is never
	 * consumed, so it stays owned and is detected again by consumeAll.
	 */
	public static final String[] productIDs = new String[] { 
		"jb_gold_1", "jb_gold_2", "jb_gold_3", "jb_gold_4", "jb_gold_5", "jb_gold_6", "jb_noad"
	};

	/**
	 * The amount looked up by product index in onPurchasesUpdated. For example, "jb_gold_3" sits
	 * at index 2 and gives 10000, which sendBillingLog sends as "productkrw".
	 */
	static final int[] productPrices = new int[] {1000, 5000, 10000, 30000, 50000, 90000, 3000};

	//////////////////////////////////////IAP values

	private static native void cppPriceSet(String priceDollarCharge1, String priceDollarCharge2, String priceDollarCharge3,
	String priceDollarCharge4, String priceDollarCharge5, String priceDollarCharge6, String priceDollarCharge7);

	private static native void cppSetOKtoGiveJewel();

	/**
	 * Called on the purchase paths that end without a grant, so the native side can leave its
	 * pending-purchase state.
	 */
	private static native void cppSetPendingtoFalse();

	/**
	 * Called with true when an interstitial fails to load, when it is closed, or when it is not
	 * loaded at the time a show is requested.
	 */
	private static native int cppInterstitialSet(boolean interstitialLoaded);

	private static native void cppSetRemoveAd();

	private static native void cppSetIsMediationExisted(boolean isMediationExisted);

	private static native void cppOKtoGiveV4VCReward();

	private static native void cppFailedtoGiveV4VCReward();

	private static native void cppNeedToShowConsentPopUpForEEAUser(boolean needToShowPopUp);

	//////ADS


	static RewardedVideoAdListener admobVideoListener = new RewardedVideoAdListener() {

		////video ads
		@Override
		public void onRewarded(RewardItem reward) {
			// Fires when the user has earned the reward, so this is where the native side is told
			// to grant it.
			cppOKtoGiveV4VCReward();
		}

		@Override
		public void onRewardedVideoAdLeftApplication() {

		}

		@Override
		public void onRewardedVideoAdClosed() {
			// Closing always reports a failure to the native side, also after onRewarded has
			// fired. It then requests the next video so one is preloaded.
			cppFailedtoGiveV4VCReward();
			loadRewardedVideoAd();
		}

		@Override
		public void onRewardedVideoAdFailedToLoad(int errorCode) {

		}

		@Override
		public void onRewardedVideoAdLoaded() {
			Log.d(logTag, "==== admobVideo onRewardedVideoAdLoaded");
		}

		@Override
		public void onRewardedVideoAdOpened() {

		}

		@Override
		public void onRewardedVideoStarted() {

		}

		@Override
		public void onRewardedVideoCompleted() {

		}

	};
	
	static AdListener admobListener = new AdListener() {
		@Override
		public void onAdLoaded() {
			super.onAdLoaded();
			// Set here only; the load-failure and close callbacks below report to the native side
			// instead of touching this flag.
			isIntersAdOKtoShow = true;
		}

		@Override
		public void onAdFailedToLoad(int errorCode) {
			// A failed load and a closed ad both call cppInterstitialSet(true), so the native side
			// gets the same signal either way.
			cppInterstitialSet(true);
		}

		@Override
		public void onAdClosed() {
			cppInterstitialSet(true);
		}
	};

	private static InterstitialAd admobInters;

	/**
	 * The consent SDK is queried twice, once for the log and once for the stored value. The value
	 * is also true when the user's location is unknown, not only when it lies in the EEA.
	 */
	public boolean checkingEEAUser() {
		Log.d(logTag, "is user EEA? : " + ConsentInformation.getInstance(this).isRequestLocationInEeaOrUnknown());
		isEEAUser = ConsentInformation.getInstance(this).isRequestLocationInEeaOrUnknown();
		return isEEAUser;
	}

	/**
	 * Marks the user as opted out in each ad network: Vungle, Unity Ads metadata, AppLovin and the
	 * consent SDK, which is set to NON_PERSONALIZED. It then refreshes the consent status and,
	 * like onCreate, asks the native side to show the popup unless the status comes back
	 * PERSONALIZED. Ads are not initialized here.
	 */
	public void setCancelForGDPRConsent() {
		Log.d(logTag, "cancel GDPR");
		VungleConsent.updateConsentStatus(Vungle.Consent.OPTED_OUT, "1.0.0");
		final MetaData gdprMetaData = new MetaData(this);
		gdprMetaData.set("gdpr.consent", false);
		gdprMetaData.commit();
		AppLovinPrivacySettings.setHasUserConsent(false, me);
		ConsentInformation.getInstance(me).setConsentStatus(ConsentStatus.NON_PERSONALIZED);
		AppLovinPrivacySettings.setHasUserConsent(false, mContext);
		VungleConsent.updateConsentStatus(Vungle.Consent.OPTED_OUT, "1.0.0");
		String[] publisherIds = {"pub-0000000000000000"};
		ConsentInformation.getInstance(me).requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() {
			@Override
			public void onConsentInfoUpdated(ConsentStatus consentStatus) {
				Log.d(logTag, "Update consent sdk is..."+consentStatus);
				// PERSONALIZED is the only status that suppresses the popup; NON_PERSONALIZED,
				// UNKNOWN and a failed update all ask for it.
				if (consentStatus == ConsentStatus.PERSONALIZED) {
					cppNeedToShowConsentPopUpForEEAUser(false);
				}
				else {
					cppNeedToShowConsentPopUpForEEAUser(true);
				}
			}
			@Override
			public void onFailedToUpdateConsentInfo(String errorDescription) {
				Log.d(logTag, "Failed Updating consent sdk is..." + errorDescription);
				cppNeedToShowConsentPopUpForEEAUser(true);
			}
		});
	}

	/**
	 * Drops the queued what-0 messages of the old handler and installs a new one bound to the
	 * calling thread's looper. The timer task reads mHandler on every tick, so later ticks go to
	 * the new handler; what-1 messages already queued on the old one are not removed.
	 */
	public void HandlerReset() {
		mHandler.removeMessages(0);
		mHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
					case 0:
						break;
					case 1:
						gameRun();
						break;
				}
			}
		};
	}

	public void addText(final String text) {
		Log.d(logTag, "ADDTEXT :" +text);
	}

	/**
	 * Only STATE_CONNECTED, which is 2, triggers native work by calling serverConnected.
	 * STATE_JOINED is matched but does nothing, and every other state is only logged.
	 */
	public void stateUpdate(int state) {
		Log.d(logTag, "STATEUPDATE :" + state);
		switch(state) {
			case STATE_CONNECTED:
				serverConnected();
				break;
			case STATE_JOINED:
				break;
		}
	}

	// ALARM SETTING

	public static void AlarmPush(String _alarmText, int _alarmID, int _alarmDelay) {
		String showLogStr = "===>> Match3 : AlarmPush [" + _alarmText + "], " + _alarmID + " [" + _alarmDelay + "]";
		Log.d(logTag, showLogStr);
		// A delay of exactly 0 fills the day-1 slot and any other value fills the day-3 slot.
		// Beyond choosing the slot, the delay is not used; the reminder times come from onPause.
		if (_alarmDelay == 0) {
			AlarmPush_DAY_1_Text = _alarmText;
			AlarmPush_ID_DAY_1_SECOND = _alarmID;
		}
		else {
			AlarmPush_DAY_3_Text = _alarmText;
			AlarmPush_ID_DAY_3_SECOND = _alarmID;
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		String showLogStr = "===>> Match3 Pause : AlarmPush [" + AlarmPush_DAY_1_Text + "], " + AlarmPush_ID_DAY_1_SECOND;
		Log.d(logTag, showLogStr);

		showLogStr = "===>> Match3 Pause : AlarmPush [" + AlarmPush_DAY_3_Text + "], " + AlarmPush_ID_DAY_3_SECOND;
		Log.d(logTag, showLogStr);

		// An empty text falls back to a default message, so each reminder always has text even
		// when AlarmPush was never called.
		if (AlarmPush_DAY_1_Text.equals("")) {
			AlarmPush_DAY_1_Text = "Get rewarded!";
		}
		if (AlarmPush_DAY_3_Text.equals("")) {
			AlarmPush_DAY_3_Text = "Show your Match3 skills!";
		}

		// Schedules the two reminders at 1 * 86400 and 3 * 86400, that is 86400 and 259200, using
		// the fixed ids 24 and 72.
		DsPush.setNormalClientPushEvent(this, 1 * 86400, AlarmPush_DAY_1_Text, AlarmPush_ID_DAY_1);
		DsPush.setNormalClientPushEvent(this, 3 * 86400, AlarmPush_DAY_3_Text, AlarmPush_ID_DAY_3);
	}

	@Override
	public void onResume() {
		super.onResume();
		String showLogStr = "===>> Match3 Resume : Cancel AlarmPush [" + AlarmPush_DAY_1_Text + "], " + AlarmPush_ID_DAY_1_SECOND;
		Log.d(logTag, showLogStr);

		showLogStr = "===>> Match3 Resume : Cancel AlarmPush [" + AlarmPush_DAY_3_Text + "], " + AlarmPush_ID_DAY_3_SECOND;
		Log.d(logTag, showLogStr);

		// Cancels by the same fixed ids used in onPause, so any reminder scheduled when the game
		// was last paused is withdrawn while it is in the foreground.
		DsPush.cancelClientPushEvent(this, AlarmPush_ID_DAY_1);
		DsPush.cancelClientPushEvent(this, AlarmPush_ID_DAY_3);
	}

	/**
	 * Opens a share chooser whose text holds a store link built from this app's own package name.
	 * Starting it from mContext works without a new-task flag because mContext is the activity;
	 * any exception is only printed.
	 */
	public static void ShareVia() {
		try {
			//share mail, fb and sns
			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("text/plain");
			intent.putExtra(Intent.EXTRA_SUBJECT, mContext.getString(R.string.app_name));
			String shareText = "\n\n" + "https://play.google.com/store/apps/details?id=" + mContext.getPackageName() + "\n";
			intent.putExtra(Intent.EXTRA_TEXT, shareText);
			mContext.startActivity(Intent.createChooser(intent, "Share via"));
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns false when there is no active network. It dereferences me, so it must not be called
	 * before onCreate has set it.
	 */
	public static boolean IsOnline() {
		ConnectivityManager cm = (ConnectivityManager) me.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
		return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
	}

	/**
	 * Uri.parse does not validate the string; if no app can handle the resulting VIEW intent,
	 * startActivity throws ActivityNotFoundException, which this method does not catch.
	 */
	public static void showUrl(String url) {
		Uri uri = Uri.parse(url);
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		getContext().startActivity(intent);
	}

	public static Object getActivity() {
		return me;
	}

	/**
	 * Joins versionName and versionCode with an underscore, so "1.2" with code 15 gives "1.2_15";
	 * it returns "?.?" if the package lookup fails.
	 */
	public static String getVersionStr() {
		String version = "?.?";
		try {
			PackageInfo pinfo = me.getPackageManager().getPackageInfo(
					me.getPackageName(), 0);
			version = pinfo.versionName + "_" + pinfo.versionCode ;
		} catch (PackageManager.NameNotFoundException e) {
		}
		return version;
	}

	/**
	 * Records consent as granted in Vungle, AppLovin, Unity Ads metadata and the consent SDK
	 * before starting the ad SDKs. In this file it is the only caller of initializeAdMob.
	 */
	public void GameStartWithUserConsent() {
		VungleConsent.updateConsentStatus(Vungle.Consent.OPTED_IN, "1.0.0");
		AppLovinPrivacySettings.setHasUserConsent(true, me);
		final MetaData gdprMetaData = new MetaData(this);
		gdprMetaData.set("gdpr.consent", true);
		gdprMetaData.commit();
		ConsentInformation.getInstance(me).setConsentStatus(ConsentStatus.PERSONALIZED);
		initializeAdMob();
	}

	/**
	 * Needs mRewardedVideoAd from initializeAdMob. The AppLovin and Vungle extras are keyed by
	 * adapter class, so each mediated network receives its own mute or sound-off setting.
	 */
	private static void loadRewardedVideoAd() {
		String vungleKey = "REWARD_PLACEMENT_ID";
		String[] allPlacements = { vungleKey };
		Bundle appLovinExtras = new AppLovinExtras.Builder()
			.setMuteAudio(true)
			.build();
		Bundle vungleExtras = new VungleExtrasBuilder(allPlacements)
        	.setSoundEnabled(false)
        	.build();
		Log.d(logTag, "Video A R");
		AdRequest adRequest = new AdRequest.Builder()
            .addNetworkExtrasBundle(ApplovinAdapter.class, appLovinExtras)        		
        	.addNetworkExtrasBundle(VungleAdapter.class, vungleExtras)
            .build();
		mRewardedVideoAd.loadAd(ADMOB_REWARD, adRequest);
		mRewardedVideoAd.setRewardedVideoAdListener(admobVideoListener);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.setEnableVirtualButton(false);
		// super.onCreate runs first, so the Cocos2d-x setup happens even when the task-root check
		// below returns early.
		super.onCreate(savedInstanceState);

		// When this activity is not the root of its task, it returns before setting me and
		// mContext, so the static helpers keep pointing at the earlier instance.
		if (!isTaskRoot()) {
			return;
		}

		me = this;
		mContext = this;

		loadGameData();

		// From Android 7 (API 24) the country is read through getLocales()
		try {
			String country = "";
			// From API 24 the first entry of getLocales() is used; older versions read the
			// deprecated locale field.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ) {
				country = this.getApplicationContext().getResources().getConfiguration().getLocales().get(0).getCountry();
			}
			else {
				country = this.getApplicationContext().getResources().getConfiguration().locale.getCountry();
			}
			Log.d(logTag, "JAVA 나의 국가 정보는 " + country);
			if (country != null) {
				// The country is lower-cased before it reaches native code, so "KR" arrives as
				// "kr".
				setCountry(country.toLowerCase());
			}
		} catch (Exception e) {
		}

		///MULTI - LANGUAGE
		String locale = Locale.getDefault().getLanguage();

		Log.d(logTag, "selected language" + locale);
		// The listed language codes pass through unchanged; for example, a default locale of pt_BR
		// sends "pt". Any code not listed, including Chinese variants that reach no branch, is
		// handled by the final else.
		if ("ko".equals(locale)) {
			setLanguageOnAndroid(locale);
		}
		else if ("ja".equals(locale)) {
			setLanguageOnAndroid(locale);
		}
		else if ("fr".equals(locale)) {
			setLanguageOnAndroid(locale);
		}
		else if ("ru".equals(locale)) {
			setLanguageOnAndroid(locale);

		}
		else if ("pt".equals(locale)) {
			setLanguageOnAndroid(locale);
		}
		else if ("de".equals(locale)) {
			setLanguageOnAndroid(locale);
		}
		else if ("th".equals(locale)) {
			setLanguageOnAndroid(locale);
		}
		else if ("it".equals(locale)) {
			setLanguageOnAndroid(locale);
		}
		else if ("in".equals(locale)) {
			setLanguageOnAndroid(locale);
		}
		else if ("vi".equals(locale)) {
			setLanguageOnAndroid(locale);
		}
		else if ("tr".equals(locale)) {
			setLanguageOnAndroid(locale);
		}
		else if ("zh".equals(locale)) {
			// Only a default locale exactly equal to Locale.SIMPLIFIED_CHINESE, which is zh_CN,
			// sends "zh". Any other Chinese locale, such as zh_TW or zh_SG, sends "zh-Hant".
			locale = Locale.getDefault().getLanguage();
			if ("zh".equals(locale)) {
				if (Locale.getDefault().equals(Locale.SIMPLIFIED_CHINESE)) {
					setLanguageOnAndroid(locale);
				}
				else {
					setLanguageOnAndroid("zh-Hant");
				}
			}
		}
		else {
			// Every language without its own branch falls back to English.
			setLanguageOnAndroid("en");
		}
		////// MULTI-LANGUAGE

		if (IsOnline()) {
			// This handler is created on the main thread in onCreate, so gameRun is called on the
			// main thread.
			mHandler = new Handler() {
				@Override
				public void handleMessage(Message msg) {
					switch (msg.what) {
						case 0:
							break;
						case 1:
							gameRun();
							break;
					}
				}
			};

			{
				long DELAY = 100;
				Timer timer = new Timer();
				// After a 100 ms initial delay the timer posts message 1 every 100 ms, so gameRun
				// runs about ten times per second for as long as the process lives. No code in
				// this file cancels the timer.
				timer.scheduleAtFixedRate(new TimerTask() {
					@Override
					public void run() {
						mHandler.sendMessage(mHandler.obtainMessage(1));
					}
				}, 100, DELAY);
			}

			// The game loop and startDemo only start when the device was online at launch.
			startDemo();
		}

		{
			// The consent lookup runs whether or not the device is online; its result only tells
			// the native side whether to show the consent popup.
			String[] publisherIds = {"pub-0000000000000000"};
			ConsentInformation.getInstance(me).requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() {
				@Override
				public void onConsentInfoUpdated(ConsentStatus consentStatus) {
					// User's consent status successfully updated.
					Log.d(logTag, "Update consent sdk is..." + consentStatus);
					if (consentStatus == ConsentStatus.PERSONALIZED) {
						// User has consented to personalized ads.
						cppNeedToShowConsentPopUpForEEAUser(false);
					}
					else {
						cppNeedToShowConsentPopUpForEEAUser(true);
					}
				}

				@Override
				public void onFailedToUpdateConsentInfo(String errorDescription) {
					// User's consent status failed to update.
					Log.d(logTag, "Failed Updating consent sdk is..." + errorDescription);
					cppNeedToShowConsentPopUpForEEAUser(true);
				}
			});
		}

		//in-app 
		initGoogleIABillingV3(); 
	}

	public void initializeAdMob() {

		// The runnable is posted to the main looper because the AdView and the layout below must
		// be created on the UI thread.
		Handler mainHandler = new Handler(Looper.getMainLooper());

		Runnable myRunnable = new Runnable() {
			@Override
			public void run() {
				// Initialize the Google Mobile Ads SDK.
				try {
					// The rewarded-ad setup has its own try block, so a failure there is logged
					// and does not stop the banner and interstitial setup that follows.
					MobileAds.initialize(me, ADMOB_APP_ID);
					MobileAds.setAppMuted(true);
					mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(me);
					mRewardedVideoAd.setRewardedVideoAdListener(admobVideoListener);
					loadRewardedVideoAd();
				} catch (Exception e) {
					Log.d("ads admob", "error :" + e);
				}
				try {
					adView = new AdView(me);
					adView.setAdSize(AdSize.SMART_BANNER);
					adView.setAdUnitId(ADMOB_ID);

					adView.setAdListener(new AdListener() {
						@Override
						public void onAdLoaded() {
							// The first successful banner load hides the banner right away; it
							// then stays hidden until native code calls showAd.
							if (!isBannerAdOKtoShow) {
								isBannerAdOKtoShow = true;
								hideAd();
							}
						}
					});
				} catch(Exception e) {
					Log.d("ADMOB", "error :" + e);
				}
				// The banner is wrapped in a full-screen RelativeLayout that aligns it top-center,
				// and addContentView overlays that layout on the game view.
				RelativeLayout layout = new RelativeLayout(Cocos2dxActivity.getContext());
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.MATCH_PARENT,
						RelativeLayout.LayoutParams.MATCH_PARENT);
				layout.setGravity(Gravity.TOP + Gravity.CENTER_HORIZONTAL);
				layout.addView(adView);
				adView.setBackgroundColor(Color.TRANSPARENT);
				addContentView(layout, params);

				// The interstitial gets the shared admobListener before loadAd, so load success or
				// failure is reported from this first request on.
				admobInters = new InterstitialAd(me);
				admobInters.setAdUnitId(ADMOB_INTERS_ID);

				/////////// set LISTENER
				admobInters.setAdListener(admobListener);

				String defaultPlacement = "DEFAULT_PLACEMENT_ID";

				String[] allPlacements = { defaultPlacement};

				Log.d(logTag, "Inter A R");
				Bundle appLovinExtras = new AppLovinExtras.Builder()
					.setMuteAudio(true)
					.build();

				Bundle vungleExtras = new VungleExtrasBuilder(allPlacements)
					.setSoundEnabled(false)
					.build();

				AdRequest adRequest = new AdRequest.Builder()
					.addNetworkExtrasBundle(ApplovinAdapter.class, appLovinExtras)        		
					.addNetworkExtrasBundle(VungleInterstitialAdapter.class, vungleExtras)
					.build();

				admobInters.loadAd(adRequest);

				// Requests the first banner load; the banner listener above then hides it when it
				// arrives.
				requestAd();
			}
		};
		mainHandler.postDelayed(myRunnable, 0);
	}

	/**
	 * Hops to the UI thread through me and loads the banner without mediation extras.
	 */
	static public void requestAd() {
		me.runOnUiThread(new Runnable(){
			@Override
			public void run()
			{
				Log.d(logTag, "Banner A R");
				AdRequest adRequest = new AdRequest.Builder()
						.build();
				adView.loadAd(adRequest);
			}
		});
	}

	static public void showAd() {
		// When offline, both showAd and hideAd return without touching the view, so the banner
		// keeps whatever visibility it had.
		if (!IsOnline()) {
			return;
		}

		me.runOnUiThread(new Runnable(){
			@Override
			public void run()
			{
				adView.setVisibility(View.VISIBLE);
			}
		});
	}

	static public void hideAd() {
		if (!IsOnline()) {
			return;
		}

		me.runOnUiThread(new Runnable(){
			@Override
			public void run()
			{
				adView.setVisibility(View.GONE);
			}
		});
	}

	/**
	 * When a loaded ad is present it is shown, and a new InterstitialAd with the same unit id,
	 * listener and mediation extras is created and loaded at once, so the next call has one ready.
	 * When none is loaded, the native side is told through cppInterstitialSet(true) instead.
	 */
	static public void showMediatedIntersDefault() {    	    
		Log.d(logTag, "show inters!!");
		me.runOnUiThread(new Runnable(){
			@Override
			public void run()
			{
				if(admobInters.isLoaded()) {
					MobileAds.setAppMuted(true);
					admobInters.show();
					admobInters = new InterstitialAd(me);
					admobInters.setAdUnitId(ADMOB_INTERS_ID);

					String[] allPlacements = { "DEFAULT_PLACEMENT_ID"};

					Log.d(logTag, "Inter A R");
					Bundle appLovinExtras = new AppLovinExtras.Builder()
						.setMuteAudio(true)
						.build();

					Bundle vungleExtras = new VungleExtrasBuilder(allPlacements)
						.setSoundEnabled(false)
						.build();        	

					AdRequest adRequest = new AdRequest.Builder()
						.addNetworkExtrasBundle(ApplovinAdapter.class, appLovinExtras)        		
						.addNetworkExtrasBundle(VungleInterstitialAdapter.class, vungleExtras)
						.build();

					admobInters.setAdListener(admobListener);
					admobInters.loadAd(adRequest);
				}
				else {
					Log.d(logTag, "                no inters!!");
					cppInterstitialSet(true);
				}


			}});
	}

	/**
	 * The answer is delivered asynchronously through cppSetIsMediationExisted on the UI thread,
	 * not as a return value, so native code must wait for that callback.
	 */
	static public void isMediatedVideoAdReady() {    	    
		me.runOnUiThread(new Runnable(){
			@Override
			public void run()
			{
				if(mRewardedVideoAd.isLoaded()) {
					cppSetIsMediationExisted(true);
				}
				else {
					cppSetIsMediationExisted(false);
					Log.d(logTag, "Ad video is not ready..");
				}


			}});
	}

	/**
	 * When no video is loaded, this only logs and does not report anything back to native code.
	 */
	static public void showMediatedVideoAdDefault() {
		me.runOnUiThread(new Runnable(){
			@Override
			public void run()
			{
				if(mRewardedVideoAd.isLoaded()) {
					MobileAds.setAppMuted(true);
					mRewardedVideoAd.show();
				}
				else {
					Log.d(logTag, "                no video ad!!");
				}
			}});
	}

	/**
	 * Walks the in-app purchase history and consumes every record except "jb_noad". Owning
	 * "jb_noad" instead calls cppSetRemoveAd, so the ad removal is restored on each launch.
	 * Exceptions thrown while the query is being set up are ignored.
	 */
	public void consumeAll() {
		try {
			if (mBillingClient != null) {
				mBillingClient.queryPurchaseHistoryAsync(BillingClient.SkuType.INAPP, new PurchaseHistoryResponseListener() {
					@Override
					public void onPurchaseHistoryResponse(BillingResult billingResult, List<PurchaseHistoryRecord> purchaseHistoryRecordList) {
						if (billingResult.getResponseCode() == BillingResponseCode.OK && purchaseHistoryRecordList != null) {
							for (PurchaseHistoryRecord purchaseHistoryRecord : purchaseHistoryRecordList) {
								
								ConsumeParams consumeParams =
										ConsumeParams.newBuilder()
												.setPurchaseToken(purchaseHistoryRecord.getPurchaseToken())
												.setDeveloperPayload(purchaseHistoryRecord.getDeveloperPayload())
												.build();
								// If the record's JSON cannot be parsed, productID stays "", which
								// does not equal "jb_noad", so that record is consumed.
								String productID = "";
								try {
									JSONObject jsonObject = new JSONObject(purchaseHistoryRecord.getOriginalJson());
									productID = jsonObject.getString("productId");
								} catch (JSONException e) {
								}

								if (productID.equals("jb_noad") == false) {
									mBillingClient.consumeAsync(consumeParams, new ConsumeResponseListener() {
										@Override
										public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
											if (billingResult.getResponseCode() == BillingResponseCode.OK) {
												Log.d(logTag, "===>> INAPP deleted item token : " + purchaseToken);
											} else {
												Log.d(logTag, "===>> INAPP error code : " + billingResult.getResponseCode());
											}
										}
									});
								} else {
									if (productID.equals("jb_noad")) {
										Log.d(logTag, "===>> 광고 제거 아이템을 이미 구매하였습니다");
										cppSetRemoveAd();
									}
								}
							}
						}
					}
				});
			}
		} catch(Exception e) {
		}
	}

	/**
	 * Builds the client with pending purchases enabled and this activity as listener. After a
	 * successful connection it queries all seven product ids, and it calls consumeAll after the
	 * price response arrives.
	 */
	public void initGoogleIABillingV3() {
		Log.d(logTag, "inappPurchase Step01");
		mBillingClient = BillingClient.newBuilder(me).enablePendingPurchases().setListener(this).build();
		Log.d(logTag, "inappPurchase Step02");
		mBillingClient.startConnection(new BillingClientStateListener() {
			@Override
			public void onBillingSetupFinished(BillingResult billingResult) {
				if (billingResult.getResponseCode() ==  BillingResponseCode.OK) {
					List<String> skuList = new ArrayList<>();
					skuList.add(productIDs[0]);
					skuList.add(productIDs[1]);
					skuList.add(productIDs[2]);
					skuList.add(productIDs[3]);
					skuList.add(productIDs[4]);
					skuList.add(productIDs[5]);
					skuList.add(productIDs[6]);

					SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
					params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);

					mBillingClient.querySkuDetailsAsync(params.build(), new SkuDetailsResponseListener() {
						@Override
						public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
							Log.d(logTag, "inappPurchase initialized sucess and response : " + billingResult);
							if (skuDetailsList != null && skuDetailsList.size() > 0) {
								for (SkuDetails skuDetails : skuDetailsList) {
									String sku = skuDetails.getSku();
									String price = skuDetails.getPrice();
									// Each returned SKU is matched against productIDs by index.
									// Prices the store does not return keep the value "NONE" in
									// STRproductPrices.
									for (int i = 0; i < MAXSKUCOUNT; i++) {
										if (productIDs[i].equals(sku)) {
											STRproductPrices[i] = price;
										}
									}
								}
								// Sends all seven price strings in productIDs order, but only when
								// the store returned at least one product.
								cppPriceSet(STRproductPrices[0], STRproductPrices[1], STRproductPrices[2], STRproductPrices[3],
								STRproductPrices[4], STRproductPrices[5], STRproductPrices[6]);
							}
							// Runs after every price response, even an empty one, so old
							// consumable purchases are consumed and the ad removal is reapplied.
							consumeAll();
						}
					});
				}
			}
			@Override
			public void onBillingServiceDisconnected() {

			}
		});
		Log.d(logTag, "inappPurchase Step03");
	}

	/**
	 * Valid indices are 0 to 6 and map to productIDs; an index above 6 ends with
	 * cppSetPendingtoFalse. Each call starts the billing connection again on the UI thread and
	 * queries only the one chosen SKU before launching the flow.
	 */
	public void purchaseIAB(final int pIndex) {
		Log.d(logTag, "===>> INAPP purchaseIAB : " + pIndex + " : 0");

		me.runOnUiThread(new Runnable(){
			@Override
			public void run(){
				Log.d(logTag, "===>> INAPP purchaseIAB : " + pIndex + " : A");
				mBillingClient.startConnection(new BillingClientStateListener() {
					@Override
					public void onBillingSetupFinished(BillingResult billingResult) {
						if (billingResult.getResponseCode() ==  BillingResponseCode.OK) {
							Log.d(logTag, "===>> INAPP purchaseIAB : " + pIndex + " : B");
							if (pIndex > MAXSKUCOUNT-1) {
								cppSetPendingtoFalse();
								Log.d(logTag, "===>> INAPP 에러 구매 실페");
								return;
							}
							else {						
								List<String> skuList = new ArrayList<>();
								skuList.add(productIDs[pIndex]);

								SkuDetailsParams params =
										SkuDetailsParams.newBuilder()
												.setSkusList(skuList)
												.setType(SkuType.INAPP)
												.build();

								mBillingClient.querySkuDetailsAsync(params, new SkuDetailsResponseListener() {
									@Override
									public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
										try {
											if (skuDetailsList != null) {
												if (skuDetailsList.size() > 0) {
													final BillingFlowParams flowParams = BillingFlowParams.newBuilder()
															.setSkuDetails(skuDetailsList.get(0))
															.build();
													BillingResult billingFlowResult = mBillingClient.launchBillingFlow(me, flowParams);
													Log.d(logTag, "===>> INAPP billingResponseCode : " + billingFlowResult);
													// With OK, the result arrives later through
													// onPurchasesUpdated. Of the other codes, only
													// ITEM_ALREADY_OWNED clears the pending state here.
													if (billingFlowResult.getResponseCode() == BillingResponseCode.OK) {

													} else {
														if (billingFlowResult.getResponseCode() == BillingResponseCode.ITEM_ALREADY_OWNED) {
															// The query result is only logged; an owned
															// consumable is consumed the next time consumeAll
															// runs.
															Purchase.PurchasesResult purchasedResult = mBillingClient.queryPurchases(SkuType.INAPP);
															cppSetPendingtoFalse();
															Log.d(logTag, "===>> INAPP consume purchasedResult : " + purchasedResult);
														}
													}
												}
												else {
													// An empty SKU list and a null one both end the
													// purchase with cppSetPendingtoFalse.
													cppSetPendingtoFalse();
													Log.d(logTag, "===>> INAPP 받아온 스쿠 리스트가 없으므로 구매 실패");
												}
											}
											else {
												cppSetPendingtoFalse();
												Log.d(logTag, "===>> INAPP 받아온 스쿠 리스트가 없으므로 구매 실패");
											}
										} catch (Exception e) {
											cppSetPendingtoFalse();
											Log.d(logTag, "===>> INAPP 에러 구매 실페");
										}

									}});
							}
						}
					}
					@Override
					public void onBillingServiceDisconnected() {
					}
				});
			}
		});
	}

	/**
	 * Each purchase is looked up in productIDs to find its amount and then handed to
	 * handlePurchase. A cancel and any other error code both clear the native pending state.
	 */
	@Override
	public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
		if (billingResult.getResponseCode() ==  BillingResponseCode.OK && purchases != null) {
			for (Purchase purchase : purchases) {
				// Stays 0 when the JSON cannot be parsed or the product id is not one of the
				// seven.
				int inappitemPrice = 0;
				try {
					JSONObject jsonObject = new JSONObject(purchase.getOriginalJson());
					String productID = jsonObject.getString("productId");
					for (int i = 0; i < MAXSKUCOUNT; i++) {
						if (productID.equals(productIDs[i])) {
							inappitemPrice = productPrices[i];
							break;
						}
					}
				} catch (JSONException e) {
				}
				handlePurchase(purchase, inappitemPrice);
			}
		} else if (billingResult.getResponseCode() == BillingResponseCode.USER_CANCELED) {
			// Handle an error caused by a user cancelling the purchase flow.
			cppSetPendingtoFalse();
		} else {
			// Handle any other error codes.
			cppSetPendingtoFalse();
			Log.d(logTag, "===>> INAPP Unexpected InAppPurchasing Error Code" + billingResult.getResponseCode());
		}
	}


	/**
	 * Verifies with the server first, which blocks the calling thread for up to 10 seconds. The
	 * product id must also be one of the seven known ids, otherwise the pending state is cleared.
	 * "jb_noad" is granted at once without consuming, so it stays owned; the other products are
	 * granted only after consumeAsync succeeds.
	 */
	private void handlePurchase(Purchase purchase, int inappitemPrice) {
		if (!verifyPurchaseViaServer(purchase.getOriginalJson(),purchase.getSignature(), inappitemPrice) ) {
			Log.i(logTag, "===> Got a purchase: " + purchase + "; but signature is bad. Skipping...");
			cppSetPendingtoFalse();
			return;
		}
		else {
			boolean isCorrectItem = false;
			String productID = "";
			// The JSON is parsed again on every pass; a parse error clears the pending state and
			// returns before the log or the grant.
			for (int i = 0; i < MAXSKUCOUNT; i++) {
				try {
					JSONObject jsonObject = new JSONObject(purchase.getOriginalJson());
					productID = jsonObject.getString("productId");
					if (productID.equals(productIDs[i])) {
						//found sku ID
						isCorrectItem = true;
						break;
					}
				} catch (JSONException e) {
					Log.d(logTag, "===>> INAPP onPurchasesUpdated error : " + e);
					cppSetPendingtoFalse();
					return;
				}
			}
			if (isCorrectItem == false) {
				cppSetPendingtoFalse();
			}
			else {
				// The billing log is sent before the grant, for consumables and "jb_noad" alike.
				sendBillingLog(purchase.getOriginalJson(), inappitemPrice);
				ConsumeParams consumeParams =
						ConsumeParams.newBuilder()
								.setPurchaseToken(purchase.getPurchaseToken())
								.setDeveloperPayload(purchase.getDeveloperPayload())
								.build();

				if (productID.equals("jb_noad")) {
					cppSetOKtoGiveJewel();
				}
				else {
					mBillingClient.consumeAsync(consumeParams, consumePurchasesListener);
				}
			}
		}
	}

	/**
	 * Grants only when the consume returns OK; any other response code leaves the native side
	 * untouched.
	 */
	ConsumeResponseListener consumePurchasesListener = new ConsumeResponseListener() {
		@Override
		public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
			if (billingResult.getResponseCode() == BillingResponseCode.OK) {
				Log.d(logTag, "deleted item token through : " + purchaseToken);
				cppSetOKtoGiveJewel();
			}
		}
	};

	
	/**
	 * Starts a worker thread that sends the purchase data and signature and waits for the server's
	 * answer. The method returns true only when the server's decoded JSON has "result" equal to
	 * "ok" before the wait ends. A timeout, a non-200 status or any exception leaves the result
	 * false.
	 */
	public boolean verifyPurchaseViaServer(final String purchaseData, final String signature, final int productPriceKRW) {
		final String b64PurchaseData = Base64.encode(purchaseData.getBytes());

		// The flag is reset before the thread starts, so the thread can only move it from false to
		// true.
		g_isIABVerified = false;
		g_verifyLock = new Object();
		final Object lock = g_verifyLock;

		new Thread(new Runnable() {
			public void run() {
				HttpURLConnection con = null;

				try {           	
					// The JSON is built by string concatenation with request code 300, the game
					// id, the encoded purchase data and the signature sent as "token".
					String param = "{\"request\":300, \"gid\":\"" + gameboostGameID_str + "\", \"purchasedata\":\"" + b64PurchaseData
											   + "\", \"token\":\"" + signature + "\"}";

					Log.d(logTag, " param :" + param);

					// The whole JSON is passed through Base64.encode and appended to the URL, so
					// the request carries no body.
					String reqUrlbase64 = Base64.encode(param.getBytes());

					String reqUrl = IXRATIX_RECEIPT_VERIFY_URL + reqUrlbase64;
					URL url = new URL(reqUrl);

					con = (HttpURLConnection)url.openConnection();

					con.setConnectTimeout(30000);
					con.setReadTimeout(30000);

					con.setRequestMethod("POST");
					con.setDoOutput(true);
					con.setDoInput(true);
					con.setUseCaches(false);
					con.setDefaultUseCaches(false);

					if (con.getResponseCode() == HttpURLConnection.HTTP_OK) {
						BufferedReader br = new BufferedReader(new InputStreamReader(con.getInputStream()));

						// Only the first line of the response is read, decoded with Base64.decode
						// and parsed as JSON.
						String line = br.readLine();
						br.close();
						con.disconnect();
						String decodelineStr = new String(Base64.decode(line));

						JSONObject json = new JSONObject(decodelineStr);

						if ( "ok".equals(json.get("result").toString()) ) {
							g_isIABVerified = true; //purchase result is correct
						}
					}
				} catch (Exception e) {		
				} finally {
					if (con != null) {
						con.disconnect();
					}                   
				}

				// The thread notifies its captured lock; the caller's wait returns on this notify
				// or after 10 seconds, whichever comes first.
				synchronized(lock) {
					lock.notify();
				}            
			}
		}).start();

		// Block until the verification thread reports back or 10 seconds pass
		synchronized(g_verifyLock) {
			try {
				g_verifyLock.wait(10000);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Set to null after each call; a later call creates a new lock and sets up g_isIABVerified
		// again.
		g_verifyLock = null;

		return g_isIABVerified;
	}



	/**
	 * Fire-and-forget: it posts request code 310 with the amount as "productkrw" on a new thread.
	 * The caller does not wait, and the response line is read and discarded.
	 */
	public void sendBillingLog(final String purchaseData, final int productPriceKRW) {
		final String b64PurchaseData = Base64.encode(purchaseData.getBytes());

		new Thread(new Runnable() {
			public void run() {
				HttpURLConnection con = null;

				try {           	
					String param = "{\"request\":310, \"gid\":\"" + gameboostGameID_str + "\", \"purchasedata\":\"" + b64PurchaseData
											   + "\", \"productkrw\":" + productPriceKRW + "}";

					Log.d(logTag, " param :" + param);

					String reqUrlbase64 = Base64.encode(param.getBytes());

					String reqUrl = IXRATIX_RECEIPT_VERIFY_URL + reqUrlbase64;
					URL url = new URL(reqUrl);

					con = (HttpURLConnection)url.openConnection();

					con.setConnectTimeout(30000);
					con.setReadTimeout(30000);

					con.setRequestMethod("POST");
					con.setDoOutput(true);
					con.setDoInput(true);
					con.setUseCaches(false);
					con.setDefaultUseCaches(false);

					if (con.getResponseCode() == HttpURLConnection.HTTP_OK) {
						BufferedReader br = new BufferedReader(new InputStreamReader(con.getInputStream()));

						// The response is read only so the request completes; its content does not
						// affect the purchase flow.
						br.readLine();
						br.close();
						con.disconnect();
					}
				} catch (Exception e) {		
				} finally {
					if (con != null) {
						con.disconnect();
					}                   
				}           
			}
		}).start();
	}
}
