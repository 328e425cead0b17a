/*
 * Wraps one PickUpGoodsRecordListBean as the data of a BaseResponse; getData stays null until
 * setData is called.
 */
package com.talbenor.deal.bean.personage;

import com.talbenor.deal.base.BaseResponse;

/**
 * 含有data数据的实体类
 */

public class PickUpGoodsRecordDataBean  extends BaseResponse {
    private PickUpGoodsRecordListBean data;

    public PickUpGoodsRecordListBean getData() {
        return data;
    }

    public void setData(PickUpGoodsRecordListBean data) {
        this.data = data;
    }
}
