/*
 * Holds a person's address, contact handles and several coded attributes as parsed from JSON, and
 * builds one area string from the province, city and region names. The int fields hold codes whose
 * meaning is not defined here. The string fields stay null when their keys are absent. getAreaInfo
 * is the only method with logic and is what joins the three name fields into one display value.
 */
package com.syridex.galaxy.instalment.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.syridex.corelib.base.UnMix;

public class PersonalInfo implements UnMix {

    private String address;
    /**
     * carStatus, eduType and maritalStatus default to 0 when their keys are missing, so a 0 cannot
     * be told apart from an absent value.
     */
    @SerializedName("car_status")
    private int carStatus;
    @SerializedName("city_name")
    private String cityName;
    @SerializedName("edu_type")
    private int eduType;
    @SerializedName("marital_status")
    private int maritalStatus;
    @SerializedName("province_name")
    private String provinceName;
    private String qq;
    @SerializedName("region_name")
    private String regionName;
    private String wechat;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getCarStatus() {
        return carStatus;
    }

    public void setCarStatus(int carStatus) {
        this.carStatus = carStatus;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public int getEduType() {
        return eduType;
    }

    public void setEduType(int eduType) {
        this.eduType = eduType;
    }

    public int getMaritalStatus() {
        return maritalStatus;
    }

    public void setMaritalStatus(int maritalStatus) {
        this.maritalStatus = maritalStatus;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public String getWechat() {
        return wechat;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }


    /**
     * Only provinceName is checked. Null or empty gives "". Otherwise the three parts are joined
     * with "-": "P", "C", "R" gives "P-C-R", and "P", "" or null, "R" gives "P--R".
     */
    public String getAreaInfo() {
        // TextUtils.concat returns a CharSequence, so toString is needed to give a String.
        return TextUtils.isEmpty(provinceName) ? "" : TextUtils.concat(provinceName, "-",
                cityName == null ? "" : cityName, "-", regionName == null ? "" : regionName).toString();
    }
}
