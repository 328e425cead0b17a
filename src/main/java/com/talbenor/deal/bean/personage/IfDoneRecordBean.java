/*
 * Holds one trade row of direction, quantity, price, time, type and symbol name, all kept as
 * strings with no parsing.
 */
package com.talbenor.deal.bean.personage;

/**
 * 有更多数据的实体类
 */

public class IfDoneRecordBean {
    /**
     * 买卖方向
     */
    private String direction;
    /**
     * 成交数量
     */
    private String ordercount;
    /**
     * 成交价格
     */
    private String orderprice;
    /**
     * 成交日期
     */
    private String ordertime;
    /**
     * 成交类型
     */
    private String ordertype;
    /**
     * 品种名称
     */
    private String symbolname;

    /**
     * direction is free text; no set of allowed values is checked here.
     */
    public String getDirection() {
        return direction;
    }

    /**
     * ordercount and orderprice are text, so a value such as count times price needs both parsed:
     * "3" and "10.5" give 31.5 only after conversion.
     */
    public String getOrdercount() {
        return ordercount;
    }

    public String getOrderprice() {
        return orderprice;
    }

    public String getOrdertime() {
        return ordertime;
    }

    public String getOrdertype() {
        return ordertype;
    }

    public String getSymbolname() {
        return symbolname;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public void setOrdercount(String ordercount) {
        this.ordercount = ordercount;
    }

    public void setOrderprice(String orderprice) {
        this.orderprice = orderprice;
    }

    public void setOrdertime(String ordertime) {
        this.ordertime = ordertime;
    }

    public void setOrdertype(String ordertype) {
        this.ordertype = ordertype;
    }

    public void setSymbolname(String symbolname) {
        this.symbolname = symbolname;
    }
}
