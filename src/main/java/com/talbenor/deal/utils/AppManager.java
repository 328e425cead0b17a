/*
 * Process-wide singleton that keeps a stack of the activities callers add, so the top one or all
 * of them can be finished.
 */
package com.talbenor.deal.utils;

import android.app.Activity;

import java.util.Stack;

/**
 * 打开的界面栈
 */
public class AppManager {
    private static final AppManager instance = new AppManager();
    private final Stack<Activity> activities = new Stack<>();

    public static AppManager getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        // Entries leave the stack only through popActivity or finishAllActivities, so callers keep
        // it in step with real activities.
        activities.add(activity);
    }

    /**
     * 关闭栈顶界面
     */
    public void popActivity() {
        if (!activities.isEmpty()) {
            activities.pop().finish();
        }
    }

    public void finishAllActivities() {
        // Each activity is finished first and the stack is emptied afterwards. An empty stack
        // makes this a no-op.
        for (Activity activity : activities) {
            activity.finish();
        }
        activities.clear();
    }
}
