/*
 * Carries pick-up goods details for one symbol as thirteen text fields behind plain getters and
 * setters. Its fields match those of DirectionalTransferBean plus two image URL fields, yet the
 * two classes share no type, so data must be copied field by field to move between them.
 * PickUpGoodsInfoDataBean wraps one instance as its data payload. No accessor validates or
 * converts, and any field not set stays null.
 */
package com.talbenor.deal.bean.home;

/**
 * 描述：提货信息
 */

public class PickUpGoodsInfoBean {

    private String issuename;
    private String issuenum;
    /**
     * Numeric-looking values such as price, issue number and remainder are kept as String; callers
     * parse them and must cope with null or non-numeric text.
     */
    private String issueprice;
    private String remainder;
    private String status;
    private String symbolcode;
    private String symboldesc;
    private String symbolfullname;
    private String symbolid;
    /**
     * Thumbnail and full image URLs are separate fields with no fallback between them: if one is
     * null its getter returns null even when the other is set.
     */
    private String symbolimgthumburl;
    private String symbolimgurl;
    private String symbolname;
    private String unit;

    public String getIssuename() {
        return issuename;
    }

    public String getIssuenum() {
        return issuenum;
    }

    public String getIssueprice() {
        return issueprice;
    }

    public String getRemainder() {
        return remainder;
    }

    public String getStatus() {
        return status;
    }

    public String getSymbolcode() {
        return symbolcode;
    }

    public String getSymboldesc() {
        return symboldesc;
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

    public String getUnit() {
        return unit;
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

    public void setRemainder(String remainder) {
        this.remainder = remainder;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSymbolcode(String symbolcode) {
        this.symbolcode = symbolcode;
    }

    public void setSymboldesc(String symboldesc) {
        this.symboldesc = symboldesc;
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

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
