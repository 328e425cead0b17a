/*
 * Pairs a region code with its full name, both plain strings that stay null until their setters
 * are called.
 */
package com.talbenor.deal.bean.personage;

/**
 * 省市区
 */
public class CityBean {
    private String code;
    private String fullName;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }
}
