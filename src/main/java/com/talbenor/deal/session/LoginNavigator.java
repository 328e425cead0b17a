/*
 * Keeps static, process-wide state for a navigation that may need a login first: the target
 * activity, an optional extra and whether the navigation already happened. launch stores the
 * target and extra, then either opens the target or opens the login screen, and clearPending
 * resets the state.
 */
package com.talbenor.deal.session;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.talbenor.deal.R;
import com.talbenor.deal.activity.personage.LoginActivity;

import java.io.Serializable;

/**
 * 记录需要操作的页面
 */

public class LoginNavigator {
    public static Context appContext;
    public static Class<?> targetClass;
    public static String extraKey = "1001";
    public static String reserveKey = "1002";
    public static Object pendingExtra;
    public static boolean navigated = false;

    /**
     * 初始状态
     */
    public static void clearPending() {
        targetClass = null;
        pendingExtra = null;
        navigated = false;
    }

    /**
     * 登录时需要存储的参数
     *
     * @param context 当前页面
     * @param target  目标页面
     * @param extra   目标页面附带参数
     */
    public static void launch(Context context, Class<?> target, Object extra) {
        targetClass = target;
        // Only the application context goes into the static field; the passed context is still the
        // one used to start activities.
        appContext = context.getApplicationContext();
        pendingExtra = extra;
        String isLogin = (String) PreferenceHelper.get(appContext, PreferenceHelper.LOGIN_KEY, "");
        // Logged in with a target: open it, passing extra under extraKey; a non-null extra must be
        // Serializable, or the cast throws.
        if (!TextUtils.isEmpty(isLogin) && target != null) {
            Intent intent = new Intent(appContext, target);
            if (extra != null) {
                intent.putExtra(extraKey, (Serializable) extra);
            }
            context.startActivity(intent);
            navigated = true;
        } else if (!TextUtils.isEmpty(isLogin) && target == null) {
            navigated = true;
        } else {
            // Not logged in: open LoginActivity, so context must be an Activity here because of
            // the cast for the transition.
            context.startActivity(new Intent(context, LoginActivity.class));
            ((Activity) context).overridePendingTransition(R.anim.anim_activity_open, 0);
            navigated = false;
        }
    }
}
