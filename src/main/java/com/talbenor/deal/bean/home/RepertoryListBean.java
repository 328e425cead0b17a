/*
 * Wraps the row list; getter and setter share one ArrayList reference, which stays null until set.
 */
package com.talbenor.deal.bean.home;

import java.util.ArrayList;

/**
 * 描述：仓库数据封装对象
 */

public class RepertoryListBean {
    private ArrayList<RepertoryBean> objects;

    public ArrayList<RepertoryBean> getObjects() {
        return objects;
    }

    public void setObjects(ArrayList<RepertoryBean> objects) {
        this.objects = objects;
    }
}
