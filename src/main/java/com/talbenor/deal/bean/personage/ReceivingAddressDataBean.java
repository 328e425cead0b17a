/*
 * Wraps one ReceivingAddressListBean as the data of a BaseResponse; getData is null until setData
 * has run.
 */
package com.talbenor.deal.bean.personage;

import com.talbenor.deal.base.BaseResponse;

/**
 * 收货地址列表含data数据的实体类
 */

public class ReceivingAddressDataBean extends BaseResponse {
    private ReceivingAddressListBean data;

    public ReceivingAddressListBean getData() {
        return data;
    }

    public void setData(ReceivingAddressListBean data) {
        this.data = data;
    }
}
