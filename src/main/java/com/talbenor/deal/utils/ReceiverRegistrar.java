package com.talbenor.deal.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

/**
 * 在 Context 上注册应用内广播 (action "1000000001"), 由该 Context 的 unregisterReceiver 注销
 */
public class ReceiverRegistrar {
    private final Context context;

    private ReceiverRegistrar(Context context) {
        this.context = context;
    }

    public static ReceiverRegistrar getInstance(Context context) {
        return new ReceiverRegistrar(context);
    }

    public void registerSecondaryReceiver(BroadcastReceiver receiver) {
        IntentFilter filter = new IntentFilter("1000000001");
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }
}
