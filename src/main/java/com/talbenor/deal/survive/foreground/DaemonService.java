package com.talbenor.deal.survive.foreground;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 主界面启动的后台服务
 */
public class DaemonService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
