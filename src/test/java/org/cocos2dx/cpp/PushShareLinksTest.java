/*
 * Checks AppActivity's push alarms, share chooser, links, version string, online state and network
 * callbacks. The alarms helper reads every alarm scheduled with AlarmManager and checks each one's
 * delay and text against its event id. It returns a map from id to pending intent, so tests can
 * count the alarms and fire one. Pausing is expected to schedule the alarms and resuming to cancel
 * them; firing one through its pending intent is expected to post a notification under that id.
 */
package org.cocos2dx.cpp;

import static java.util.Collections.singletonList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowSystem;

public class PushShareLinksTest extends GameTestBase {
	/** Event id -> the alarm's pending intent, after checking its delay and text. */
	private static Map<Integer, PendingIntent> alarms(Context context, String day1Text, String day3Text) {
		Map<Integer, PendingIntent> byId = new HashMap<>();
		long now = ShadowSystem.currentTimeMillis();
		for (ScheduledAlarm alarm : shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms()) {
			Intent intent = shadowOf(alarm.operation).getSavedIntent();
			int id = intent.getIntExtra("eventId", 0);
			// The event id counts hours in whole days: 24 gives 24 / 24 × 86,400,000 = 86,400,000
			// ms, one day; an id of 72 would expect three days.
			assertEquals(id / 24 * 86400_000L, alarm.getTriggerAtMs() - now);
			// Only id 24 is checked against the first text; every other id is checked against the
			// second.
			assertEquals(id == 24 ? day1Text : day3Text, intent.getStringExtra("contentText"));
			byId.put(id, alarm.operation);
		}
		return byId;
	}

	@Test
	public void pauseSchedulesPushesResumeCancelsThemAndAFiredOneNotifies() throws Exception {
		ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
		AppActivity activity = controller.get();
		controller.pause();
		// The base class resets both push texts to empty, so this first pause is expected to use
		// the default texts.
		assertEquals(2, alarms(activity, "Get rewarded!", "Show your Match3 skills!").size());
		controller.resume();
		// Null texts go unchecked here, since no alarm is left to compare them with.
		assertTrue(alarms(activity, null, null).isEmpty());

		// Texts given to AlarmPush are expected to replace the defaults at the next pause.
		AppActivity.AlarmPush("Your daily gift waits", 3, 0);
		AppActivity.AlarmPush("Your rivals miss you", 4, 1);
		controller.pause();
		Map<Integer, PendingIntent> scheduled = alarms(activity, "Your daily gift waits", "Your rivals miss you");
		assertEquals(2, scheduled.size());

		// Sending the one-day alarm's intent and idling the looper delivers it, which is expected
		// to post notification 24 on the game's channel, with a tap intent back to AppActivity.
		scheduled.get(24).send();
		idleMainLooper();
		Notification notification = shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(24);
		assertEquals("com.ixratix.jbattle", notification.getChannelId());
		assertEquals("Your daily gift waits", notification.extras.getString(Notification.EXTRA_TEXT));
		Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
		assertEquals(AppActivity.class.getName(), tap.getComponent().getClassName());
		// The fired alarm is expected to be gone, leaving only the other event.
		assertEquals(1, alarms(activity, null, "Your rivals miss you").size());
	}

	@Test
	public void shareOpensAChooserWithTheAppNameAndStoreLink() {
		AppActivity activity = start();
		AppActivity.ShareVia();
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("JBattle", send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id=com.ixratix.jbattle"));
	}

	@Test
	public void linksVersionAndOnlineState() {
		AppActivity activity = start();
		// The URL is expected to reach an ACTION_VIEW intent unchanged.
		AppActivity.showUrl("https://example.com/help");
		Intent view = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("https://example.com/help", view.getDataString());
		assertEquals("1.0_1", AppActivity.getVersionStr());
		assertTrue(AppActivity.IsOnline());
		// With no active network, IsOnline is expected to return false.
		shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		assertFalse(AppActivity.IsOnline());
	}

	@Test
	public void networkCallbacksReachTheGame() throws InterruptedException {
		AppActivity activity = start();
		ShadowAppActivity.CALLS.clear();
		// Of these two state codes, only 4 is expected to reach the game, as serverConnected().
		activity.stateUpdate(4);
		activity.stateUpdate(2);
		assertEquals(singletonList("serverConnected()"), calls());

		// After HandlerReset, the game loop must still call gameRun within the helper's 250 ms
		// wait.
		activity.HandlerReset();
		assertGameLoopRuns(activity);
	}
}
