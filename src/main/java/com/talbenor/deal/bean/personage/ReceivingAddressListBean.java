/*
 * Holds the list of ReceivingAddressBean entries with a plain getter and setter.
 */
package com.talbenor.deal.bean.personage;

import java.util.ArrayList;

/**
 * 收货地址列表的实体类
 */

public class ReceivingAddressListBean {
    /**
     * 收货地址列表
     */
    private ArrayList<ReceivingAddressBean> objects;

    /**
     * Returns the stored list itself, so caller changes show up in the bean, and null when unset.
     */
    public ArrayList<ReceivingAddressBean> getObjects() {
        return objects;
    }

    public void setObjects(ArrayList<ReceivingAddressBean> objects) {
        this.objects = objects;
    }
}
