package com.talbenor.deal.bean.home;

import com.talbenor.deal.base.BaseResponse;

/**
 * Response wrapper that adds an EntryOrdersListBean payload to the BaseResponse fields. The
 * payload is null until set.
 */
public class EntryOrdersDataBean extends BaseResponse {
    private EntryOrdersListBean data;

    public EntryOrdersListBean getData() {
        return data;
    }

    public void setData(EntryOrdersListBean data) {
        this.data = data;
    }
}
