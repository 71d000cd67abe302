/*
 * Checks both notification paths. One is the reminder alarm that HomeScreen schedules, delivered
 * by hand to MyAlarmReciver; the other is MyAlarmService started directly. Both post to channel
 * "10272", and turning notifications off in prefs stops both.
 */
package com.tormerex.mississippi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.tormerex.mississippi.service.MyAlarmReciver;
import com.tormerex.mississippi.service.MyAlarmService;
import com.tormerex.mississippi.util.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest extends TestSupport {

	private static NotificationManager notifications() {
		return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
	}

	@Test
	public void theScheduledReminderPostsToItsChannel() {
		loggedIn("u1", "Guest", 1000, 1);
		open(HomeScreen.class);
		AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
		// Takes the Intent saved inside the alarm's PendingIntent and hands it to the receiver,
		// since Robolectric does not fire alarms on its own.
		Intent reminder = shadowOf(shadowOf(alarms).getNextScheduledAlarm().operation).getSavedIntent();
		new MyAlarmReciver().onReceive(RuntimeEnvironment.getApplication(), reminder);
		assertEquals(1, shadowOf(notifications()).size());
		assertEquals("10272", shadowOf(notifications()).getAllNotifications().get(0).getChannelId());
	}

	@Test
	public void theBonusNotificationOpensTheWheelUnlessTurnedOff() {
		// startCommand(0, 1) runs the service once with no flags and start id 1. It posts
		// notification 1234, whose tap intent targets BonusActivity.
		Robolectric.buildService(MyAlarmService.class).create().startCommand(0, 1);
		Intent opens = shadowOf(shadowOf(notifications()).getNotification(1234).contentIntent).getSavedIntent();
		assertEquals(BonusActivity.class.getName(), opens.getComponent().getClassName());
		assertEquals("10272", shadowOf(notifications()).getNotification(1234).getChannelId());
		// Posted notifications are cleared first, so the empty check below only sees what the
		// service and receiver post after the switch is off.
		notifications().cancelAll();
		prefs().edit().putBoolean(Constants.IS_NOTIFICATIONS_ENABLED, false).commit();
		Robolectric.buildService(MyAlarmService.class).create().startCommand(0, 2);
		new MyAlarmReciver().onReceive(RuntimeEnvironment.getApplication(), new Intent());
		assertTrue(shadowOf(notifications()).getAllNotifications().isEmpty());
	}
}
