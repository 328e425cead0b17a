/*
 * Saves download progress in a SQLite table named file, one row per url, holding the file name,
 * the total length and the bytes finished. Each read or write method takes a database handle from
 * the caller and closes it before it returns. Callers must therefore get a fresh handle from
 * getReadableDatabase or getWritableDatabase before every call. Rows are found only by url.
 */
package com.talbenor.deal.download;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 该类为下载任务提供数据持久化支持
 * 实现方式: sqlite
 */

public class DownloadDbHelper extends SQLiteOpenHelper {

    /**
     * Table name used by every query and update; it must match the name in the create statement in
     * onCreate.
     */
    public static String tableName = "file";

    public DownloadDbHelper(Context context) {
        // Database version 1; raising it would call onUpgrade, which does nothing, so the schema
        // would stay as it is.
        super(context, "download.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The table has no key or unique constraint, so nothing here stops two rows from sharing a
        // url.
        db.execSQL("create table file(" +
                "fileName varchar," +
                "url varchar," +
                "length integer," +
                "finished integer)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * 1. 文件从未下载过, 执行insert
     */
    public void insert(SQLiteDatabase db, DownloadInfo info) {
        ContentValues values = new ContentValues();
        values.put("fileName", info.getFileName());
        values.put("url", info.getUrl());
        values.put("length", info.getLength());
        values.put("finished", info.getFinished());
        db.insert(tableName, null, values);
        db.close();
    }

    /**
     * Sets finished and length to zero for the url's rows, so the next task starts at byte 0 and
     * fetches the size again.
     */
    public void resetProgress(SQLiteDatabase db, String url) {
        ContentValues values = new ContentValues();
        values.put("finished", 0);
        values.put("length", 0);
        db.update(tableName, values, "url = ?", new String[]{url});
        db.close();
    }

    /**
     * 2. 根据url查询下载信息, 文件有可能下载过
     */
    public DownloadInfo queryByUrl(SQLiteDatabase db, String url) {
        // If several rows match, the loop keeps the last one; if none match, info comes back with
        // a null fileName and url and zero lengths.
        Cursor cursor = db.query(tableName, null, "url = ?", new String[]{url}, null, null, null, null);
        DownloadInfo info = new DownloadInfo();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String fileName = cursor.getString(cursor.getColumnIndex("fileName"));
                int length = cursor.getInt(cursor.getColumnIndex("length"));
                int finished = cursor.getInt(cursor.getColumnIndex("finished"));
                info.setStopped(false);
                info.setFileName(fileName);
                info.setUrl(url);
                info.setLength(length);
                info.setFinished(finished);
            }
            // The cursor and the caller's handle are closed only inside the null check.
            cursor.close();
            db.close();
        }
        return info;
    }

    /**
     * 3. 文件下载暂停或完毕时, 更新数据库记录
     */
    public void update(SQLiteDatabase db, DownloadInfo info) {
        ContentValues values = new ContentValues();
        values.put("fileName", info.getFileName());
        values.put("length", info.getLength());
        values.put("finished", info.getFinished());
        // Matches on the info's url, so a change to the url on the object is never written; a url
        // with no row updates nothing.
        db.update(tableName, values, "url = ?", new String[]{info.getUrl()});
        db.close();
    }

    public boolean exists(SQLiteDatabase db, DownloadInfo info){
        Cursor cursor = db.query(tableName, null, "url = ?", new String[]{info.getUrl()}, null, null, null, null);
        boolean exists = cursor.moveToNext(); // 表中无数据(数据库中没有url对应的记录)下移之后必为false，否则true
        cursor.close();
        db.close();
        return exists;
    }
}
