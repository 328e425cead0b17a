/*
 * Wraps one IntroduceRecordListBean as the data of a BaseResponse; getData returns null until
 * setData has run.
 */
package com.talbenor.deal.bean.personage;

import com.talbenor.deal.base.BaseResponse;

/**
 * 含有data数据的实体类
 */

public class IntroduceRecordDataBean extends BaseResponse {
    private IntroduceRecordListBean data;

    public IntroduceRecordListBean getData() {
        return data;
    }

    public void setData(IntroduceRecordListBean data) {
        this.data = data;
    }
}
