/*
 * Groups PropsBean entries under one property type id and name. The props getter returns the
 * stored list itself, so a caller that changes it changes this bean; the list is null until
 * setProps runs.
 */
package com.talbenor.deal.bean.home;

import java.util.ArrayList;

/**
 * 描述：StockpropsBean详情
 */

public class StockpropsBean {

    private String propertytypeid;
    private String propertytypename;
    private ArrayList<PropsBean> props;

    public String getPropertytypeid() {
        return propertytypeid;
    }

    public String getPropertytypename() {
        return propertytypename;
    }


    public ArrayList<PropsBean> getProps() {
        return props;
    }

    public void setPropertytypeid(String propertytypeid) {
        this.propertytypeid = propertytypeid;
    }

    public void setPropertytypename(String propertytypename) {
        this.propertytypename = propertytypename;
    }

    public void setProps(ArrayList<PropsBean> props) {
        this.props = props;
    }

}
