/*
 * Holds the fields of a web payment as strings: request address, scene, trade number, total
 * amount, subject, remark, callback address, pay type and shop number. It has only the implicit
 * no-argument constructor, so it is filled field by field through the setters. It is Serializable
 * so it can be passed as a whole.
 */
package com.talbenor.deal.bean.personage;

import java.io.Serializable;

public class WebPayBean implements Serializable {

    /**
     * requestUrl and callbackUrl are stored as given; nothing here checks their format.
     */
    private String requestUrl; //请求地址
    private String paySecene;
    private String outTradeNo;
    /**
     * Kept as a string, so the amount reaches callers exactly as received, with no number
     * conversion or rounding.
     */
    private String totalAmount;
    private String subject; //内容
    private String remark;
    private String callbackUrl; //成功回调的地址
    private String payType;
    private String shopNo;

    public String getCallbackUrl() {
        return callbackUrl;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public String getPaySecene() {
        return paySecene;
    }

    public String getPayType() {
        return payType;
    }

    public String getRemark() {
        return remark;
    }

    public String getRequestUrl() {
        return requestUrl;
    }

    public String getShopNo() {
        return shopNo;
    }

    public String getSubject() {
        return subject;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setCallbackUrl(String callbackUrl) {
        this.callbackUrl = callbackUrl;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public void setPaySecene(String paySecene) {
        this.paySecene = paySecene;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRequestUrl(String requestUrl) {
        this.requestUrl = requestUrl;
    }

    public void setShopNo(String shopNo) {
        this.shopNo = shopNo;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }
}
