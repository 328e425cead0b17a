package com.talbenor.deal.bean.commodity;

import com.talbenor.deal.base.BaseResponse;

/**
 * Response wrapper that adds a TransferListBean payload to the BaseResponse fields. The payload is
 * null until set.
 */
public class TransferDataBean extends BaseResponse {

    private TransferListBean data;

    public TransferListBean getData() {
        return data;
    }

    public void setData(TransferListBean data) {
        this.data = data;
    }
}
