/*
 * Wraps one CityListBean as the data of a BaseResponse; getData stays null until setData is
 * called.
 */
package com.talbenor.deal.bean.personage;

import com.talbenor.deal.base.BaseResponse;

/**
 * 含有data数据的实体类
 */

public class CityDataBean extends BaseResponse {
    private CityListBean data;

    public CityListBean getData() {
        return data;
    }

    public void setData(CityListBean data) {
        this.data = data;
    }
}
