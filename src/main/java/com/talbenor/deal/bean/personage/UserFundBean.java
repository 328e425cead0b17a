/*
 * Holds one user's fund snapshot as a plain bean: an id, mobile number, real name and the money
 * and point figures, all kept as strings exactly as received. UserFundDataBean carries one of
 * these under its data field. fastjson, as used by JsonUtil, can fill it through the no-argument
 * constructor and the setters.
 */
package com.talbenor.deal.bean.personage;

public class UserFundBean {

    /**
     * Starts at 1 rather than 0, so an instance made with the no-argument constructor keeps 1 when
     * the parsed JSON has no id.
     */
    private long id = 1;
    private String mobile;
    private String cname; //用户真实姓名
    /**
     * The amount and point fields are strings, so no number parsing or rounding happens here; any
     * arithmetic on them is left to the code that reads them.
     */
    private String asset; //币值
    private String marketValue; //市值
    private String usableMoney; //金额，可用资金
    private String freezeMoney; //冻结资金
    private String profitLossMoney; //盈亏资金
    private String sumPoints; //累计点数

    public UserFundBean() {
    }

    /**
     * Sets every field at once, replacing the default id of 1 with the given value.
     */
    public UserFundBean(long id, String mobile, String cname, String asset, String marketValue, String usableMoney, String freezeMoney, String profitLossMoney, String sumPoints) {
        this.id = id;
        this.mobile = mobile;
        this.cname = cname;
        this.asset = asset;
        this.marketValue = marketValue;
        this.usableMoney = usableMoney;
        this.freezeMoney = freezeMoney;
        this.profitLossMoney = profitLossMoney;
        this.sumPoints = sumPoints;
    }

    public String getAsset() {
        return asset;
    }

    public String getCname() {
        return cname;
    }

    public String getFreezeMoney() {
        return freezeMoney;
    }

    public long getId() {
        return id;
    }

    public String getMarketValue() {
        return marketValue;
    }

    public String getMobile() {
        return mobile;
    }

    public String getProfitLossMoney() {
        return profitLossMoney;
    }

    public String getSumPoints() {
        return sumPoints;
    }

    public String getUsableMoney() {
        return usableMoney;
    }

    public void setAsset(String asset) {
        this.asset = asset;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public void setFreezeMoney(String freezeMoney) {
        this.freezeMoney = freezeMoney;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMarketValue(String marketValue) {
        this.marketValue = marketValue;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setProfitLossMoney(String profitLossMoney) {
        this.profitLossMoney = profitLossMoney;
    }

    public void setSumPoints(String sumPoints) {
        this.sumPoints = sumPoints;
    }

    public void setUsableMoney(String usableMoney) {
        this.usableMoney = usableMoney;
    }
}
