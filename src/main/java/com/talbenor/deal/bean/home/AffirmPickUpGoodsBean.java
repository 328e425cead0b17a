/*
 * Payload for confirming a goods pickup: product names, an allowed invoice count, a list of
 * StockpropsBean entries and a default ReceivingAddressBean. AffirmPickUpGoodsDataBean wraps it.
 */
package com.talbenor.deal.bean.home;

import com.talbenor.deal.bean.personage.ReceivingAddressBean;

import java.util.ArrayList;

/**
 * 提货的基本详情
 */
public class AffirmPickUpGoodsBean {

    /**
     * allowInvoiceCount reads as 0 when never set, so an absent value cannot be told apart from a
     * real zero.
     */
    private int allowInvoiceCount;
    private String productsubname;
    private String productsuballname; //二级标题
    /**
     * The stockprops list is null until set and is returned by reference, not copied.
     */
    private ArrayList<StockpropsBean> stockprops;
    /**
     * defaultAddress stays null when not set, so callers must handle a missing address before
     * reading from it.
     */
    private ReceivingAddressBean defaultAddress;

    public int getAllowInvoiceCount() {
        return allowInvoiceCount;
    }

    public ReceivingAddressBean getDefaultAddress() {
        return defaultAddress;
    }

    public String getProductsuballname() {
        return productsuballname;
    }

    public String getProductsubname() {
        return productsubname;
    }

    public ArrayList<StockpropsBean> getStockprops() {
        return stockprops;
    }

    public void setAllowInvoiceCount(int allowInvoiceCount) {
        this.allowInvoiceCount = allowInvoiceCount;
    }

    public void setDefaultAddress(ReceivingAddressBean defaultAddress) {
        this.defaultAddress = defaultAddress;
    }

    public void setProductsuballname(String productsuballname) {
        this.productsuballname = productsuballname;
    }

    public void setProductsubname(String productsubname) {
        this.productsubname = productsubname;
    }

    public void setStockprops(ArrayList<StockpropsBean> stockprops) {
        this.stockprops = stockprops;
    }
}
