// Stand-in for Bugly (com.tencent.bugly), a crash-report and update service: not rebuilt here, it only records the init.
package com.tencent.bugly;

import android.content.Context;

public class Bugly {
    public static Context applicationContext;
    public static String appId;

    public static void init(Context context, String appId, boolean isDebug) {
        applicationContext = context;
        Bugly.appId = appId;
    }
}
