/*
 * One entrustment record: order id, time, state, a sub count, and the symbol's id, code and name,
 * all kept as strings. EntryOrdersListBean holds a list of these.
 */
package com.talbenor.deal.bean.home;

/**
 * 委托信息实体类
 */
public class EntryOrdersBean {

    private String symbolcode;
    /**
     * pendingordertime is text, so sorting by it follows time order only if the stored format
     * happens to sort that way.
     */
    private String pendingordertime;
    private String state;
    private String pendingorderid;
    /**
     * subcount is a string, so callers must parse it before using it as a number. Every unset
     * field is null.
     */
    private String subcount;
    private String symbolname;
    private String symbolid;


    public String getPendingorderid() {
        return pendingorderid;
    }

    public String getPendingordertime() {
        return pendingordertime;
    }

    public String getState() {
        return state;
    }

    public String getSubcount() {
        return subcount;
    }

    public String getSymbolcode() {
        return symbolcode;
    }

    public String getSymbolid() {
        return symbolid;
    }

    public String getSymbolname() {
        return symbolname;
    }

    public void setPendingorderid(String pendingorderid) {
        this.pendingorderid = pendingorderid;
    }

    public void setPendingordertime(String pendingordertime) {
        this.pendingordertime = pendingordertime;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setSubcount(String subcount) {
        this.subcount = subcount;
    }

    public void setSymbolcode(String symbolcode) {
        this.symbolcode = symbolcode;
    }

    public void setSymbolid(String symbolid) {
        this.symbolid = symbolid;
    }

    public void setSymbolname(String symbolname) {
        this.symbolname = symbolname;
    }
}
