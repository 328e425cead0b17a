/*
 * Wraps one FundRecordListBean as the data of a BaseResponse; getData is null until setData is
 * called.
 */
package com.talbenor.deal.bean.personage;

import com.talbenor.deal.base.BaseResponse;

/**
 * 含有data数据的实体类
 */

public class FundRecordDataBean extends BaseResponse {
    private FundRecordListBean data;

    public FundRecordListBean getData() {
        return data;
    }

    public void setData(FundRecordListBean data) {
        this.data = data;
    }
}
