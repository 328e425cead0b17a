/*
 * Holds one delivery address: consignee, mobile, street address, the province, city and district
 * names with their codes, an ID and a use status. It implements Serializable, so a whole address
 * can pass through Java serialization, and every field is a String. Accessors only read and
 * replace values, with no validation.
 */
package com.talbenor.deal.bean.personage;

import java.io.Serializable;

/**
 * 收货地址的实体类
 */

public class ReceivingAddressBean implements Serializable {
    /**
     * 收货地址
     */
    private String address;
    /**
     * 收货地址ID
     */
    private String addressId;
    /**
     * 所在市
     */
    private String city;
    /**
     * 所在市编码
     */
    private String cityCode;
    /**
     * 收货人
     */
    private String consignee;
    /**
     * 所在区
     */
    private String district;
    /**
     * 所在区县编码
     */
    private String districtCode;
    /**
     * 手机号
     */
    private String mobile;
    /**
     * 所在省份
     */
    private String province;
    /**
     * 所在省份编码
     */
    private String provinceCode;
    /**
     * 收货地址状态
     */
    private String useStatus;

    public String getAddress() {
        return address;
    }

    /**
     * addressId is text; the bean does not check it for uniqueness or presence.
     */
    public String getAddressId() {
        return addressId;
    }

    public String getCity() {
        return city;
    }

    /**
     * Each place name has a separate code field, province with provinceCode, city with cityCode
     * and district with districtCode, and the bean never checks that a name matches its code.
     */
    public String getCityCode() {
        return cityCode;
    }

    public String getConsignee() {
        return consignee;
    }

    public String getDistrict() {
        return district;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    /**
     * Kept as text with no format check, and null when never set.
     */
    public String getMobile() {
        return mobile;
    }

    public String getProvince() {
        return province;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    /**
     * useStatus is free text; no set of allowed values is enforced here.
     */
    public String getUseStatus() {
        return useStatus;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setUseStatus(String useStatus) {
        this.useStatus = useStatus;
    }
}
