/*
 * Holds one item of a directional-transfer list as eleven text fields, each read and written
 * through a plain getter and setter pair. No method checks, trims or converts its value, and
 * nothing ties one field to another, so the bean carries whatever the caller or a deserializer
 * puts in. Fields left unset stay null, and every getter hands that null back unchanged.
 */
package com.talbenor.deal.bean.commodity;

/**
 * 描述：定向转让里面item数据封装的Bean
 */

public class DirectionalTransferBean {

    private String issuename;
    private String issuenum;
    /**
     * Price, issue number and remainder are stored as String, not numbers, so any arithmetic or
     * comparison needs parsing by the caller, which must handle null and non-numeric text.
     */
    private String issueprice;
    private String remainder;
    private String status;
    private String symbolcode;
    private String symboldesc;
    private String symbolfullname;
    private String symbolid;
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

    public String getSymbolname() {
        return symbolname;
    }

    public String getUnit() {
        return unit;
    }

    /**
     * Setters accept null without complaint and keep the given reference as is.
     */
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

    public void setSymbolname(String symbolname) {
        this.symbolname = symbolname;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
