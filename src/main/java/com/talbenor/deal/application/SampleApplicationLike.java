/*
 * Application-level delegate that Tinker drives in place of a normal Application. It installs
 * MultiDex and Tinker when the base context is attached. In onCreate it sets up the shared
 * context, app initializers, the ZXing display, the OkGo HTTP client, the greenDAO session and
 * Bugly, in that order. The context and the DAO session are kept in static fields so any class can
 * reach them through the static getters.
 */
package com.talbenor.deal.application;

import android.annotation.TargetApi;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.support.multidex.MultiDex;

import com.lzy.okgo.OkGo;
import com.talbenor.deal.d.AppInitializer;
import com.talbenor.deal.d.ServiceLocator;
import com.talbenor.deal.dao.DaoMaster;
import com.talbenor.deal.dao.DaoSession;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.tinker.entry.DefaultApplicationLike;

import java.io.InputStream;
import java.util.logging.Level;

/**
 * 初始化一些应用级别的库
 */

public class SampleApplicationLike extends DefaultApplicationLike {
    /**
     * Assigned in onCreate; it stays null until then, so callers that run earlier get null.
     */
    private static Context applicationContext;
    /**
     * Built once by initGreenDao and shared by every caller of getDaoSession.
     */
    private static DaoSession daoSession;

    public SampleApplicationLike(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag, long applicationStartElapsedTime, long applicationStartMillisTime, Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime, applicationStartMillisTime, tinkerResultIntent);
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }

    public static DaoSession getDaoSession() {
        return daoSession;
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public void registerActivityLifecycleCallback(Application.ActivityLifecycleCallbacks callbacks) {
        getApplication().registerActivityLifecycleCallbacks(callbacks);
    }

    // 初始化bugly
    private void initBugly() {
        /* 开启热更新 */
        Beta.enableHotfix = true;
        /* 自动下载补丁 */
        Beta.canAutoDownloadPatch = true;
        /* 自动合成补丁 */
        Beta.canAutoPatch = true;
        /* 不提示用户重启 */
        Beta.canNotifyUserRestart = false;
        Bugly.init(this.getApplication(), "YOUR_BUGLY_APP_ID", false);
    }

    // 初始化GreenDao
    private void initGreenDao() {
        // greenDAO's DevOpenHelper drops and recreates all tables when the schema version rises,
        // so data in app.db does not survive a schema upgrade.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this.getApplication(),
                "app.db", null);
        SQLiteDatabase db = helper.getWritableDatabase();
        daoSession = new DaoMaster(db).createSession();
    }

    // 初始化okgo
    private void initOkGo() {
        OkGo.init(this.getApplication()); // 初始化OkGo
        try {
            // Each timeout is 1000 * 60 = 60000 ms, which is 60 seconds. Failed requests are
            // retried 3 times. Cookies are held only in memory, so they are lost when the process
            // dies.
            OkGo.getInstance()
                    .debug("OkGo", Level.INFO, true)
                    .setConnectTimeout(1000L * 60)
                    .setReadTimeOut(1000L * 60)
                    .setWriteTimeOut(1000L * 60)
                    .setCacheTime(-1L)
                    .setRetryCount(3)
                    .setCookieStore(new com.lzy.okgo.cookie.store.MemoryCookieStore())
                    .setCertificates(new InputStream[0]);
        } catch (Exception e) {
            // A failure here is only printed; OkGo stays initialized with whatever settings were
            // applied before the exception.
            e.printStackTrace();
        }
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    @Override
    public void onBaseContextAttached(Context base) {
        super.onBaseContextAttached(base);
        // MultiDex must be installed before any class from a secondary dex is loaded, so it comes
        // before installing Tinker.
        MultiDex.install(base);

        /* 安装tinker */
        Beta.installTinker(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first because ServiceLocator and ZXing below both receive this context, and
        // getApplicationContext must be non-null for later callers.
        applicationContext = this.getApplication().getApplicationContext();

        AppInitializer.init();
        ServiceLocator.getInstance().init(applicationContext);
        com.uuzuche.lib_zxing.activity.ZXingLibrary.initDisplayOpinion(applicationContext);
        initOkGo();
        initGreenDao();
        initBugly();
    }
}
