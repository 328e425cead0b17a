/*
 * Wraps one PhotoCodeDataBean as the data of a BaseResponse; getData is null until setData is
 * called.
 */
package com.talbenor.deal.bean.personage;

import com.talbenor.deal.base.BaseResponse;

public class PhotoCodeBean  extends BaseResponse {
    private PhotoCodeDataBean data;

    public PhotoCodeDataBean getData() {
        return data;
    }

    public void setData(PhotoCodeDataBean data) {
        this.data = data;
    }
}
