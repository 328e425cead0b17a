/*
 * Payload of DynamicPriceBean: a snapshot of the latest price, the day's open, high, low and end
 * values, change figures, limit prices, a holding count, and the buy and sell groups of
 * BuySellBean entries. The getters hand back the stored lists themselves, so edits made through
 * them change this object.
 */
package com.talbenor.deal.bean.commodity;

import java.util.ArrayList;

/**
 * 价格动态的数据列表
 */
public class DynamicPriceDataBean {
    /**
     * Price-like values are split across two types. newprice, the limit prices and dayRisenPrice
     * are strings that callers must parse. The day open, high, low, end and percent change are
     * floats that read as 0 when absent.
     */
    private String newprice;            //最新价格
    private String tradeLimitUp;        //涨停
    /**
     * Both group lists stay null when never set, so code that loops over sellGroup or buyGroup
     * must check for null first.
     */
    private ArrayList<BuySellBean> sellGroup;    //申卖的数量
    /**
     * availHoldCount is a string like the other counts here and is null until set.
     */
    private String availHoldCount;
    private float dayStart;             //开盘价格
    private ArrayList<BuySellBean> buyGroup;     //申买的数量
    private String tradeLimitDown;      //跌停
    private float dayMin;
    private float dayMax;               //最高价格
    private float dayRisenPercent;      //涨跌幅
    private float dayEnd;
    private String dayRisenPrice;       //涨跌额

    public String getAvailHoldCount() {
        return availHoldCount;
    }

    /**
     * Returns the list held by this object, not a copy.
     */
    public ArrayList<BuySellBean> getBuyGroup() {
        return buyGroup;
    }

    public float getDayEnd() {
        return dayEnd;
    }

    public float getDayMax() {
        return dayMax;
    }

    public float getDayMin() {
        return dayMin;
    }

    public float getDayRisenPercent() {
        return dayRisenPercent;
    }

    public String getDayRisenPrice() {
        return dayRisenPrice;
    }

    public float getDayStart() {
        return dayStart;
    }

    public String getNewprice() {
        return newprice;
    }

    public ArrayList<BuySellBean> getSellGroup() {
        return sellGroup;
    }

    public String getTradeLimitDown() {
        return tradeLimitDown;
    }

    public String getTradeLimitUp() {
        return tradeLimitUp;
    }

    public void setAvailHoldCount(String availHoldCount) {
        this.availHoldCount = availHoldCount;
    }

    public void setBuyGroup(ArrayList<BuySellBean> buyGroup) {
        this.buyGroup = buyGroup;
    }

    public void setDayEnd(float dayEnd) {
        this.dayEnd = dayEnd;
    }

    public void setDayMax(float dayMax) {
        this.dayMax = dayMax;
    }

    public void setDayMin(float dayMin) {
        this.dayMin = dayMin;
    }

    public void setDayRisenPercent(float dayRisenPercent) {
        this.dayRisenPercent = dayRisenPercent;
    }

    public void setDayRisenPrice(String dayRisenPrice) {
        this.dayRisenPrice = dayRisenPrice;
    }

    public void setDayStart(float dayStart) {
        this.dayStart = dayStart;
    }

    public void setNewprice(String newprice) {
        this.newprice = newprice;
    }

    public void setSellGroup(ArrayList<BuySellBean> sellGroup) {
        this.sellGroup = sellGroup;
    }

    public void setTradeLimitDown(String tradeLimitDown) {
        this.tradeLimitDown = tradeLimitDown;
    }

    public void setTradeLimitUp(String tradeLimitUp) {
        this.tradeLimitUp = tradeLimitUp;
    }
}
