/*
 * One service list entry: a title and two int picture values behind plain accessors. Both picture
 * fields default to 0 when never set, and the title to null.
 */
package com.talbenor.deal.bean.home;

/**
 * 描述：服务列表Bean
 */

public class ServiceBean {
    private String title;
    private int statePicture;
    private int operationPicture;

    public int getOperationPicture() {
        return operationPicture;
    }

    public int getStatePicture() {
        return statePicture;
    }

    public String getTitle() {
        return title;
    }

    public void setOperationPicture(int operationPicture) {
        this.operationPicture = operationPicture;
    }

    public void setStatePicture(int statePicture) {
        this.statePicture = statePicture;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
