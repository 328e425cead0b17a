/*
 * Response wrapper that extends BaseResponse with one page of subscription records in data, which
 * stays null until setData runs.
 */
package com.talbenor.deal.bean.personage;

import com.talbenor.deal.base.BaseResponse;

public class SubscriptionRecordDataBean extends BaseResponse {

    private SubscriptionRecordListBean data;

    public SubscriptionRecordListBean getData() {
        return data;
    }

    public void setData(SubscriptionRecordListBean data) {
        this.data = data;
    }
}
