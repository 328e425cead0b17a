/*
 * Holds one subscription entry as text fields for source, share count, amount, time, symbol code
 * and name. Each field is set and read through plain accessors with no conversion or checks, so
 * every value keeps the form it arrived in.
 */
package com.talbenor.deal.bean.personage;

public class SubscriptionRecordBean {
    private String source;
    private String subscribecount;//认购股份
    /**
     * The amount is a string, so any numeric formatting or calculation is left to the caller.
     */
    private String subscribeprice;//认购金额（元）
    /**
     * The time is stored as text with no format enforced here, so sorting or comparing it as a
     * date needs parsing first.
     */
    private String subscribetime;
    private String symbolcode;
    private String symbolname;//股票名称


    public String getSource() {
        return source;
    }

    public String getSubscribecount() {
        return subscribecount;
    }

    public String getSubscribeprice() {
        return subscribeprice;
    }

    public String getSubscribetime() {
        return subscribetime;
    }

    public String getSymbolcode() {
        return symbolcode;
    }

    public String getSymbolname() {
        return symbolname;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setSubscribecount(String subscribecount) {
        this.subscribecount = subscribecount;
    }

    public void setSubscribeprice(String subscribeprice) {
        this.subscribeprice = subscribeprice;
    }

    public void setSubscribetime(String subscribetime) {
        this.subscribetime = subscribetime;
    }

    public void setSymbolcode(String symbolcode) {
        this.symbolcode = symbolcode;
    }

    public void setSymbolname(String symbolname) {
        this.symbolname = symbolname;
    }
}
