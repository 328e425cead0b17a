/*
 * One row of the repertory list: available and held counts, market value, latest price, profit,
 * and symbol code and name, all as String with plain accessors. RepertoryListBean collects these
 * rows.
 */
package com.talbenor.deal.bean.home;

/**
 * 描述：仓库单条item数据封装对象
 */

public class RepertoryBean {

    /**
     * Counts and money values are text, so no arithmetic or rounding happens here; callers parse
     * them and must handle null, which is the value until a setter runs.
     */
    private String availCount;
    private String holdCount;
    private String marketvalue;
    private String newPrice;
    private String profit;
    private String symbolcode;
    private String symbolname;

    public String getAvailCount() {
        return availCount;
    }

    public String getHoldCount() {
        return holdCount;
    }

    public String getMarketvalue() {
        return marketvalue;
    }

    public String getNewPrice() {
        return newPrice;
    }

    public String getProfit() {
        return profit;
    }

    public String getSymbolcode() {
        return symbolcode;
    }

    public String getSymbolname() {
        return symbolname;
    }

    public void setAvailCount(String availCount) {
        this.availCount = availCount;
    }

    public void setHoldCount(String holdCount) {
        this.holdCount = holdCount;
    }

    public void setMarketvalue(String marketvalue) {
        this.marketvalue = marketvalue;
    }

    public void setNewPrice(String newPrice) {
        this.newPrice = newPrice;
    }

    public void setProfit(String profit) {
        this.profit = profit;
    }

    public void setSymbolcode(String symbolcode) {
        this.symbolcode = symbolcode;
    }

    public void setSymbolname(String symbolname) {
        this.symbolname = symbolname;
    }
}
