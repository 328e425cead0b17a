/*
 * Bundles a symbol id, a latest price, a type tag and pickup goods details into one Serializable
 * object, so the whole set can be passed or written out with Java serialization.
 */
package com.talbenor.deal.bean.commodity;

import com.talbenor.deal.bean.home.PickUpGoodsInfoBean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Adding, removing or
 * retyping a field changes it, and older serialized copies no longer read back.
 */
public class CommoditySendBean implements Serializable{

    private String newprice;
    private String type;
    private String symbolid;
    private PickUpGoodsInfoBean goodsInfoBean;

    public PickUpGoodsInfoBean getGoodsInfoBean() {
        return goodsInfoBean;
    }

    public String getNewprice() {
        return newprice;
    }

    public String getSymbolid() {
        return symbolid;
    }

    public String getType() {
        return type;
    }

    public void setGoodsInfoBean(PickUpGoodsInfoBean goodsInfoBean) {
        this.goodsInfoBean = goodsInfoBean;
    }

    public void setNewprice(String newprice) {
        this.newprice = newprice;
    }

    public void setSymbolid(String symbolid) {
        this.symbolid = symbolid;
    }

    public void setType(String type) {
        this.type = type;
    }
}
