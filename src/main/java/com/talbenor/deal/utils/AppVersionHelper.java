/*
 * Reads the version name of the running package from PackageManager. It returns an empty string
 * when the lookup throws NameNotFoundException.
 */
package com.talbenor.deal.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 已安装的版本名
 */
public class AppVersionHelper {

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
