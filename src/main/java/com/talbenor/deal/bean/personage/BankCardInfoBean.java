/*
 * Carries one BankCardInfoDataBean as the data of a BaseResponse; getData returns the same object
 * that setData stored.
 */
package com.talbenor.deal.bean.personage;

import com.talbenor.deal.base.BaseResponse;

/**
 * 含有data数据的实体类
 */

public class BankCardInfoBean extends BaseResponse {
    private BankCardInfoDataBean data;

    public BankCardInfoDataBean getData() {
        return data;
    }

    public void setData(BankCardInfoDataBean data) {
        this.data = data;
    }
}
