/*
 * Response wrapper that adds a NoticesBean payload to BaseResponse. The payload is null until set,
 * and both classes are Serializable.
 */
package com.talbenor.deal.bean.home;

import com.talbenor.deal.base.BaseResponse;

import java.io.Serializable;

public class NoticesListBean extends BaseResponse implements Serializable{

    private NoticesBean data;

    public NoticesBean getData() {
        return data;
    }

    public void setData(NoticesBean data) {
        this.data = data;
    }
}
