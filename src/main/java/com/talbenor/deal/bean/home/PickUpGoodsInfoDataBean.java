/*
 * Response type that adds one PickUpGoodsInfoBean payload to BaseResponse; data stays null until
 * set.
 */
package com.talbenor.deal.bean.home;

import com.talbenor.deal.base.BaseResponse;

/**
 * 描述：根据id获取仓库详情Bean
 */

public class PickUpGoodsInfoDataBean extends BaseResponse {

    private PickUpGoodsInfoBean data;

    public PickUpGoodsInfoBean getData() {
        return data;
    }

    public void setData(PickUpGoodsInfoBean data) {
        this.data = data;
    }

}
