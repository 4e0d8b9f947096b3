/*
 * Runs as a foreground service whose only visible work is a low-priority notification. Tapping the
 * notification reopens WhipActivity, and the notification also offers a STOP button. Both onCreate
 * and onStartCommand post the notification through showForegroundNotification, so each start
 * request refreshes it. The STOP button sends a start command carrying the stop action back to
 * this same service, which then calls stopAndExit. Binding is not supported, since onBind returns
 * null.
 */
package com.quadatia.whistle;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

public class BaroLoggerService extends Service {
    /**
     * Fixed id passed to startForeground, so each call replaces the posted notification instead of
     * adding another.
     */
    private int notificationId = 10001;
    /**
     * Shared by the channel created on API 26+ and by the builder; the two must match for the
     * notification to appear there.
     */
    private String channelId = "NotifService";
    /**
     * Serves both as the intent action the STOP button delivers and as that button's visible
     * label.
     */
    String stopAction = "STOP";

    private void showForegroundNotification(){
        NotificationManager mNotificationManager = (NotificationManager)
                getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from API 26. Creating a channel again with the same id
        // does not add a second one, so repeating this on each call is harmless.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            NotificationChannel channel = new NotificationChannel(channelId, "BLBackgroundService", NotificationManager.IMPORTANCE_LOW);
            channel.enableLights(false);
            channel.enableVibration(false);
            channel.setSound(null,null);
            mNotificationManager.createNotificationChannel(channel);
        }
        Intent launchIntent = new Intent(this, WhipActivity.class);
        Intent stopIntent = new Intent(this, BaroLoggerService.class);
        stopIntent.setAction(stopAction);
        PendingIntent stopPendingIntent;
        PendingIntent launchPendingIntent;
        // From API 31 a PendingIntent must declare its mutability, hence FLAG_IMMUTABLE; older
        // versions keep FLAG_UPDATE_CURRENT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {   //API 31 and above
            launchPendingIntent = PendingIntent.getActivity(this, 0, launchIntent, PendingIntent.FLAG_IMMUTABLE);
            stopPendingIntent = PendingIntent.getService(this, 0, stopIntent, PendingIntent.FLAG_IMMUTABLE);
        }else {  //API 30 and below
            launchPendingIntent = PendingIntent.getActivity(this, 0, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            stopPendingIntent = PendingIntent.getService(this, 0, stopIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId);
        notificationBuilder
                    .setSmallIcon(Drawables.icon_whip)
                    .setContentTitle(getString(Strings.app_name))
                    .setContentText(this.getString(Strings.text_notification))
                    .setColor(Color.WHITE)
                    .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                    .setContentIntent(launchPendingIntent)
                    .setAutoCancel(true)
                    .addAction(0, stopAction, stopPendingIntent)
                    .setOngoing(true);
            // API 34 requires a foreground service type, here media playback, when the service
            // enters the foreground.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE){  //API 34 and above
                startForeground(notificationId, notificationBuilder.build(), ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK);
            }else {  //API 33 and below
                startForeground(notificationId, notificationBuilder.build());
            }
    }

    /**
     * The order matters: the notification is removed and the service stopped before System.exit
     * ends the whole app process. Any exception is dropped.
     */
    public void stopAndExit(){
        try {
            stopForeground(true);
            stopSelf();
            System.exit(0);
        }
        catch(Exception ignored){}
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        showForegroundNotification();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        showForegroundNotification();
        String action = intent.getAction();
        // Only the STOP action ends the service; any other start just reposts the notification.
        if(stopAction.equals(action)){
            stopAndExit();
        }
        // If the process is killed, the system does not restart this service on its own.
        return Service.START_NOT_STICKY;
    }
}
