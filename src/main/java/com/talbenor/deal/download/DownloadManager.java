/*
 * Coordinates downloads for the whole process, keeping each url's DownloadInfo and DownloadTask
 * thread in maps. register makes sure a database row exists, start reads the row back and launches
 * a new task, stop raises the shared stop flag, and delete stops the task, removes the file, waits
 * for the thread, zeroes the row and starts again. Each helper call closes its handle, so every
 * method gets a new handle just before each call.
 */
package com.talbenor.deal.download;

import android.database.sqlite.SQLiteDatabase;

import com.talbenor.deal.callback.ScrollCallback;
import com.talbenor.deal.utils.AppStorage;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 管理下载任务
 */

public class DownloadManager {

    /**
     * Single shared instance; its maps hold every url seen in the process.
     */
    private static DownloadManager instance;

    private DownloadDbHelper dbHelper;
    private SQLiteDatabase db;
    private Map<String, DownloadInfo> infos;
    private Map<String, DownloadTask> tasks = new HashMap<>();
    public static String saveDir = AppStorage.getCacheDir();
    private ScrollCallback listener;

    private DownloadManager(DownloadDbHelper dbHelper,ScrollCallback listener) {
        this.infos = new HashMap<>();
        this.dbHelper = dbHelper;
        this.listener = listener;
        db = dbHelper.getReadableDatabase();
    }

    /**
     * Only the first call's helper and listener are used; the arguments of later calls are
     * ignored.
     */
    public static synchronized DownloadManager getInstance(DownloadDbHelper dbHelper,ScrollCallback listener) {
        if (instance == null) {
            synchronized (DownloadManager.class) {
                if (instance == null) {
                    instance = new DownloadManager(dbHelper,listener);
                }
            }
        }
        return instance;
    }

    /**
     * 注册下载任务信息
     */
    public void register(DownloadInfo info) {
        db = dbHelper.getReadableDatabase();
        // exists closes db, so each branch below gets a new handle before its next call.
        boolean exists = dbHelper.exists(db, info);// 保存过的文件信息
        if (!exists) {// 由于exist方法内已经调用了close，所以这里重新获取
            db = dbHelper.getWritableDatabase();
            // 文件从没下载过
            dbHelper.insert(db, info);
            // For a new url the caller's own object is stored; for a known url any entry already
            // in the map is kept.
            infos.put(info.getUrl(), info);
        } else {
            // 文件下载过
            db = dbHelper.getReadableDatabase();
            info = dbHelper.queryByUrl(db, info.getUrl());
            if (!infos.containsKey(info.getUrl()))
                infos.put(info.getUrl(), info);
        }
    }

    /**
     * 根据url下载
     */
    public void start(String url) {
        db = dbHelper.getReadableDatabase();
        // The row read from the database replaces any entry in the map, so the task resumes from
        // the stored finished value.
        DownloadInfo info = dbHelper.queryByUrl(db, url);
        infos.put(url, info);
        tasks.put(url, new DownloadTask(infos.get(url), dbHelper, listener));
        tasks.get(url).start();
    }

    public void stop(String url) {
        // Throws NullPointerException if the url was never registered or started.
        infos.get(url).setStopped(true);
    }

    public void delete(String url){//根据url删除下载进度和文件
        stop(url);
        try {
            // The file name comes from the map entry, so the url must be known here.
            File file = new File(saveDir, infos.get(url).getFileName());
            if (file.exists())
                file.delete();
            // Waits for the running task to see the stop flag and write its final update before
            // resetProgress zeroes the row and a new task starts.
            if (tasks.get(url) != null)
                tasks.get(url).join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        db = dbHelper.getWritableDatabase();
        dbHelper.resetProgress(db,url);
        // The new task reads the zeroed row, so it fetches the length again and writes from offset
        // 0.
        start(url);
    }
}
