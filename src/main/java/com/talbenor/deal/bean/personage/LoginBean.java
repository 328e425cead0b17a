/*
 * Adds a single string data field to the status and message inherited from BaseResponse; it stays
 * null until set.
 */
package com.talbenor.deal.bean.personage;

import com.talbenor.deal.base.BaseResponse;

/**
 * 登录: data 为用户id
 */
public class LoginBean extends BaseResponse {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
