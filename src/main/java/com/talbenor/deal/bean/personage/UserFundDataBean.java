/*
 * Pairs the common response fields of BaseResponse with one UserFundBean payload under data.
 */
package com.talbenor.deal.bean.personage;

import com.talbenor.deal.base.BaseResponse;

public class UserFundDataBean extends BaseResponse {
    private UserFundBean data;

    public UserFundBean getData() {
        return data;
    }

    public void setData(UserFundBean data) {
        this.data = data;
    }
}
