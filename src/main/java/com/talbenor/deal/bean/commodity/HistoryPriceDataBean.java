/*
 * Holds the list of HistoryPriceBean entries inside HistoryPriceInfoBean. The list is null until
 * set and is returned without copying.
 */
package com.talbenor.deal.bean.commodity;

import java.util.ArrayList;

public class HistoryPriceDataBean {
    private ArrayList<HistoryPriceBean> objects;

    public ArrayList<HistoryPriceBean> getObjects() {
        return objects;
    }

    public void setObjects(ArrayList<HistoryPriceBean> objects) {
        this.objects = objects;
    }
}
