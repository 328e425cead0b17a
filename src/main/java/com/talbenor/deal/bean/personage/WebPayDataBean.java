/*
 * Pairs the common response fields of BaseResponse with one WebPayBean payload under data.
 */
package com.talbenor.deal.bean.personage;

import com.talbenor.deal.base.BaseResponse;

public class WebPayDataBean extends BaseResponse {
    private WebPayBean data;

    public WebPayBean getData() {
        return data;
    }

    public void setData(WebPayBean data) {
        this.data = data;
    }

}
