/*
 * Holds a list of CityBean entries; getObjects returns the stored list itself, so any change a
 * caller makes shows up in the bean.
 */
package com.talbenor.deal.bean.personage;

import java.util.ArrayList;

/**
 * 城市列表
 */

public class CityListBean   {
    private ArrayList<CityBean> objects;

    public ArrayList<CityBean> getObjects() {
        return objects;
    }

    public void setObjects(ArrayList<CityBean> objects) {
        this.objects = objects;
    }

}
