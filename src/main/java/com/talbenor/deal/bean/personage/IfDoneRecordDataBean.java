/*
 * Wraps one IfDoneRecordListBean as the data of a BaseResponse; getData returns null until setData
 * runs.
 */
package com.talbenor.deal.bean.personage;

import com.talbenor.deal.base.BaseResponse;

/**
 * 含有data数据的实体类
 */

public class IfDoneRecordDataBean  extends BaseResponse {
    private IfDoneRecordListBean data;

    public IfDoneRecordListBean getData() {
        return data;
    }

    public void setData(IfDoneRecordListBean data) {
        this.data = data;
    }
}
