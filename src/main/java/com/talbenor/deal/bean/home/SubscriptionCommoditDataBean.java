/*
 * Wraps one SubscriptionCommoditBean as the data of a BaseResponse; getData returns null until
 * setData is called.
 */
package com.talbenor.deal.bean.home;

import com.talbenor.deal.base.BaseResponse;

public class SubscriptionCommoditDataBean extends BaseResponse {
    private SubscriptionCommoditBean data;

    public SubscriptionCommoditBean getData() {
        return data;
    }

    public void setData(SubscriptionCommoditBean data) {
        this.data = data;
    }
}
