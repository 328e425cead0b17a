package com.talbenor.deal.bean.home;

import com.talbenor.deal.base.BaseResponse;

/**
 * Response wrapper that adds an AffirmPickUpGoodsBean payload to the BaseResponse fields. The
 * payload is null until set.
 */
public class AffirmPickUpGoodsDataBean extends BaseResponse {

    private AffirmPickUpGoodsBean data;

    public AffirmPickUpGoodsBean getData() {
        return data;
    }

    public void setData(AffirmPickUpGoodsBean data) {
        this.data = data;
    }
}
