/*
 * Extends BaseResponse with a data field holding a UserInfoBean, which stays null until set.
 */
package com.talbenor.deal.bean.personage;

import com.talbenor.deal.base.BaseResponse;

public class UserBean extends BaseResponse {
    private UserInfoBean data;

    public UserInfoBean getData() {
        return data;
    }

    public void setData(UserInfoBean data) {
        this.data = data;
    }
}
