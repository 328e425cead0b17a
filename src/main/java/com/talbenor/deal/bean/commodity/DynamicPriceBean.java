/*
 * Response wrapper for price movement data that adds one DynamicPriceDataBean payload to the
 * BaseResponse fields.
 */
package com.talbenor.deal.bean.commodity;

import com.talbenor.deal.base.BaseResponse;

/**
 * 价格动态
 */
public class DynamicPriceBean extends BaseResponse {

    private DynamicPriceDataBean data;

    public DynamicPriceDataBean getData() {
        return data;
    }

    public void setData(DynamicPriceDataBean data) {
        this.data = data;
    }
}
