/*
 * Holds the status code and message that every server reply shares; subclasses add their own typed
 * data field on top of these two.
 */
package com.talbenor.deal.base;

/**
 * 接口返回的公共部分: status 1 成功, 2 未登录
 */
public class BaseResponse {
    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
