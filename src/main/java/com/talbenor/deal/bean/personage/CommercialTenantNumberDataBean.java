/*
 * Wraps one CommercialTenantNumberBean as the data of a BaseResponse through a plain getter and
 * setter; data is null until set.
 */
package com.talbenor.deal.bean.personage;

import com.talbenor.deal.base.BaseResponse;

/**
 * 含有data数据的实体类
 */

public class CommercialTenantNumberDataBean extends BaseResponse {
    private CommercialTenantNumberBean data;

    public CommercialTenantNumberBean getData() {
        return data;
    }

    public void setData(CommercialTenantNumberBean data) {
        this.data = data;
    }
}
