/*
 * A page of products inside CommodityBean: a CommodityDataBean list plus limit and next_start
 * ints. Both ints read as 0 when the source omits them.
 */
package com.talbenor.deal.bean.home;

import java.io.Serializable;
import java.util.ArrayList;

public class CommodityDataListBean implements Serializable {
    private int limit;
    private int next_start;
    /**
     * The getter returns this list itself, not a copy, and it is null until set.
     */
    private ArrayList<CommodityDataBean> objects;

    public int getLimit() {
        return limit;
    }

    public int getNext_start() {
        return next_start;
    }

    public ArrayList<CommodityDataBean> getObjects() {
        return objects;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setNext_start(int next_start) {
        this.next_start = next_start;
    }

    public void setObjects(ArrayList<CommodityDataBean> objects) {
        this.objects = objects;
    }
}
