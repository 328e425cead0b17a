/*
 * Finishes the activity on a second back press within 2000 ms of the first. Otherwise it records
 * the press and shows a toast. Time comes from elapsedRealtime, so changes to the wall clock do
 * not affect it.
 */
package com.talbenor.deal.utils;

import android.app.Activity;
import android.os.SystemClock;

/**
 * 两秒内再按一次返回键退出
 */
public class BackPressExitHelper {
    private final Activity activity;
    private long lastPressTime;

    public BackPressExitHelper(Activity activity) {
        this.activity = activity;
    }

    public void onBackPressed() {
        long now = SystemClock.elapsedRealtime();
        // A lastPressTime of 0 means no earlier press has been recorded.
        if (lastPressTime != 0 && now - lastPressTime < 2000) {
            activity.finish();
        } else {
            lastPressTime = now;
            ToastUtils.show(activity, "再按一次退出程序");
        }
    }
}
