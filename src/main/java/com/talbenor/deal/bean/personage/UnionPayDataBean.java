/*
 * Extends BaseResponse with a data field holding a UnionPayBean, which stays null until set.
 */
package com.talbenor.deal.bean.personage;

import com.talbenor.deal.base.BaseResponse;

public class UnionPayDataBean extends BaseResponse {
    private UnionPayBean data;

    public UnionPayBean getData() {
        return data;
    }

    public void setData(UnionPayBean data) {
        this.data = data;
    }
}
