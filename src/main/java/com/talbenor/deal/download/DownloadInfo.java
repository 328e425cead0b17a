/*
 * Holds the state of one download and is shared by the manager, the database helper and the task
 * thread. The manager sets stopped from its own thread, and the task reads it after each buffer it
 * writes.
 */
package com.talbenor.deal.download;

/**
 * 下载信息
 */

public class DownloadInfo {

    private boolean stopped = false;    // 是否停止下载
    private boolean running = false;
    private String fileName;       // 文件名称
    private String url;            // 下载地址
    /**
     * Total size in bytes; zero until the task reads it from the server.
     */
    private int length;            // 文件大小
    /**
     * Byte offset where a resumed download goes on; the task copies its running count here after
     * every buffer.
     */
    private int finished;          // 已下载大小

    public DownloadInfo() {
    }

    public DownloadInfo(String name, String url) {
        this.fileName = name;
        this.url = url;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setStopped(boolean stopped) {
        this.stopped = stopped;
    }

    public int getFinished() {
        return finished;
    }

    public void setFinished(int finished) {
        this.finished = finished;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setRunning(boolean running) {
        this.running = running;
    }

    public String getFileName() {
        return fileName;
    }

    public String getUrl() {
        return url;
    }

    public boolean isStopped() {
        return stopped;
    }
}
