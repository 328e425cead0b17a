/*
 * Holds a software update notice: download path, whether the update is forced, update notes and
 * version number. All four are plain strings, with no parsing and no checks.
 */
package com.talbenor.deal.bean.home;

/**
 * 软件更新的bean对象
 */

public class VersionUpdateBean {
    /**
     * 下载路径
     */
    private String downUrl;
    /**
     * 是否强制更新
     */
    private String forcibly;
    /**
     * 更新内容
     */
    private String imprint;
    /**
     * 版本号
     */
    private String number;

    public String getDownUrl() {
        return downUrl;
    }

    /**
     * forcibly is a string, not a boolean, so callers must compare its text to decide whether an
     * update is forced; it is null when unset.
     */
    public String getForcibly() {
        return forcibly;
    }

    public String getImprint() {
        return imprint;
    }

    public String getNumber() {
        return number;
    }

    public void setDownUrl(String downUrl) {
        this.downUrl = downUrl;
    }

    public void setForcibly(String forcibly) {
        this.forcibly = forcibly;
    }


    public void setImprint(String imprint) {
        this.imprint = imprint;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
