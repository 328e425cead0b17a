/*
 * Holds a single price value kept as a string, with a plain getter and setter.
 */
package com.talbenor.deal.bean.personage;

public class AwardRecordBean {
    private String price;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
