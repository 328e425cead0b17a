/*
 * Carries one page of ShippingSpaceRecordBean items with the paging fields next_start and more,
 * all set from outside and returned unchanged.
 */
package com.talbenor.deal.bean.personage;

import java.util.ArrayList;

public class ShippingSpaceRecordListBean {

    /**
     * Primitive, so it reads 0 until setNext_start runs, just as more reads false.
     */
    private int next_start;//起始
    private ArrayList<ShippingSpaceRecordBean> objects;
    private boolean more;

    public int getNext_start() {
        return next_start;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller's changes alter this bean. It is
     * null until setObjects runs.
     */
    public ArrayList<ShippingSpaceRecordBean> getObjects() {
        return objects;
    }

    public boolean isMore() {
        return more;
    }

    public void setMore(boolean more) {
        this.more = more;
    }

    public void setNext_start(int next_start) {
        this.next_start = next_start;
    }

    public void setObjects(ArrayList<ShippingSpaceRecordBean> objects) {
        this.objects = objects;
    }
}
