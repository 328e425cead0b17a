/*
 * Wraps one VersionUpdateBean as the data of a BaseResponse; getData is null until setData has
 * run.
 */
package com.talbenor.deal.bean.home;

import com.talbenor.deal.base.BaseResponse;

/**
 * 软件更新的bean对象
 */

public class VersionUpdateDataBean extends BaseResponse {
    private VersionUpdateBean data;

    public VersionUpdateBean getData() {
        return data;
    }

    public void setData(VersionUpdateBean data) {
        this.data = data;
    }
}
