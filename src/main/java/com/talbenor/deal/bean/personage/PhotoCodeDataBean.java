/*
 * Pairs an image string with a key, both kept as plain strings with no decoding or checks.
 */
package com.talbenor.deal.bean.personage;

/**
 * 含有图片数据的实体类
 */

public class PhotoCodeDataBean {
    /**
     * 图片字符串
     */
    private String imageStr;
    /**
     * 图片标志
     */
    private String key;

    public String getImageStr() {
        return imageStr;
    }

    /**
     * key is stored independently of imageStr; setting one leaves the other unchanged.
     */
    public String getKey() {
        return key;
    }

    public void setImageStr(String imageStr) {
        this.imageStr = imageStr;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
