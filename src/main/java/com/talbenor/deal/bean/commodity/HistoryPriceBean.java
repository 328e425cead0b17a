/*
 * One entry of historical price data, with open, high, low and end prices, totals and change
 * figures. HistoryPriceDataBean holds a list of these.
 */
package com.talbenor.deal.bean.commodity;

/**
 * 历史价格
 */
public class HistoryPriceBean {
    /**
     * All price, amount and change fields are floats, so they hold approximate values and read as
     * 0 when unset. Only day and x are strings, and they default to null.
     */
    private float dayMax;               //当日最高
    private float totalAmount;          //总金额
    private float dayEnd;               //收盘价
    private String day;                 //日期
    private float dayStart;             //开盘价
    private String x;                   //X轴日期
    private float dayMin;               //当日最低
    /**
     * totalCount is the only integral field and reads as 0 when the source leaves it out.
     */
    private int totalCount;             //总数量
    private float dayRisenPercent;      //涨幅
    /**
     * dayRisenPrice is a float here, while DynamicPriceDataBean keeps the same-named value as a
     * string. Code moving values between the two must convert them.
     */
    private float dayRisenPrice;        //涨跌

    public String getDay() {
        return day;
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

    public float getDayRisenPrice() {
        return dayRisenPrice;
    }

    public float getDayStart() {
        return dayStart;
    }

    public float getTotalAmount() {
        return totalAmount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public String getX() {
        return x;
    }

    public void setDay(String day) {
        this.day = day;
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

    public void setDayRisenPrice(float dayRisenPrice) {
        this.dayRisenPrice = dayRisenPrice;
    }

    public void setDayStart(float dayStart) {
        this.dayStart = dayStart;
    }

    public void setTotalAmount(float totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setX(String x) {
        this.x = x;
    }
}
