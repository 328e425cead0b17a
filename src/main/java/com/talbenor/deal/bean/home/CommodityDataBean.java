/*
 * One product in a product list, with ids, names, image links, price and issue figures, and a
 * status, all held as strings. It can be built empty and filled through setters, or built in one
 * step with the eleven-argument constructor. CommodityDataListBean holds a list of these.
 */
package com.talbenor.deal.bean.home;

import java.io.Serializable;

/**
 * 产品列表
 */
public class CommodityDataBean implements Serializable{
    /**
     * The price and issue figures are strings, so any arithmetic on them needs parsing first.
     * Unset fields are null.
     */
    private String symbolid;        //产品id
    private String symbolcode;      //产品code
    private String symbolname;      //产品名称
    private String symbolfullname;  //卖点

    private String symbolimgurl;        //产品详情图片
    private String symbolimgthumburl;   //列表图片
    private String newprice;            //最新价格
    private String issuenum;            //发行量
    private String issuename;           //发行人
    private String issueprice;          //发行价

    /**
     * status is kept as raw text. Nothing in this class limits its values.
     */
    private String status;              //申购状态

    /**
     * Leaves every field null until the setters fill them.
     */
    public CommodityDataBean() {
    }

    /**
     * Parameter order differs from field declaration order. status, issuenum, issuename and
     * issueprice come before newprice, and the two image links come last. A positional call must
     * follow this signature, not the field list. All eleven parameters are Strings, so the
     * compiler cannot catch two swapped arguments.
     */
    public CommodityDataBean(String symbolid, String symbolcode, String symbolname, String symbolfullname, String status, String issuenum, String issuename, String issueprice, String newprice, String symbolimgurl, String symbolimgthumburl) {
        this.symbolid = symbolid;
        this.symbolcode = symbolcode;
        this.symbolname = symbolname;
        this.symbolfullname = symbolfullname;

        this.status = status;
        this.issuenum = issuenum;
        this.issuename = issuename;
        this.issueprice = issueprice;

        this.newprice = newprice;
        this.symbolimgurl = symbolimgurl;
        this.symbolimgthumburl = symbolimgthumburl;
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
}
