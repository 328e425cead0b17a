/*
 * Holds one subscription offering for a commodity issue: issue name, price and totals, the buy
 * window, the order and customer limits, the symbol fields and images, and a status. Fields are
 * only stored: each getter returns the field as it is, and each setter replaces it with no
 * validation and no link to any other field. Most amounts, prices and times are kept as text.
 * cansubcount and customersbuymaxnum are ints, so they read 0 rather than null when never set.
 */
package com.talbenor.deal.bean.home;

/**
 * 认购大宗商品的data数据
 */

public class SubscriptionCommoditBean {
    /**
     * Kept as text like the other amounts, so callers must parse it before any arithmetic; it is
     * null until set.
     */
    private String balance;
    /**
     * 申购结束日期
     */
    private String buyendtime;
    /**
     * 申购开始日期
     */
    private String buystarttime;
    /**
     * 该账号还可认购的数量
     */
    private int cansubcount;
    /**
     * Creation time as text with no enforced format, so comparing it with buystarttime or
     * buyendtime means parsing it first.
     */
    private String createtime;
    /**
     * 客户申购限制最大数量
     */
    private int customersbuymaxnum;
    /**
     * 备注
     */
    private String issuedesc;
    /**
     * Stored as given; nothing ties issuename to the symbol fields below.
     */
    private String issuename;
    /**
     * 发行总数量
     */
    private String issuenum;

    /**
     * 发行价格
     */
    private String issueprice;
    /**
     * Kept apart from issueprice; nothing here keeps the two prices consistent.
     */
    private String newprice;
    /**
     * 剩余可申购量
     */
    private String remainder;
    /**
     * singlemaxnum and singleminnum are both text, unlike the int customersbuymaxnum; the bean
     * never checks that singleminnum stays at or below singlemaxnum, so both must be parsed before
     * comparing.
     */
    private String singlemaxnum;
    private String singleminnum;
    /**
     * Free text; no set of allowed status values is enforced here.
     */
    private String status;
    /**
     * symbolcode, symbolfullname, symbolid and symbolname are independent strings, and setting one
     * never updates the others.
     */
    private String symbolcode;
    private String symbolfullname;
    private String symbolid;
    /**
     * The thumbnail and full image paths are kept separately, and neither is derived from the
     * other.
     */
    private String symbolimgthumburl;
    private String symbolimgurl;
    private String symbolname;
    /**
     * Separate from the buy window; nothing orders tradestarttime relative to buyendtime.
     */
    private String tradestarttime;
    /**
     * Stored beside the quantity fields as text but never applied to them.
     */
    private String unit;

    public String getBalance() {
        return balance;
    }

    public String getBuyendtime() {
        return buyendtime;
    }

    public String getBuystarttime() {
        return buystarttime;
    }

    /**
     * Returns 0 when never set, because int fields default to zero, so a 0 cannot tell "none left"
     * from "no value".
     */
    public int getCansubcount() {
        return cansubcount;
    }

    public String getCreatetime() {
        return createtime;
    }

    /**
     * Reads 0 when unset, like cansubcount, so an explicit zero limit looks the same as a missing
     * one.
     */
    public int getCustomersbuymaxnum() {
        return customersbuymaxnum;
    }

    public String getIssuedesc() {
        return issuedesc;
    }

    public String getIssuename() {
        return issuename;
    }

    public String getIssuenum() {
        return issuenum;
    }

    public String getIssueprice() {
        return issueprice;
    }

    public String getNewprice() {
        return newprice;
    }

    public String getRemainder() {
        return remainder;
    }

    public String getSinglemaxnum() {
        return singlemaxnum;
    }

    public String getSingleminnum() {
        return singleminnum;
    }

    public String getStatus() {
        return status;
    }

    public String getSymbolcode() {
        return symbolcode;
    }

    public String getSymbolfullname() {
        return symbolfullname;
    }

    public String getSymbolid() {
        return symbolid;
    }

    public String getSymbolimgthumburl() {
        return symbolimgthumburl;
    }

    public String getSymbolimgurl() {
        return symbolimgurl;
    }

    public String getSymbolname() {
        return symbolname;
    }

    public String getTradestarttime() {
        return tradestarttime;
    }

    public String getUnit() {
        return unit;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setBuyendtime(String buyendtime) {
        this.buyendtime = buyendtime;
    }

    public void setBuystarttime(String buystarttime) {
        this.buystarttime = buystarttime;
    }

    /**
     * Accepts any int, including negatives, with no check against customersbuymaxnum or remainder.
     */
    public void setCansubcount(int cansubcount) {
        this.cansubcount = cansubcount;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setCustomersbuymaxnum(int customersbuymaxnum) {
        this.customersbuymaxnum = customersbuymaxnum;
    }

    public void setIssuedesc(String issuedesc) {
        this.issuedesc = issuedesc;
    }

    public void setIssuename(String issuename) {
        this.issuename = issuename;
    }

    public void setIssuenum(String issuenum) {
        this.issuenum = issuenum;
    }

    public void setIssueprice(String issueprice) {
        this.issueprice = issueprice;
    }

    public void setNewprice(String newprice) {
        this.newprice = newprice;
    }

    public void setRemainder(String remainder) {
        this.remainder = remainder;
    }

    public void setSinglemaxnum(String singlemaxnum) {
        this.singlemaxnum = singlemaxnum;
    }

    public void setSingleminnum(String singleminnum) {
        this.singleminnum = singleminnum;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSymbolcode(String symbolcode) {
        this.symbolcode = symbolcode;
    }

    public void setSymbolfullname(String symbolfullname) {
        this.symbolfullname = symbolfullname;
    }

    public void setSymbolid(String symbolid) {
        this.symbolid = symbolid;
    }

    public void setSymbolimgthumburl(String symbolimgthumburl) {
        this.symbolimgthumburl = symbolimgthumburl;
    }

    public void setSymbolimgurl(String symbolimgurl) {
        this.symbolimgurl = symbolimgurl;
    }

    public void setSymbolname(String symbolname) {
        this.symbolname = symbolname;
    }

    public void setTradestarttime(String tradestarttime) {
        this.tradestarttime = tradestarttime;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
