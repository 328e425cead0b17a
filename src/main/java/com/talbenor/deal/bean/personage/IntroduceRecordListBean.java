/*
 * Holds one page of IntroduceRecordBean entries, plus the more flag and next_start value that come
 * with it.
 */
package com.talbenor.deal.bean.personage;

import java.util.ArrayList;

/**
 * 是否还有更多数据的实体类
 */

public class IntroduceRecordListBean {
    /**
     * 是否还有更多数据
     */
    private boolean more;
    /**
     * 服务器端返回的请求数，用来判断请求的数据行数
     */
    private int next_start;

    private ArrayList<IntroduceRecordBean> objects;

    /**
     * An int that is 0 when unset, and more is then false, so an unfilled page reads as the end.
     */
    public int getNext_start() {
        return next_start;
    }

    /**
     * Returns the list field directly, not a copy, and null when it was never set.
     */
    public ArrayList<IntroduceRecordBean> getObjects() {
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

    public void setObjects(ArrayList<IntroduceRecordBean> objects) {
        this.objects = objects;
    }
}
