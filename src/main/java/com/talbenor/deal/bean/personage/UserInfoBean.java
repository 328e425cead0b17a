/*
 * Describes a user account as strings: ids, mobile, real name, certificate code, creation time and
 * type. Because it extends BaseResponse, one parsed object carries both the response fields and
 * the user fields at the same level. It is Serializable so the object can be passed as a whole,
 * though BaseResponse's fields are written only if BaseResponse is Serializable too.
 */
package com.talbenor.deal.bean.personage;

import com.talbenor.deal.base.BaseResponse;

import java.io.Serializable;

public class UserInfoBean extends BaseResponse implements Serializable {

    /**
     * Holds the text user until a constructor argument, setter or parsed value replaces it; it is
     * separate from userId.
     */
    private String id = "user";
    private String userId;
    private String mobile;
    private String centerUser;
    private String cname; //用户真实姓名
    /**
     * The capitalised field is reached only through getCertificatesCode and setCertificatesCode,
     * and those method names decide the property name a bean-based JSON mapper sees.
     */
    private String CertificatesCode;
    private String createTime;
    private String type;

    public UserInfoBean() {
    }

    public UserInfoBean(String id, String userId, String mobile, String centerUser, String cname, String certificatesCode, String createTime, String type) {
        this.id = id;
        this.userId = userId;
        this.mobile = mobile;
        this.centerUser = centerUser;
        this.cname = cname;
        CertificatesCode = certificatesCode;
        this.createTime = createTime;
        this.type = type;
    }

    public String getCenterUser() {
        return centerUser;
    }

    public String getCertificatesCode() {
        return CertificatesCode;
    }

    public String getCname() {
        return cname;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public String getMobile() {
        return mobile;
    }

    public String getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public void setCenterUser(String centerUser) {
        this.centerUser = centerUser;
    }

    public void setCertificatesCode(String certificatesCode) {
        CertificatesCode = certificatesCode;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
