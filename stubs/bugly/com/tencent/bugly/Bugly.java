// Stand-in for Bugly (com.tencent.bugly), a crash-report and update service: not rebuilt here, and Bugly's own AAR
// fails bytecode verification under Robolectric; init does nothing.
package com.tencent.bugly;

import android.content.Context;

public class Bugly {
    public static void init(Context context, String appId, boolean isDebug) {
    }
}
