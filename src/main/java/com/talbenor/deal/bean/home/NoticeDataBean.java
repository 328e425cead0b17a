/*
 * One notice or article record, with ids, a title, a type, a tag, content, an enable flag, a list
 * order and three time values, all stored as strings. NoticesBean holds a list of these. The class
 * is Serializable, so a record can be passed as a whole.
 */
package com.talbenor.deal.bean.home;

import java.io.Serializable;

public class NoticeDataBean implements Serializable {

    private String articalId;
    private String imageId;
    private String title;
    private String articalType;
    private String articalTag;
    private String content;
    /**
     * enable and listorder are strings, so a flag test or an ordering by listorder compares text.
     * Unless parsed first, "10" sorts before "9".
     */
    private String enable;
    private String listorder;
    /**
     * The three time fields are kept separately as text. Nothing here relates them to each other
     * or checks their format.
     */
    private String articalTime;
    private String lastModifyTime;
    private String createtime;

    /**
     * Leaves all eleven fields null for the setters to fill.
     */
    public NoticeDataBean() {
    }

    /**
     * Parameters follow field order, and every one is a String. Swapping two arguments still
     * compiles and silently stores the values in the wrong fields.
     */
    public NoticeDataBean(String articalId, String imageId, String title, String articalType, String articalTag, String content, String enable, String listorder, String articalTime, String lastModifyTime, String createtime) {
        this.articalId = articalId;
        this.imageId = imageId;
        this.title = title;
        this.articalType = articalType;
        this.articalTag = articalTag;
        this.content = content;

        this.enable = enable;
        this.listorder = listorder;
        this.articalTime = articalTime;
        this.lastModifyTime = lastModifyTime;
        this.createtime = createtime;
    }

    public String getArticalId() {
        return articalId;
    }

    public String getArticalTag() {
        return articalTag;
    }

    public String getArticalTime() {
        return articalTime;
    }

    public String getArticalType() {
        return articalType;
    }

    public String getContent() {
        return content;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getEnable() {
        return enable;
    }

    public String getImageId() {
        return imageId;
    }

    public String getLastModifyTime() {
        return lastModifyTime;
    }

    public String getListorder() {
        return listorder;
    }

    public String getTitle() {
        return title;
    }

    public void setArticalId(String articalId) {
        this.articalId = articalId;
    }

    public void setArticalTag(String articalTag) {
        this.articalTag = articalTag;
    }

    public void setArticalTime(String articalTime) {
        this.articalTime = articalTime;
    }

    public void setArticalType(String articalType) {
        this.articalType = articalType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setEnable(String enable) {
        this.enable = enable;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public void setLastModifyTime(String lastModifyTime) {
        this.lastModifyTime = lastModifyTime;
    }

    public void setListorder(String listorder) {
        this.listorder = listorder;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
