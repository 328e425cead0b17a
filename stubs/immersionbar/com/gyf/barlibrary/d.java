// Stand-in for ImmersionBar (com.gyf.barlibrary.d = ImmersionBar): a() = with(activity), b() = destroy().
package com.gyf.barlibrary;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class d {
    private static final Map<Activity, d> BARS = new HashMap<>();
    private final Activity activity;

    private d(Activity activity) {
        this.activity = activity;
    }

    public static d a(Activity activity) {
        d bar = BARS.get(activity);
        if (bar == null) BARS.put(activity, bar = new d(activity));
        return bar;
    }

    public void b() {
        BARS.remove(activity);
    }
}
