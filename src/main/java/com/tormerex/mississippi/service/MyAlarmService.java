/*
 * Shows a reminder notification when a stored preference allows it, then stops itself after a
 * short delay. Each start reads the "notificationenabled" flag from the "pref" preferences. If the
 * flag is true, startNotification builds one notification that opens BonusActivity when tapped. In
 * both cases the killService runnable is posted to stop the service 1.5 seconds later.
 */
package com.tormerex.mississippi.service;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.tormerex.mississippi.BonusActivity;
import com.tormerex.mississippi.R;

import java.util.Random;

public class MyAlarmService extends Service {
    private static final String TAG = "MyAlarmService";
    private AlarmManager mAlarmManager;
    private PendingIntent pendingIntent;
    private SharedPreferences prefs;

    @Override
    public void onCreate() {


        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The preferences are re-read on every start, so a changed flag applies to the next start.
        prefs = getSharedPreferences("pref", Context.MODE_PRIVATE);

        mAlarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);



        // A missing key counts as enabled. When disabled, nothing is posted, but the service still
        // schedules its own stop.
        if (!prefs.getBoolean("notificationenabled", true)) {
            // A Handler built without a Looper uses the calling thread's looper, so killService
            // runs on the main thread.
            Handler handler = new Handler();
            handler.postDelayed(killService, 1500);

            return super.onStartCommand(intent, flags, startId);
        }

        startNotification();


        Handler handler = new Handler();
        handler.postDelayed(killService, 1500);
        return super.onStartCommand(intent, flags, startId);
    }

    private void startNotification() {

        Random generatorii = new Random();
        generatorii.nextInt(401);

        Intent clickIntent = new Intent(this, BonusActivity.class);
        // Request code 4 with the same intent resolves to the same PendingIntent on every call.
        PendingIntent clickPI = PendingIntent.getActivity(this, 4,
                clickIntent, PendingIntent.FLAG_IMMUTABLE);



        NotificationManager notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        final Resources resourcesNoti = this.getResources();

        // The fixed id makes each new notification replace the previous one instead of adding
        // another.
        int notificationId = 1234;

        // On Android 8 and later, the notification only appears if a channel with this id exists.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "10272");

        // The defaults ask for the lights only. Auto-cancel removes the notification
        // once it is tapped.
        notificationBuilder.setContentIntent(clickPI)
                .setSmallIcon(R.drawable.icon96)
                .setLargeIcon(BitmapFactory.decodeResource(resourcesNoti, R.drawable.icon96)).setDefaults(Notification.DEFAULT_LIGHTS)
                .setTicker(resourcesNoti.getString(R.string.ticker_text))
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true)
                .setContentTitle(resourcesNoti.getString(R.string.notification_title))
                .setContentText(resourcesNoti.getString(R.string.notification_content));
        Notification notification = notificationBuilder.build();

        notificationManager.notify(null, notificationId, notification);



    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can be started but not bound.
        return null;
    }

    Runnable killService = new Runnable() {
        @Override
        public void run() {

            // stopSelf with no start id stops the service even if later starts arrived in the
            // meantime.
            MyAlarmService.this.stopSelf();
        }
    };

}
