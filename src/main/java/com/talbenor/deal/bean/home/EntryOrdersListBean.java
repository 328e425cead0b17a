/*
 * One page of EntryOrdersBean records, with a more flag and a next_start int kept alongside the
 * list.
 */
package com.talbenor.deal.bean.home;

import java.util.ArrayList;

public class EntryOrdersListBean {

    /**
     * more defaults to false and next_start to 0 when absent, so a missing flag looks the same as
     * an explicit false.
     */
    private boolean more;
    private ArrayList<EntryOrdersBean> objects;
    private int next_start;

    public int getNext_start() {
        return next_start;
    }

    public ArrayList<EntryOrdersBean> getObjects() {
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

    public void setObjects(ArrayList<EntryOrdersBean> objects) {
        this.objects = objects;
    }

}
