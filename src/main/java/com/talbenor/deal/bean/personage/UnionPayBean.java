/*
 * Carries tranData and merSignMsg as plain strings. Implementing Serializable lets the whole bean
 * be passed wherever a Serializable value is accepted.
 */
package com.talbenor.deal.bean.personage;

import java.io.Serializable;

/**
 * 银联
 */

public class UnionPayBean implements Serializable{

    private String tranData;
    private String merSignMsg;

    public String getMerSignMsg() {
        return merSignMsg;
    }

    public String getTranData() {
        return tranData;
    }

    public void setMerSignMsg(String merSignMsg) {
        this.merSignMsg = merSignMsg;
    }

    public void setTranData(String tranData) {
        this.tranData = tranData;
    }
}
