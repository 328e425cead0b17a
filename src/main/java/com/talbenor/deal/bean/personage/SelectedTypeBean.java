/*
 * Holds one selectable option: a title string plus two ints for the icon and the day distance.
 * Until the setters run, title is null and both ints are 0, so an unset distance reads as zero
 * days.
 */
package com.talbenor.deal.bean.personage;

/**
 * 可选项: 标题, 图标, 距今天数
 */
public class SelectedTypeBean {
    private String title;
    private int icon;
    private int distanceDate;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public int getDistanceDate() {
        return distanceDate;
    }

    public void setDistanceDate(int distanceDate) {
        this.distanceDate = distanceDate;
    }
}
