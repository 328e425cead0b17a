/*
 * Holds one record's mobile number, creation time, type and status, all as raw strings with no
 * parsing or checking, so callers must interpret the time, type and status text themselves.
 */
package com.talbenor.deal.bean.personage;

/**
 * 介绍记录
 */
public class IntroduceRecordBean {
    private String mobile;
    private String createTime;
    private String type;
    private String status;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
