/*
 * A thread that downloads one url into a file in the manager's save directory, resuming from the
 * stored finished offset. run first asks the server for the size with a plain GET. It then sends a
 * second GET with a Range header that starts at finished and writes each 4096-byte read at the
 * matching file position, sending progress through a Handler. Copying ends when the shared info's
 * stopped flag is set or the stream ends; either way the info is written back to the database. An
 * exception is only printed, and the row keeps its last saved values.
 */
package com.talbenor.deal.download;

import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Message;

import com.talbenor.deal.callback.ScrollCallback;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadTask extends Thread {
    private DownloadInfo info;          // 下载信息对象
    private DownloadDbHelper dbHelper;  // 数据库工具类对象
    private SQLiteDatabase db;          // 数据库
    /**
     * Running byte count; it starts at the stored finished value and is copied into info after
     * each write.
     */
    private int downloaded = 0;

    private ScrollCallback listener;

    /**
     * Static, so all tasks share it; it holds the target file of whichever task ran run last.
     */
    public static File cacheDir;

    public DownloadTask(DownloadInfo info, DownloadDbHelper dbHelper, ScrollCallback listener) {
        this.info = info;
        this.dbHelper = dbHelper;
        // This handle is replaced by a writable one before every update in run.
        db = dbHelper.getReadableDatabase();
        this.listener=listener;
        info.setRunning(true);
    }

    /**
     * The no-arg Handler binds to the looper of the thread that builds the task, so onProgress
     * runs there and not on the download thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // 291 is the code sendProgress uses; arg1 carries the total length and arg2 the
                // bytes finished.
                case (291):
                    if(listener!=null){
                        listener.onProgress(msg.arg1,msg.arg2);
                    }
                    break;
            }
        }
    };

    @Override
    public void run() {
        // 获取文件大小
        fetchLength();
        RandomAccessFile raf = null;
        HttpURLConnection conn = null;
        try {
            URL url = new URL(info.getUrl());
            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("GET");
            conn.setConnectTimeout(3 * 1000);
            int start = info.getFinished();
            // 设置服务器响应的下载范围
            conn.setRequestProperty("Range", "bytes=" + start + "-" + info.getLength());
            cacheDir=new File(DownloadManager.saveDir,info.getFileName());
            // A fresh download has start 0 and still goes on to the request. Example: 5000 of 5000
            // bytes sends one progress message and returns, and finally still disconnects.
            if (start > 0 && start >= info.getLength()) {
                // 已下载完毕: 不再请求, 直接通知完成
                sendProgress();
                return;
            }
            // Mode rwd writes file content to storage on each write; seek lets a resume overwrite
            // from the stored offset.
            raf = new RandomAccessFile(new File(DownloadManager.saveDir, info.getFileName()),"rwd");
            raf.seek(start);
            downloaded += info.getFinished();
            // Only a 206 partial response is copied; any other code leaves the file and the row
            // untouched.
            if (conn.getResponseCode() == HttpURLConnection.HTTP_PARTIAL) {
                // 获取网络请求返回的资源
                InputStream is = conn.getInputStream();
                // 设定缓存区大小
                byte[] buffer = new byte[4096];
                // 实际读取字节数
                int len = 0;
                while ((len = is.read(buffer)) != -1) {
                    raf.write(buffer, 0, len);
                    downloaded += len;
                    info.setFinished(downloaded);
                    // 通知目前已经下载完成的数据长度
                    sendProgress();
                    // The flag is checked only after a read returns, so a stop takes effect one
                    // buffer later.
                    if (info.isStopped()) {
                        // 下载暂停 记录此次下载信息到数据库
                        info.setRunning(false);
                        db = dbHelper.getWritableDatabase(); // 其他调用可能已关闭共享的数据库
                        dbHelper.update(db, info);
                        db.close();
                        break;
                    }
                }
                // len is -1 only when the stream ended; after the break it holds the last positive
                // count, so this completion write does not run a second time.
                if(len==-1){
                    // 下载完成 记录此次下载信息到数据库
                    info.setRunning(false);
                    db = dbHelper.getWritableDatabase();
                    dbHelper.update(db, info);
                    db.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Also runs on the early return above, releasing the connection.
            if (conn != null)
                conn.disconnect();
            if (raf != null)
                try {
                    raf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
        }

    }

    /**
     * arg1 and arg2 are read when the message is built, so the listener sees the values from that
     * moment.
     */
    private void sendProgress() {
        Message msg=new Message();
        msg.what=291;
        msg.arg1=info.getLength();
        msg.arg2=info.getFinished();
        handler.sendMessage(msg);
    }

    /**
     * 获取下载文件大小
     */
    private void fetchLength() {
        HttpURLConnection conn = null;
        try {
            URL url = new URL(info.getUrl());
            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("GET");
            conn.setConnectTimeout(3 * 1000);
            // 判断是否响应成功
            int length = -1;
            // Only a 200 response gives a size; getContentLength returns -1 when the header is
            // missing, and the next check catches it.
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                length = conn.getContentLength();
            }

            if (length <= 0) {
                return;
            }
            // The save directory is made here, before run opens the RandomAccessFile in it.
            File dir = new File(DownloadManager.saveDir);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            info.setLength(length);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (conn != null)
                try {
                    conn.disconnect();
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }
    }
}
