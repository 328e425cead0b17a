/*
 * Registers a BroadcastReceiver for action "1000000001" on a Context and also subscribes this
 * object to the default EventBus. Each MessageEvent posted there reaches the same receiver on the
 * main thread, as an Intent of that action carrying the event data in extra "type". A static map
 * from receiver to registrar lets unregisterSecondaryReceiver find the EventBus subscriber even
 * when it is called on a different instance.
 */
package com.talbenor.deal.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.talbenor.deal.bean.event.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.HashMap;
import java.util.Map;

/**
 * 在 Context 上注册应用内广播 (action "1000000001"), 并把 EventBus 的 MessageEvent 以 extra "type" 交给同一接收者
 */
public class ReceiverRegistrar {
    private static final Map<BroadcastReceiver, ReceiverRegistrar> registered = new HashMap<>();
    private final Context context;
    private BroadcastReceiver receiver;

    private ReceiverRegistrar(Context context) {
        this.context = context;
    }

    public static ReceiverRegistrar getInstance(Context context) {
        // Each call creates a new instance; nothing is shared between calls.
        return new ReceiverRegistrar(context);
    }

    public void registerSecondaryReceiver(BroadcastReceiver receiver) {
        IntentFilter filter = new IntentFilter("1000000001");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From API 33 the receiver is registered as not exported, so other apps cannot deliver
            // broadcasts to it.
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
        this.receiver = receiver;
        registered.put(receiver, this);
        // EventBus throws if the same instance is registered twice, so each instance registers one
        // receiver.
        EventBus.getDefault().register(this);
    }

    public void unregisterSecondaryReceiver(BroadcastReceiver receiver) {
        context.unregisterReceiver(receiver);
        // The receiver passed in must be the one registered. Removing its map entry also releases
        // the registrar.
        EventBus.getDefault().unregister(registered.remove(receiver));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // onReceive is called directly rather than sent through the broadcast system.
        receiver.onReceive(context, new Intent("1000000001").putExtra("type", event.getData()));
    }
}
