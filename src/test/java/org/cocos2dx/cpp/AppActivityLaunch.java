package org.cocos2dx.cpp;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowSystem;

/**
 * The start, run by {@code mvn -q test -Dtest=AppActivityLaunch}: Robolectric builds AppActivity (create,
 * start, resume), lets the game loop run a moment, pauses and resumes it, and prints what the C++ stand-in
 * received and the alarms set.
 */
@RunWith(RobolectricTestRunner.class)
public class AppActivityLaunch {
	@Test
	public void start() throws InterruptedException {
		ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
		// Real time for the game loop to post its runs; idling the main looper then executes them.
		Thread.sleep(350);
		shadowOf(Looper.getMainLooper()).idle();
		controller.pause();
		AlarmManager alarms = (AlarmManager) controller.get().getSystemService(Context.ALARM_SERVICE);
		System.out.println("Alarms set on pause:");
		for (ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
			Intent intent = shadowOf(alarm.operation).getSavedIntent();
			// Delay in whole seconds by the shadow clock, e.g. the day-one alarm prints 86400 s.
			System.out.println("  " + intent.getIntExtra("eventId", 0) + " in "
					+ (alarm.getTriggerAtMs() - ShadowSystem.currentTimeMillis()) / 1000 + " s: " + intent.getStringExtra("contentText"));
		}
		controller.resume();
		System.out.println("Alarms left after resume: " + shadowOf(alarms).getScheduledAlarms().size());
		System.out.println("The C++ half received:");
		// The game loop may still record calls, so the list is read under its lock.
		synchronized (ShadowAppActivity.CALLS) {
			for (String call : ShadowAppActivity.CALLS) {
				System.out.println("  " + call);
			}
		}
	}
}
