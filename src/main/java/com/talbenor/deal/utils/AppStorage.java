/*
 * Returns the absolute path of the app cache directory, read from the Context that ServiceLocator
 * holds.
 */
package com.talbenor.deal.utils;

import com.talbenor.deal.d.ServiceLocator;

/**
 * 下载文件存放目录: 应用缓存目录
 */
public class AppStorage {

    public static String getCacheDir() {
        return ServiceLocator.getInstance().getContext().getCacheDir().getAbsolutePath();
    }
}
