/*
 * Foreground service that cannot be bound. Each start command makes sure a low-importance
 * notification channel exists on Android O and later, builds a notification titled with the app
 * name, and promotes the service to the foreground with it. Returning START_STICKY asks the system
 * to recreate the service after it is killed.
 */
package com.talbenor.deal.survive.foreground;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import com.talbenor.deal.R;

/**
 * 主界面启动的前台服务: 以常驻通知保持应用进程存活, 被系统结束后重新启动
 */
public class DaemonService extends Service {

    private static final String CHANNEL_ID = "daemon";
    private static final int NOTIFICATION_ID = 1;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Notification channels exist only from API 26. Creating a channel again with the same id
        // does not add a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW);
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(channel);
        }
        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.mipmap.icon_home_selected)
                .setContentTitle(getString(R.string.app_name))
                .build();
        startForeground(NOTIFICATION_ID, notification);
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means no client can bind, so the service is driven only by start
        // commands.
        return null;
    }
}
