/*
 * Holds one fund change record. amount and prebalance are kept as Double, while changetime,
 * module, moduletag, moneyType, type and typedesc are text, with no checks between fields.
 */
package com.talbenor.deal.bean.personage;

/**
 * 有更多数据的实体类
 */

public class FundRecordBean {
    /**
     * A boxed Double, so it is null until set, and unboxing it into a double then throws
     * NullPointerException.
     */
    private Double amount;
    private String changetime;
    private String module;
    private String moduletag;
    private String moneyType;
    /**
     * Behaves like amount: a boxed Double that may be null. The bean never computes it from amount
     * or checks it.
     */
    private Double prebalance;
    private String type;
    private String typedesc;

    public Double getAmount() {
        return amount;
    }

    public String getChangetime() {
        return changetime;
    }

    public String getModule() {
        return module;
    }

    public String getModuletag() {
        return moduletag;
    }

    public String getMoneyType() {
        return moneyType;
    }

    public Double getPrebalance() {
        return prebalance;
    }

    /**
     * type and typedesc are separate strings; nothing keeps the description in step with the type.
     */
    public String getType() {
        return type;
    }

    public String getTypedesc() {
        return typedesc;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setChangetime(String changetime) {
        this.changetime = changetime;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setModuletag(String moduletag) {
        this.moduletag = moduletag;
    }

    public void setMoneyType(String moneyType) {
        this.moneyType = moneyType;
    }

    public void setPrebalance(Double prebalance) {
        this.prebalance = prebalance;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTypedesc(String typedesc) {
        this.typedesc = typedesc;
    }
}
