/*
 * Job info that Gson binds from snake_case keys and that is read back through getters. getAreaInfo
 * joins the three stored place names into one display string.
 */
package com.syridex.galaxy.instalment.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.syridex.corelib.base.UnMix;

/**
 * The user's job info. jobType indexes R.array.occupationTypes.
 */
public class OccupationInfo implements UnMix {
    /**
     * A Java field can be renamed freely, but its SerializedName value must match the server's
     * key.
     */
    @SerializedName("job_type")
    private int jobType;
    @SerializedName("income_level")
    private int incomeLevel;
    @SerializedName("company_name")
    private String companyName;
    @SerializedName("province_name")
    private String provinceName;
    @SerializedName("city_name")
    private String cityName;
    @SerializedName("region_name")
    private String regionName;
    @SerializedName("company_address")
    private String companyAddress;
    @SerializedName("company_tel")
    private String companyTel;

    public int getJobType() {
        return jobType;
    }

    public int getIncomeLevel() {
        return incomeLevel;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyAddress() {
        return companyAddress;
    }

    public String getCompanyTel() {
        return companyTel;
    }

    /**
     * "province-city-region", or "" when no province is stored (as PersonalInfo.getAreaInfo).
     */
    public String getAreaInfo() {
        // Only provinceName is checked; city and region are joined as stored. For example,
        // Guangdong, Shenzhen and Nanshan give Guangdong-Shenzhen-Nanshan. TextUtils.concat
        // returns a CharSequence, which is why toString is called.
        return TextUtils.isEmpty(provinceName) ? "" : TextUtils.concat(provinceName, "-", cityName, "-", regionName).toString();
    }
}
