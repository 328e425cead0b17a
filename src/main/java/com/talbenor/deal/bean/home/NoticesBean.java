/*
 * A page of NoticeDataBean records inside NoticesListBean, with a more flag and a next_start int
 * beside the list. All three are set only through setters.
 */
package com.talbenor.deal.bean.home;

import java.io.Serializable;
import java.util.ArrayList;

public class NoticesBean implements Serializable {

    /**
     * more reads false and next_start reads 0 until set, the same as an explicit false or zero.
     */
    private boolean more;
    private ArrayList<NoticeDataBean> objects;
    private int next_start;

    public int getNext_start() {
        return next_start;
    }

    public ArrayList<NoticeDataBean> getObjects() {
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

    public void setObjects(ArrayList<NoticeDataBean> objects) {
        this.objects = objects;
    }
}
