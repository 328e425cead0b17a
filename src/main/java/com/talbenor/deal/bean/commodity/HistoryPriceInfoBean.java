/*
 * Response wrapper that adds a HistoryPriceDataBean payload to the BaseResponse fields. The
 * payload is null until set.
 */
package com.talbenor.deal.bean.commodity;

import com.talbenor.deal.base.BaseResponse;

public class HistoryPriceInfoBean extends BaseResponse {
    private HistoryPriceDataBean data;

    public HistoryPriceDataBean getData() {
        return data;
    }

    public void setData(HistoryPriceDataBean data) {
        this.data = data;
    }
}
