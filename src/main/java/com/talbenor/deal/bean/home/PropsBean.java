/*
 * Holds two int ids, a text index, name and value, and image and thumbnail URLs, each behind a
 * plain getter and setter with no checks. StockpropsBean keeps a list of these under one property
 * type.
 */
package com.talbenor.deal.bean.home;

/**
 * 描述：PropsBean 详情
 */

public class PropsBean {

    private String imageurl;
    /**
     * The int ids default to 0 when never set, so 0 cannot be told apart from a missing id; the
     * String fields default to null instead.
     */
    private int propertysubid;
    private String propertysubindex;
    private String propertysubname;
    private String propertysubvalue;
    /**
     * This id is an int here while StockpropsBean keeps its property type id as String, so
     * matching the two needs a conversion.
     */
    private int propertytypeid;
    private String thumbnailurl;

    public String getImageurl() {
        return imageurl;
    }

    public int getPropertysubid() {
        return propertysubid;
    }

    public String getPropertysubindex() {
        return propertysubindex;
    }

    public String getPropertysubname() {
        return propertysubname;
    }

    public String getPropertysubvalue() {
        return propertysubvalue;
    }

    public int getPropertytypeid() {
        return propertytypeid;
    }

    public String getThumbnailurl() {
        return thumbnailurl;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }

    public void setPropertysubid(int propertysubid) {
        this.propertysubid = propertysubid;
    }

    public void setPropertysubindex(String propertysubindex) {
        this.propertysubindex = propertysubindex;
    }

    public void setPropertysubname(String propertysubname) {
        this.propertysubname = propertysubname;
    }

    public void setPropertysubvalue(String propertysubvalue) {
        this.propertysubvalue = propertysubvalue;
    }

    public void setPropertytypeid(int propertytypeid) {
        this.propertytypeid = propertytypeid;
    }

    public void setThumbnailurl(String thumbnailurl) {
        this.thumbnailurl = thumbnailurl;
    }
}
