/*
 * Posts a single high-priority notification when an alarm broadcast arrives, unless the
 * "notificationenabled" flag in the "pref" preferences is false. onReceive checks the flag,
 * startNotification builds a notification that opens HomeScreen when tapped, and getString picks
 * its text at random from six string resources.
 */
package com.tormerex.mississippi.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.tormerex.mississippi.HomeScreen;
import com.tormerex.mississippi.R;

import java.util.Random;

public class MyAlarmReciver extends BroadcastReceiver {
    private AlarmManager mAlarmManager;
    private PendingIntent pendingIntent;
    private SharedPreferences prefs;
    private static final String TAG = "MyAlarmReciver";

    @Override
    public void onReceive(Context context, Intent intent) {

        // The preferences are reread on every broadcast, so a change to the flag takes effect at
        // the next alarm; a missing key counts as enabled.
        prefs = context.getSharedPreferences("pref",
                Context.MODE_PRIVATE);
        boolean isclicked = prefs.getBoolean("notificationenabled", true);
        if (isclicked)
            startNotification(context);


    }

    private void startNotification(Context context) {

        Intent i = new Intent(context, HomeScreen.class);
        // NEW_TASK lets the activity start from outside an activity, and CLEAR_TASK makes a tap
        // replace any existing task of the app with a fresh HomeScreen.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent notifyPendingIntent = PendingIntent.getActivity(context, 1 /* Request code */, i,
                PendingIntent.FLAG_IMMUTABLE);
        // The notification is posted on channel id "10272"; on Android 8 and later it only appears
        // if a channel with that id exists. setAutoCancel removes it once it is tapped.
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(context, "10272")
                        .setSmallIcon(R.drawable.mississippipoker)
                        .setColor(0x169AB9)
                        .setContentTitle("Mississppi Poker")
                        .setContentText("" + getString(context))
                        .setPriority(NotificationCompat.PRIORITY_HIGH)
                        .setContentIntent(notifyPendingIntent)
                        .setAutoCancel(true);
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        // The fixed id 1 makes each new notification replace the previous one instead of stacking.
        notificationManager.notify(1, mBuilder.build());
    }

    private String getString(Context context) {
        String text = "";
        // nextInt(6) yields 0 to 5. Values 1 to 5 select notification_content2 to
        // notification_content6, and 0 falls to the default, notification_content1, so each of the
        // six texts has the same one-in-six chance.
        int n = new Random().nextInt(6);
        switch (n) {
            case 1:
                text = context.getResources().getString(R.string.notification_content2);
                break;
            case 2:
                text = context.getResources().getString(R.string.notification_content3);
                break;
            case 3:
                text = context.getResources().getString(R.string.notification_content4);
                break;
            case 4:
                text = context.getResources().getString(R.string.notification_content5);
                break;
            case 5:
                text = context.getResources().getString(R.string.notification_content6);
                break;
            default:
                text = context.getResources().getString(R.string.notification_content1);
                break;

        }
        return text;
    }
}
