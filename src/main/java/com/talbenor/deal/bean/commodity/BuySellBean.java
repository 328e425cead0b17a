/*
 * Holds one bid or ask entry as a plain mutable value. DynamicPriceDataBean keeps one list of
 * these for each side.
 */
package com.talbenor.deal.bean.commodity;

/**
 * 申买申卖的价格以及数量
 */
public class BuySellBean {
    /**
     * The count and price fields are strings, so callers must parse them before doing any
     * arithmetic. An unset string field stays null.
     */
    private String pendinggroupcount;   //委托组数
    private String pendingordercount;   //委托个数
    private String pendingorderprice;   //委托价格
    /**
     * Unlike the string fields above, number and state are ints and read as 0 when never set.
     */
    private int number;     //委托条数
    private int state;      //委托状态

    public int getNumber() {
        return number;
    }

    public String getPendinggroupcount() {
        return pendinggroupcount;
    }

    public String getPendingordercount() {
        return pendingordercount;
    }

    public String getPendingorderprice() {
        return pendingorderprice;
    }

    public int getState() {
        return state;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setPendinggroupcount(String pendinggroupcount) {
        this.pendinggroupcount = pendinggroupcount;
    }

    public void setPendingordercount(String pendingordercount) {
        this.pendingordercount = pendingordercount;
    }

    public void setPendingorderprice(String pendingorderprice) {
        this.pendingorderprice = pendingorderprice;
    }

    public void setState(int state) {
        this.state = state;
    }
}
