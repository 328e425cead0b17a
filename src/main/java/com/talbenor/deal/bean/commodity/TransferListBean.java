package com.talbenor.deal.bean.commodity;

import java.util.ArrayList;

/**
 * Holds the TransferBean list of a transfer response. The getter returns the stored list itself.
 */
public class TransferListBean {
    private ArrayList<TransferBean> objects;

    public ArrayList<TransferBean> getObjects() {
        return objects;
    }

    public void setObjects(ArrayList<TransferBean> objects) {
        this.objects = objects;
    }
}
