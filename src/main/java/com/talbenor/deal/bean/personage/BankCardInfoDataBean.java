/*
 * Holds a user's bank card record: holder name, card numbers, bank, branch, city and province,
 * reserved phone, the multi-account sign-up fields, a status and the usable balance. It implements
 * Serializable, so a whole record can be written out and read back through Java serialization, and
 * every field is a String or an int. Accessors only read and replace fields, with no validation.
 */
package com.talbenor.deal.bean.personage;

import java.io.Serializable;

/**
 * 用户银行卡的信息
 */

public class BankCardInfoDataBean implements Serializable {
    /**
     * 开户支行
     */
    private String bankBranch;
    /**
     * 银行卡号
     */
    private String bankCard;
    /**
     * 开户银行所在城市
     */
    private String bankCity;
    /**
     * 开户银行
     */
    private String bankName;
    /**
     * 银行卡号
     */
    private String bankNumber;
    /**
     * 开户人姓名
     */
    private String bankOfName;
    /**
     * 预留手机号码
     */
    private String bankPhone;
    /**
     * 开户银行所在省份
     */
    private String bankProvince;
    /**
     * 开户银行签约多账户返回ID
     */
    private String capitalaccountID;
    /**
     * 开户银行签约多账户返回标志位
     */
    private String signBank;
    /**
     * 状态
     */
    private int status;
    /**
     * 可用余额
     */
    private String usableMoney;

    public String getBankBranch() {
        return bankBranch;
    }

    public String getBankCard() {
        return bankCard;
    }

    public String getBankCity() {
        return bankCity;
    }

    public String getBankName() {
        return bankName;
    }

    /**
     * bankNumber is kept apart from bankCard even though both are described as the card number;
     * setting one leaves the other unchanged.
     */
    public String getBankNumber() {
        return bankNumber;
    }

    public String getBankOfName() {
        return bankOfName;
    }

    public String getBankPhone() {
        return bankPhone;
    }

    public String getBankProvince() {
        return bankProvince;
    }

    /**
     * capitalaccountID and signBank are independent strings; the bean does not check that one is
     * present when the other is.
     */
    public String getCapitalaccountID() {
        return capitalaccountID;
    }

    public String getSignBank() {
        return signBank;
    }

    /**
     * status is an int, so a record whose status was never set reads 0 rather than null.
     */
    public int getStatus() {
        return status;
    }

    /**
     * usableMoney is text, so parse it before comparing or adding amounts, and expect null when it
     * was never set.
     */
    public String getUsableMoney() {
        return usableMoney;
    }

    public void setBankBranch(String bankBranch) {
        this.bankBranch = bankBranch;
    }

    public void setBankCard(String bankCard) {
        this.bankCard = bankCard;
    }

    public void setBankCity(String bankCity) {
        this.bankCity = bankCity;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBankNumber(String bankNumber) {
        this.bankNumber = bankNumber;
    }

    public void setBankOfName(String bankOfName) {
        this.bankOfName = bankOfName;
    }

    public void setBankPhone(String bankPhone) {
        this.bankPhone = bankPhone;
    }

    public void setBankProvince(String bankProvince) {
        this.bankProvince = bankProvince;
    }

    public void setCapitalaccountID(String capitalaccountID) {
        this.capitalaccountID = capitalaccountID;
    }

    public void setSignBank(String signBank) {
        this.signBank = signBank;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUsableMoney(String usableMoney) {
        this.usableMoney = usableMoney;
    }
}
