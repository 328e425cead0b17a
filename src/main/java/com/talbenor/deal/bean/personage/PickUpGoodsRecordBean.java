/*
 * Holds one pick-up record: commit date, invoice fields, product ID, name and sub-name, total
 * count, property names and status. Every field is text, so times, totals and counts must be
 * parsed before any comparison or arithmetic. Accessors only read and replace values, with nothing
 * linking fields.
 */
package com.talbenor.deal.bean.personage;

/**
 * 有更多数据的实体类
 */

public class PickUpGoodsRecordBean {
    /**
     * 提货时间
     */
    private String commitDate;
    /**
     * invoiceID has no description; it is stored as text and is not tied to invoiceNum.
     */
    private String invoiceID;
    /**
     *提货总资金
     */
    private String invoiceNum;
    /**
     * 产品ID
     */
    private String productID;
    /**
     * 产品名称
     */
    private String productName;
    /**
     * 子合约名称
     */
    private String productSubName;
    /**
     * 提货总重量
     */
    private String productTotalCount;
    /**
     * 账户所属的市场名称
     */
    private String propertyName;
    /**
     * 品种名称
     */
    private String propertyTypeName;
    /**
     * 提货状态
     */
    private String status;

    public String getCommitDate() {
        return commitDate;
    }

    public String getInvoiceID() {
        return invoiceID;
    }

    /**
     * invoiceNum is text, so summing it across records means parsing each value; null means it was
     * never set.
     */
    public String getInvoiceNum() {
        return invoiceNum;
    }

    public String getProductID() {
        return productID;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductSubName() {
        return productSubName;
    }

    /**
     * productTotalCount is text as well, so "2" and "10" sort wrongly as strings unless parsed
     * first.
     */
    public String getProductTotalCount() {
        return productTotalCount;
    }

    public String getPropertyName() {
        return propertyName;
    }

    public String getPropertyTypeName() {
        return propertyTypeName;
    }

    /**
     * Free text; no set of allowed status values is enforced here.
     */
    public String getStatus() {
        return status;
    }

    public void setCommitDate(String commitDate) {
        this.commitDate = commitDate;
    }

    public void setInvoiceID(String invoiceID) {
        this.invoiceID = invoiceID;
    }

    public void setInvoiceNum(String invoiceNum) {
        this.invoiceNum = invoiceNum;
    }

    public void setProductID(String productID) {
        this.productID = productID;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductSubName(String productSubName) {
        this.productSubName = productSubName;
    }

    public void setProductTotalCount(String productTotalCount) {
        this.productTotalCount = productTotalCount;
    }

    public void setPropertyName(String propertyName) {
        this.propertyName = propertyName;
    }

    public void setPropertyTypeName(String propertyTypeName) {
        this.propertyTypeName = propertyTypeName;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
