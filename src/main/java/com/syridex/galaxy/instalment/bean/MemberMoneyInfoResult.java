/*
 * Carries two int values parsed from JSON, hy_fee and left_quota. With no @SerializedName, Gson
 * matches the keys to these field names as written.
 */
package com.syridex.galaxy.instalment.bean;

import com.syridex.corelib.base.UnMix;

public class MemberMoneyInfoResult implements UnMix {

    private int hy_fee;
    private int left_quota;

    public void setHy_fee(int hy_fee) {
        this.hy_fee = hy_fee;
    }

    public int getHy_fee() {
        return hy_fee;
    }

    public void setLeft_quota(int left_quota) {
        this.left_quota = left_quota;
    }

    public int getLeft_quota() {
        return left_quota;
    }
}
