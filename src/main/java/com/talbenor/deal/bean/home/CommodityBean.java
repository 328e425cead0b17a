/*
 * Response wrapper for a product list. It adds a CommodityDataListBean payload to BaseResponse and
 * is marked Serializable, as its payload types are.
 */
package com.talbenor.deal.bean.home;

import com.talbenor.deal.base.BaseResponse;

import java.io.Serializable;

/**
 * 产品列表信息
 */
public class CommodityBean extends BaseResponse implements Serializable {

    private CommodityDataListBean data;

    public CommodityDataListBean getData() {
        return data;
    }

    public void setData(CommodityDataListBean data) {
        this.data = data;
    }
}
