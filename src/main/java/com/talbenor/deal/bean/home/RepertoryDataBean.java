/*
 * Response type that adds a RepertoryListBean payload to BaseResponse; data is null until set.
 */
package com.talbenor.deal.bean.home;

import com.talbenor.deal.base.BaseResponse;

/**
 * 描述：仓库数据获取Bean
 */

public class RepertoryDataBean extends BaseResponse {

    private RepertoryListBean data;

    public RepertoryListBean getData() {
        return data;
    }

    public void setData(RepertoryListBean data) {
        this.data = data;
    }

}
