/*
 * Response wrapper that extends BaseResponse with one page of shipping-space records in data,
 * which stays null until setData runs.
 */
package com.talbenor.deal.bean.personage;

import com.talbenor.deal.base.BaseResponse;

public class ShippingSpaceRecordDataBean extends BaseResponse {

    private ShippingSpaceRecordListBean data;

    public ShippingSpaceRecordListBean getData() {
        return data;
    }

    public void setData(ShippingSpaceRecordListBean data) {
        this.data = data;
    }
}
