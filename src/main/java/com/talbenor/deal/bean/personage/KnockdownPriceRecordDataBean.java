/*
 * Wraps one KnockdownPriceRecordListBean as the data of a BaseResponse; getData is null until
 * setData is called.
 */
package com.talbenor.deal.bean.personage;

import com.talbenor.deal.base.BaseResponse;

/**
 * 含有data数据的实体类
 */

public class KnockdownPriceRecordDataBean  extends BaseResponse {
    private KnockdownPriceRecordListBean data;

    public KnockdownPriceRecordListBean getData() {
        return data;
    }

    public void setData(KnockdownPriceRecordListBean data) {
        this.data = data;
    }
}
