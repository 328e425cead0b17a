/*
 * Carries one page of SubscriptionRecordBean items with the paging fields next_start and more, all
 * set externally and returned as stored.
 */
package com.talbenor.deal.bean.personage;

import java.util.ArrayList;

public class SubscriptionRecordListBean {

    private int next_start;
    private ArrayList<SubscriptionRecordBean> objects;
    private boolean more;

    public int getNext_start() {
        return next_start;
    }

    /**
     * Returns the stored list itself, not a copy, and returns null until setObjects runs.
     */
    public ArrayList<SubscriptionRecordBean> getObjects() {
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

    public void setObjects(ArrayList<SubscriptionRecordBean> objects) {
        this.objects = objects;
    }
}
