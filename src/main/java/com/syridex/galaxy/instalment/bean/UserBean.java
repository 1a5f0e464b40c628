package com.syridex.galaxy.instalment.bean;

import com.google.gson.annotations.SerializedName;
import com.syridex.corelib.base.UnMix;

/**
 * The logged-in user, as login and getUserInfo return it. auth holds the status of each
 * authentication item.
 */
public class UserBean implements UnMix {
    private int uid;
    private String mobile;
    @SerializedName("has_pay_pwd")
    private boolean hasPayPwd;
    private LoanAuthStatus auth;

    public int getUid() {
        return uid;
    }

    public String getMobile() {
        return mobile;
    }

    public boolean isHasPayPwd() {
        return hasPayPwd;
    }

    public void setHasPayPwd(boolean hasPayPwd) {
        this.hasPayPwd = hasPayPwd;
    }

    public LoanAuthStatus getAuth() {
        return auth;
    }
}
